/*
 * Fills one RecyclerView row that shows four usage bars as read-only progress indicators, each
 * with a label, a percentage and a duration. The delegate claims a list position only when the
 * item there is ModuleViews.ModuleData. onCreateViewHolder inflates the row layout and pairs it
 * with a ModuleViews holder of view references. onBindViewHolder looks those views up again on
 * every bind and then writes values from the item into them. The heading switches between power
 * and water wording by the selected tab, and the bars are filled only when the item carries
 * exactly four BillingQuarter entries.
 */
package app.touch

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import resources.TextResources.getResourceText
import app.model5.BillingQuarter
import app.myhome.report.MyHomeReportFragment
import com.pelnelio.tatapower.R

class UsingMyPowerAdapterDelegate(val context: Context) : AdapterDelegate() {

    /**
     * Pairs a row view with the ModuleViews whose fields onBindViewHolder fills from that row.
     */
    class ModuleViewHolder(itemView: View, val module: ModuleViews) : BaseViewHolder(itemView)
    /**
     * Each field stays null until onBindViewHolder assigns it, and every use goes through a safe
     * call, so a view missing from the layout is skipped instead of causing a failure.
     */
    class ModuleViews : BaseModule() {
        /**
         * The four groups below map in order to quarterUsage indexes 0 to 3: alarm, on-peak,
         * duration and next-duration.
         */
        var usingPowerText: TextView? = null
        var alarmDurationText: TextView? = null
        var alarmDurationPercentage: TextView? = null
        var alarmSeekBar: SeekBar? = null

        var onPeakText: TextView? = null
        var onPeakPercentage: TextView? = null
        var onPeakSeekBar: SeekBar? = null

        var durationText: TextView? = null
        var durationPercentage: TextView? = null
        var durationSeekBar: SeekBar? = null

        var nextDurationText: TextView? = null
        var nextDurationPercentage: TextView? = null
        var nextDurationSeekBar: SeekBar? = null

        var alarmDurationTime: TextView? = null
        var onPeakTime: TextView? = null
        var durationTime: TextView? = null
        var nextDurationTime: TextView? = null

