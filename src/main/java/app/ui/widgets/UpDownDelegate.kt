/*
 * Binds a row holding a CombinedChart that shows two hard-coded bars, 10.0 and 13.0, whatever the
 * item's data says. On bind, the chart view is looked up and stored in the holder's module, and
 * the bars go into a BarDataBuilder. BarChartDataBuilder then wraps them with the module's
 * ChartValueFormatter and two green colours and builds the bar data into a chart-data object. That
 * result is passed to ChartConfigurator, which sets axis, range and highlight options before
 * build() is called. One lazily created module is shared by every holder.
 */
package app.ui.widgets

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.charts.scm.BarChartDataBuilder
import app.usage2.BarComparator
import app.usage2.BarDataBuilder
import app.usage2.ChartEntry
import app.usage2.ValueEntry
import app.util2.ChartConfigurator
import com.github.mikephil.charting.charts.CombinedChart
import com.pelnelio.tatapower.R
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class UpDownDelegate(
    private var listener: UpDownListener
) : AdapterDelegate() {
    /**
     * Lazy, so the module exists from the first onCreateViewHolder call and is reused for all
     * holders and for the layout id.
     */
    private val moduleProvider = lazy { UpDownModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // This delegate claims every ModuleData entry, whatever its data string.
        return items[position] is UpDownModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemHolder = holder as UpDownViewHolder
        val item = items[position] as UpDownModule.ModuleData
        val module = itemHolder.module
        // The chart reference is overwritten on each bind because the module is shared between
        // holders.
        module.chart = holder.itemView.findViewById(R.id.chartCompare)
        // The initial capacity of 2 matches the two bars added just below.
        val barList = ArrayList<ChartEntry>(2)
        val bistro = BarDataBuilder(barList, null)
        bistro.addBar(
            ValueEntry(10.0, null, null)
        )
        bistro.addBar(
            ValueEntry(13.0, null, null)
        )
        val chartView = g5.a_2()

        // The formatter reads each entry's value unchanged, so the bar heights come straight from
        // the 10.0 and 13.0 entries.
        val barConfigs = BarChartDataBuilder(bistro, module.formatter).apply {
            barWidth = 1f
            roundedCorners = false
            // The two colours are parsed into ARGB ints. The returned list is cast to
            // ArrayList<Int>, and this throws ClassCastException if another list type comes back.
            barColors = o5.a_2.a(
                intArrayOf(
                    Color.parseColor("#66CC66"),
                    Color.parseColor("#A1E6A1")
                )
            ) as ArrayList<Int>
            showValues = false
        }
        // Bar data must be built into chartView before the next step hands that object on.
        barConfigs.buildBarData(chartView)
        val chartLegend = g5.k_2().apply {
            t(chartView)
        }
        module.chart?.z(0f, 0f, 0f);
        // The !! throws NullPointerException if the inflated layout has no chartCompare view.
        val chartConfigurator = ChartConfigurator(module.chart!!)
        chartConfigurator.setLeftAxisOptions(false, false)
        chartConfigurator.setAxisVisibility(false, false, false)
        chartConfigurator.data = chartLegend
        chartConfigurator.lineSpacing = 1f
        chartConfigurator.yMaximum = 2f
        chartConfigurator.yMinimum = 2f
        chartConfigurator.highlightColor = 1500
        chartConfigurator.highlightMode = c5.b_2.b
        // Called last so that it runs after every option above has been assigned.
        chartConfigurator.build()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return UpDownViewHolder(
            LayoutInflater.from(parent.context).inflate(
                moduleProvider.value.getItemLayout(),
                parent,
                false
            ), moduleProvider.value
        )

    }

    class UpDownViewHolder(view: View, val module: UpDownModule) :
        BaseViewHolder(view)


    class UpDownModule : AbstractObservable() {

        var chart: CombinedChart? = null
        /**
         * Equality and hashing use only data, which defaults to the empty string.
         */
        class ModuleData : AdapterItem {
            var data: String = ""
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ModuleData

                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                return data.hashCode()
            }

            override fun toString(): String {
                return "ModuleData(data=$data)"
            }

        }

        val formatter = ChartValueFormatter()

        class ChartValueFormatter : BarComparator() {
            // Returns the entry's stored value as the bar value, so an entry of 13.0 yields 13f.
            override fun getBarValue(entry: ChartEntry): Float {
                return entry.value
            }


        }

        @LayoutRes
        fun getItemLayout() = R.layout.usage_up_down_usage_cell
    }

    /**
     * Declares no callbacks, so the listener passed to this delegate has nothing to invoke.
     */
    interface UpDownListener {

    }
}
