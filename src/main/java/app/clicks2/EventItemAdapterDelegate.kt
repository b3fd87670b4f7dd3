/*
 * Renders demand-response event rows in a RecyclerView whose items are ModuleData wrappers pairing
 * a DrEvent with the selected tab. onCreateViewHolder inflates the row layout and pairs it with a
 * module object that holds the row's views. bindViewHolder then looks up those views, fills them
 * from the event and, for upcoming events, sets up the opt-in switch. The switch's checked state
 * comes from the event's optStatus, and whether it can be toggled comes from shouldEnable fed by
 * two CommonHelper.isInCurrentList checks. Toggles are reported through OptInCheckedListener,
 * built from the host's EventClickListener and the bound event.
 */
package app.clicks2

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.model.DrEvent
import app.billing.model.DrEventType
import app.util2.CommonHelper
import app.util2.DateUtils
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity given here is passed to every view holder and from there to OptInCheckedListener.
 */
class EventItemAdapterDelegate(
    private val listener: EventClickListener,
    private val activity: Activity
) : AdapterDelegate<MutableList<Any>>() {

    /**
     * Host callbacks; this class calls neither method itself and only hands the instance to
     * OptInCheckedListener.
     */
    interface EventClickListener {
        fun onEventAction(switchButton: String, drEvent: DrEvent)
        fun onRefresh()
    }

    class AdapterDelegateModule : android.support.v4.media.AbstractObservable() {
        /**
         * These view references stay null until bindViewHolder assigns them with findViewById, so
         * every use goes through a safe call.
         */
        var titleView: SCMTextView? = null
        var dateView: SCMTextView? = null
        var curtailmentView: SCMTextView? = null
        var timeView: SCMTextView? = null
        var statusView: SCMTextView? = null
        var switchButton: SCMSwitchButton? = null

        // The switch is usable only if the user may opt out of a checked event or opt in to an unchecked one.
        fun shouldEnable(isOptIn: Boolean, isOptOut: Boolean, isChecked: Boolean): Boolean {
            // Example: a checked (opted-in) event with opt-out allowed gives true; the same event
            // without opt-out gives false; an unchecked event with opt-in allowed gives true.
            return if (isChecked && isOptOut) {
                true
            } else if (!isChecked && isOptIn) {
                true
            } else {
                false
            }
        }

        /**
         * Row item: the event plus the tab it is listed under, which bindViewHolder uses to choose
         * how the row is shown.
         */
        data class ModuleData(
            var data: DrEvent,
            var selectedTab: DrEventType
        ) : AdapterItem
    }

    /**
     * lazy builds one AdapterDelegateModule on the first onCreateViewHolder call and returns that
     * same instance afterwards, so every holder from this delegate shares it.
     */
    private val moduleProvider: Lazy<AdapterDelegateModule> = lazy { AdapterDelegateModule() }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        // Claims only rows whose item is ModuleData; bindViewHolder relies on this when it casts
        // the item.
        return items[position] is AdapterDelegateModule.ModuleData
    }

    override fun bindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because holders for this view type are created by onCreateViewHolder
        // below.
        val itemHolder = holder as EventItemViewHolder
        val moduleData = items[position] as AdapterDelegateModule.ModuleData
        val eventClickListener = listener
        val module = itemHolder.module
        val itemView = itemHolder.itemView
        val activity = itemHolder.activity

        // Views are looked up on every bind and written into the module before use, because each
        // bound row overwrites the module's fields.
        module.titleView = itemView.findViewById<SCMTextView>(R.id.lblTitle)
        module.switchButton = itemView.findViewById<SCMSwitchButton>(R.id.switchButton)
        module.dateView = itemView.findViewById<SCMTextView>(R.id.tvEventDate)
        module.curtailmentView = itemView.findViewById<SCMTextView>(R.id.tvCurtailment)
        module.timeView = itemView.findViewById<SCMTextView>(R.id.tvEventTime)
        val iconView = itemView.findViewById<SCMTextView>(R.id.icMore)
        module.statusView = itemView.findViewById<SCMTextView>(R.id.txtStatus)

        val data = moduleData.data
        val selectedTab = moduleData.selectedTab

        // Only UPCOMING and ACTIVE are handled; for any other tab the row keeps whatever text and
        // visibility it already had.
        if (selectedTab == DrEventType.UPCOMING) {
            data?.let { event ->
                module.titleView?.text = event.programName

                // eventDate must match MM/dd/yyyy; otherwise SimpleDateFormat.parse throws
                // ParseException, which is not caught here.
                val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                module.switchButton?.visibility = View.VISIBLE
                module.curtailmentView?.visibility = View.VISIBLE
                module.statusView?.visibility = View.GONE
                module.dateView?.text = DateUtils.instance.formatDate(sdf.parse(event.eventDate), "MMMM dd, yyyy")
                module.curtailmentView?.text = event.curtailment
                module.timeView?.text = event.duration

                // The comparison ignores case, so "opt in" and "OPT IN" also match; any other
                // status leaves the switch unchecked.
                val isOptIn = event.optStatus.equals("Opt In", true)

                if (isOptIn) {
                    // The old listener is cleared first so that the setChecked call below does not
                    // report a change for an event bound to this row earlier.
                    module.switchButton?.setOnCheckedChangeListener(null)
                    module.switchButton?.setChecked(true)
                    // shouldEnable reads the state just set, which is checked here, so the switch
                    // stays usable only when opting out is permitted; clickable, enabled and
                    // focusable all get the same result.
                    module.switchButton?.setClickable(module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!))
                    module.switchButton?.isEnabled = module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!)
                    module.switchButton?.isFocusable = module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!)
                } else {
                    module.switchButton?.setOnCheckedChangeListener(null)
                    module.switchButton?.setChecked(false)
                    // The switch is unchecked here, so it stays usable only when opting in is
                    // permitted.
                    module.switchButton?.setClickable(module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!))
                    module.switchButton?.isEnabled = module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!)
                    module.switchButton?.isFocusable = module.shouldEnable(CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptIN"), CommonHelper.isInCurrentList("WaysToSave.DemandResponse.OptOUT"), module.switchButton?.isChecked!!)
                }

                // The listener is attached only after the state is set, so it sees later changes
                // and not the bind itself.
                module.switchButton?.setOnCheckedChangeListener(
                    OptInCheckedListener(eventClickListener, event, activity)
                )
            }
        } else if (selectedTab == DrEventType.ACTIVE) {
            data?.let { event ->
                module.titleView?.text = event.programName
                // Active events get no switch: it is hidden, and the curtailment value is shown in
                // the status view instead.
                module.switchButton?.visibility = View.GONE
                module.curtailmentView?.visibility = View.GONE
                module.statusView?.visibility = View.VISIBLE
                module.statusView?.text = event.curtailment

                val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
                module.dateView?.text = DateUtils.instance.formatDate(sdf.parse(event.eventDate), "MMMM dd, yyyy")
                module.timeView?.text = event.duration
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = R.layout.dr_event_item_cell
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(layout, parent, false)
        val holder = EventItemViewHolder(view, moduleProvider.value, activity)
        return holder
    }

    /**
     * Carries the shared module and the activity from onCreateViewHolder to bindViewHolder.
     */
    class EventItemViewHolder(
        itemView: View,
        val module: AdapterDelegateModule,
        val activity: Activity
    ) : BaseViewHolder(itemView)
}