        /**
         * Row item carrying what one bind needs; equality and hash cover all three properties, so
         * two items match only when fragment manager, tab and quarter list are all equal.
         */
        class ModuleData(
            var fragmentManager: FragmentManager,
            val selectedTab: MyHomeReportFragment.UsageTypes.UsageType,
            val quarterUsage: ArrayList<BillingQuarter>?
        ) :
            AdapterItem {
            override fun toString(): String {
                return "ModuleData(fragmentManager=$fragmentManager, selectedTab=$selectedTab, quarterUsage=$quarterUsage)"
            }

            /**
             * Combines the three property hashes with the usual multiply-by-31 step; a null
             * quarterUsage adds 0, which agrees with equals, where two null lists compare equal.
             */
            override fun hashCode(): Int {
                var result = fragmentManager.hashCode()
                result = 31 * result + selectedTab.hashCode()
                result = 31 * result + (quarterUsage?.hashCode() ?: 0)
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ModuleData) return false

                if (fragmentManager != other.fragmentManager) return false
                if (selectedTab != other.selectedTab) return false
                if (quarterUsage != other.quarterUsage) return false

                return true
            }

        }

    }

    /**
     * Created on first use in onCreateViewHolder and then kept, so every holder made by this
     * delegate shares the one ModuleViews instance; onBindViewHolder reassigns its fields from the
     * row being bound, so after each bind they point at that row's views.
     */
    private val moduleFactoryLazy = lazy { ModuleViews() }

    /**
     * Casts the items to a list and claims the position only when its element is a ModuleData; a
     * non-list argument throws ClassCastException.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        items as List<*>
        return items[position].let { item ->
            item is ModuleViews.ModuleData
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Reading this delegated local is what creates the shared ModuleViews on the first call.
        val moduleViews by moduleFactoryLazy
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.using_my_power_adapter_item_cell, parent, false)
        return ModuleViewHolder(view, moduleViews)
    }

    @SuppressLint("CutPasteId", "StringFormatInvalid", "SetTextI18n")
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        items as List<AdapterItem>
        holder as ModuleViewHolder

        items[position].let { item ->
            item as ModuleViews.ModuleData
            val itemView = holder.itemView
            // The lookups run on every bind rather than once per holder because the ModuleViews
            // object is shared across holders and may still point at another row.
            holder.module.apply {
                val view: TextView? = itemView.findViewById(R.id.tvUsingPower)
                usingPowerText = view
                val view1: TextView? = itemView.findViewById(R.id.tvUsingPowerInformation)
                alarmDurationText = itemView.findViewById(R.id.tvAlarmDuration)
                alarmDurationPercentage = itemView.findViewById(R.id.tvAlarmDurationPercentage)
                alarmSeekBar = itemView.findViewById(R.id.alarmSeekbar)
                onPeakText = itemView.findViewById(R.id.tvOnPeak)
                onPeakPercentage = itemView.findViewById(R.id.tvOnPeakPercentage)
                onPeakSeekBar = itemView.findViewById(R.id.onPeakSeekbar)
                durationText = itemView.findViewById(R.id.tvDuration)
                durationPercentage = itemView.findViewById(R.id.tvDurationPercentage)
                durationSeekBar = itemView.findViewById(R.id.durationSeekbar)
                nextDurationText = itemView.findViewById(R.id.tvnextDuration)
                nextDurationPercentage = itemView.findViewById(R.id.tvNextDurationPercentage)
                nextDurationSeekBar = itemView.findViewById(R.id.nextDurationSeekbar)
                alarmDurationTime = itemView.findViewById(R.id.tvAlarmDurationTime)
                onPeakTime = itemView.findViewById(R.id.tvOnPeakTime)
                durationTime = itemView.findViewById(R.id.tvDurationTime)
                nextDurationTime = itemView.findViewById(R.id.tvnextDurationTime)
                // A null quarterUsage becomes an empty list, which fails the size check below and
                // clears the bars, percentages and times.
                var quarterUsage: List<BillingQuarter> = arrayListOf()
                if (item.quarterUsage != null) {
                    quarterUsage = item.quarterUsage
                }
                // Any tab other than POWER gets the water heading.
                if (item.selectedTab == MyHomeReportFragment.UsageTypes.UsageType.POWER) {
                    usingPowerText?.text = getResourceText(R.string.ML_Using_My_Power)
                } else {
                    usingPowerText?.text = getResourceText(R.string.ML_Using_My_Water)
                }

                // mutate() gives this bar its own drawable state before alpha 0 hides the thumb,
                // so the change does not reach other drawables sharing the same constant state.
                alarmSeekBar?.thumb?.mutate()?.alpha = 0
                alarmSeekBar?.setOnTouchListener(TouchBlocker.SECOND)

                onPeakSeekBar?.thumb?.mutate()?.alpha = 0
                onPeakSeekBar?.setOnTouchListener(TouchConsumer.SECOND)

                durationSeekBar?.thumb?.mutate()?.alpha = 0
                durationSeekBar?.setOnTouchListener(TouchConsumer.SECOND)

                nextDurationSeekBar?.thumb?.mutate()?.alpha = 0
                nextDurationSeekBar?.setOnTouchListener(TouchBlocker.THIRD)

                // Exactly four quarters are needed, one for each bar in order; any other count
                // clears the bars, percentages and times.
                if (quarterUsage.size == 4) {
                    // Each bar's progress is its quarter's percentage after toInt(); the same
                    // value is printed with a percent sign below, so bar and label agree.
                    alarmSeekBar?.progress = quarterUsage[0].percentage.toInt()
                    onPeakSeekBar?.progress = quarterUsage[1].percentage.toInt()
                    durationSeekBar?.progress = quarterUsage[2].percentage.toInt()
                    nextDurationSeekBar?.progress = quarterUsage[3].percentage.toInt()

                    // Each label is the resource text followed by " : "; the first, third and
                    // fourth bars all use the duration label.
                    alarmDurationText?.text = String.format(
                        (getResourceText(R.string.ML_DREvent_Lbl_Duration) + " : ")
                    )
                    onPeakText?.text = String.format((getResourceText(R.string.ML_ON_PEAK) + " : "))
                    durationText?.text = String.format(
                        (getResourceText(R.string.ML_DREvent_Lbl_Duration) + " : ")
                    )
                    nextDurationText?.text = String.format(
                        (getResourceText(R.string.ML_DREvent_Lbl_Duration) + " : ")
                    )

                    alarmDurationPercentage?.text =
                        quarterUsage[0].percentage.toInt().toString() + "%"
                    onPeakPercentage?.text =
                        quarterUsage[1].percentage.toInt().toString() + "%"
                    durationPercentage?.text =
                        quarterUsage[2].percentage.toInt().toString() + "%"
                    nextDurationPercentage?.text =
                        quarterUsage[3].percentage.toInt().toString() + "%"

                    // Times show each quarter's duration through its toString().
                    alarmDurationTime?.text = quarterUsage[0].duration.toString()
                    onPeakTime?.text = quarterUsage[1].duration.toString()
                    durationTime?.text = quarterUsage[2].duration.toString()
                    nextDurationTime?.text = quarterUsage[3].duration.toString()
                } else {
                    // Resetting every bar, percentage and time matters because RecyclerView reuses
                    // rows, so a row could otherwise keep values from an item bound earlier.
                    alarmSeekBar?.progress = 0
                    onPeakSeekBar?.progress = 0
                    durationSeekBar?.progress = 0
                    nextDurationSeekBar?.progress = 0
                    alarmDurationPercentage?.text = ""
                    onPeakPercentage?.text = ""
                    durationPercentage?.text = ""
                    nextDurationPercentage?.text = ""
                    alarmDurationTime?.text = ""
                    onPeakTime?.text = ""
                    durationTime?.text = ""
                    nextDurationTime?.text = ""
                }
            }
        }
    }
}
