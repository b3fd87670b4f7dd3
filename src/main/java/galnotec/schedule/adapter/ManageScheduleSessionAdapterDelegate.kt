/*
 * Renders a row for a charging schedule with an on/off switch, an edit button and a remove button,
 * and reports taps to a ScheduleSessionListener supplied by the owner. onBindViewHolder first
 * clears the listeners left on the recycled row, then styles the remove button, fills in the
 * duration, the time range and the repeat text, and sets the switch state. Only after that does it
 * attach fresh listeners. That order keeps a recycled row from calling back for its previous item
 * while its state is being set.
 */
package galnotec.schedule.adapter

import android.graphics.Color
import android.support.v4.media.BaseModule
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.drawable.DrawableBuilder
import labels.getResourceText as localized
import app.schedule.ChargingSchedule
import app.util2.DateUtils
import app.util2.ThemeUtils
import app.util2.formatDurationWords
import app.util2.parseLongOrZero as toLongOrZero
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmManageScheduleSessionItemCellBinding
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The listener is mutable, but each bind copies the current value, so replacing it affects only
 * rows bound afterwards.
 */
internal class ManageScheduleSessionAdapterDelegate(
    var listener: ScheduleSessionListener
) : AdapterDelegate<List<Any>>() {


    class ManageScheduleModule : BaseModule() {

        data class ModuleData internal constructor(
            val scheduleSessionData: ChargingSchedule
        ) : AdapterItem
    }

    interface ScheduleSessionListener {
        fun onEdit(scheduleSessionData: ChargingSchedule)
        fun onRemove(scheduleSessionData: ChargingSchedule)
        /**
         * The position passed here is the one captured at bind time, not looked up when the tap
         * happens.
         */
        fun onToggle(scheduleSessionData: ChargingSchedule, position: Int)
    }

    /**
     * Created once, on first use, and shared by every holder this delegate creates.
     */
    private val moduleLazy = lazy { ManageScheduleModule() }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ManageScheduleModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ManageScheduleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.em_manage_schedule_session_item_cell,
                parent,
                false
            ), moduleLazy.value
        )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ManageScheduleViewHolder
        val moduleData = items[position] as ManageScheduleModule.ModuleData
        val listener = this.listener
        val item = moduleData.scheduleSessionData
        with(viewHolder.itemView) {
            val binding = EmManageScheduleSessionItemCellBinding.bind(this)
            with(binding) {
                switchManageSchedule.apply {
                    // These are cleared before isChecked is set below, so changing the state
                    // cannot call a listener still attached from the row's earlier item.
                    setOnCheckedChangeListener(null)
                    setOnClickListener(null)
                }
                btnEdit.setOnClickListener(null)
                btnRemove.setOnClickListener(null)
                // A new rounded-rectangle background is built on every bind: it is filled with the
                // theme's card colour and given a 4-wide stroke in the button colour.
                val drawableBuilder = DrawableBuilder().apply {
                    rectangle()
                    cornerRadius(ThemeUtils.getDimenPx(R.dimen.margin_4dp))
                    val typedValue = TypedValue()
                    // With resolveRefs set to true, references are followed, so typedValue.data
                    // holds a colour int whenever the type falls in the colour range checked next.
                    context.theme.resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true)
                    // Falls back to white when the theme attribute does not resolve to a color.
                    val bgColor = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                        typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                    ) typedValue.data else Color.WHITE
                    solidColor(bgColor)
                    // The stroke and the text colour both come from the same button colour;
                    // parseColor throws if that value is not a valid colour string.
                    strokeColor(Color.parseColor(ThemeUtils.getButtonColor()))
                    strokeWidth(4)
                }
                btnRemove.background = drawableBuilder.build()
                btnRemove.setTextColor(Color.parseColor(ThemeUtils.getButtonColor()))

                switchManageSchedule.text = buildString {
                    append(localized(R.string.ML_Duration))
                    append(": ")
                    // The duration is stored as minutes text and converted to milliseconds for
                    // formatDurationWords; for example, "90" becomes 5,400,000 ms.
                    val mins = item.duration.toLongOrZero()
                    val duration = TimeUnit.MINUTES.toMillis(mins)
                    append(formatDurationWords(duration))
                }
                // Produces "<start> <localized to> <end>" from the item's two preformatted labels.
                tvTime.text = buildString {
                    append(item.chargingStartLabel)
                    append(' ')
                    append(localized(R.string.ML_to))
                    append(' ')
                    append(item.chargingendLabel)
                }
                tvRepeatType.text = buildString {
                    // "Once" and "Daily", in any case, show only the repeat type. Any other type
                    // also lists each repeat day.
                    if (!item.repeatType.equals("Once", true) && !item.repeatType.equals("Daily", true)) {
                        append(item.repeatType)
                        if (item.repeatDays.isNotEmpty()) {
                            // For example, repeatType "Weekly" with days ["1","3"] gives "Weekly",
                            // then "• " and Monday formatted with pattern "E", then "• " and
                            // Wednesday. A code outside "0" to "6" still adds the bullet, but with
                            // empty text after it.
                            for (value in item.repeatDays) {
                                append("• ")
                                // Each day gets a fresh Calendar set to now; setting DAY_OF_WEEK
                                // moves it within the current week, and only the weekday name is
                                // used.
                                val cal = Calendar.getInstance()
                                append(
                                    when (value) {
                                        "0" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "1" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "2" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "3" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "4" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "5" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        "6" -> {
                                            cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                                            DateUtils.dateFormat(cal.time, "E")
                                        }
                                        else -> ""
                                    }
                                )
                            }
                        }
                    } else {
                        append(item.repeatType)
                    }
                }
                // The switch shows on only when sessionStatus equals "Enabled" ignoring case; any
                // other status shows it off.
                switchManageSchedule.isChecked =
                    item.sessionStatus.equals("Enabled", true)
                // The toggle is reported through a click listener, not a checked-change listener,
                // so only user taps reach onToggle. The captured position can be stale if items
                // shift without this row being bound again.
                switchManageSchedule.setOnClickListener {
                    listener.onToggle(item, position)
                }
                btnEdit.setOnClickListener {
                    listener.onEdit(item)
                }
                btnRemove.setOnClickListener {
                    listener.onRemove(item)
                }
            }
        }
    }

    /**
     * Holds only the shared module; the view binding is rebuilt on each bind.
     */
    class ManageScheduleViewHolder(itemView: View, val module: ManageScheduleModule) :
        BaseViewHolder(itemView)
}
