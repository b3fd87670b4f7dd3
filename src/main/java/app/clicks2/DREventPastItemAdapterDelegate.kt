/*
 * Binds each ModuleData entry in the shared adapter item list to an inflated
 * dr_event_past_item_cell row. isForViewType claims the position, onCreateViewHolder inflates the
 * layout into a ProgramViewHolder, and onBindViewHolder looks up the row's views, colours them,
 * fills them and wires the tap. Every holder receives the same lazily created
 * MyAdapterDelegateModule, so its view fields are reassigned on each bind and point at the row
 * bound most recently. A tap on the row passes the bound DrEvent to the EventClickListener given
 * at construction.
 */
package app.clicks2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.billing.model.DrEvent
import app.util2.AppUtils
import app.util2.DateUtils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Renders one past demand-response event row per ModuleData item. Taps are reported to the
 * listener with that row's DrEvent.
 */
class DREventPastItemAdapterDelegate(
    private val clickListener: EventClickListener,
    private val activity: Activity
) :
    AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on first use by onCreateViewHolder and then reused, so all holders made by this
     * delegate share one module.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
        items[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast holds because onCreateViewHolder returns a ProgramViewHolder for every row this
        // delegate claims.
        val viewHolder = holder as ProgramViewHolder

        val module = viewHolder.module
        val itemView = viewHolder.itemView
        val moduleData = items[position] as MyAdapterDelegateModule.ModuleData
        val data = moduleData.data

        val listener = clickListener
        viewHolder.apply {
            // The lookups run on every bind rather than once per holder because the module is
            // shared and must be pointed back at this row's views before they are filled.
            module.programNameView = itemView.findViewById(R.id.programName)
            module.curtailmentView = itemView.findViewById(R.id.curtailment)
            module.endDateView = itemView.findViewById(R.id.endDate)
            module.rowView = itemView.findViewById(R.id.rowItem)
            AppUtils.applyPrimaryBackground(itemView)
        }

        // Rows alternate between the two theme colours
        if (viewHolder.adapterPosition % 2 == 0) {
            // Even adapter positions such as 0, 2 and 4 get uiBackgroundColor and odd ones get
            // scmOutageListColor; white is used when the theme attribute holds no colour.
            module.rowView?.context?.let { heldContext ->
                module.rowView?.setBackgroundColor(
                    heldContext.obtainColor(R.attr.uiBackgroundColor, Color.WHITE)
                )
            }
        } else {
            module.rowView?.context?.let { heldContext ->
                module.rowView?.setBackgroundColor(
                    heldContext.obtainColor(R.attr.scmOutageListColor, Color.WHITE)
                )
            }
        }

        // Reads endDate as US month/day/year; SimpleDateFormat.parse throws ParseException when
        // the string does not begin in that pattern, so the bind fails for other formats.
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)

        module.apply {
            // ORs in the underline flag, which keeps any paint flags already set.
            programNameView?.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            endDateView?.text = DateUtils.instance.formatDate(sdf.parse(data.endDate), "MMMM dd, yyyy")
            programNameView?.text = data.programName
            curtailmentView?.text = data.curtailment
            // The lambda reads moduleData.data when tapped, so it reports whatever event that item
            // holds at click time.
            rowView?.setOnClickListener { listener.onEventClick(moduleData.data) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.dr_event_past_item_cell, parent, false)
        return ProgramViewHolder(itemView, moduleProvider.value, activity)
    }

    interface EventClickListener {
        fun onEventClick(item: DrEvent)
    }

    class ProgramViewHolder(
        itemView: View, val module: MyAdapterDelegateModule,
        val activity: Activity) :
        BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {
        data class ModuleData(
            var data: DrEvent
        ) : AdapterItem

        var programNameView: SCMTextView? = null
        var curtailmentView: SCMTextView? = null
        var endDateView: SCMTextView? = null
        var rowView: LinearLayout? = null
    }
}

// Resolves a colour attribute of the theme, falling back to the default when it holds no colour
private fun Context.obtainColor(attr: Int, defaultColor: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, a reference is followed to its final value; if the attribute is
    // absent, the fresh TypedValue keeps type TYPE_NULL, which lies outside the colour range, so
    // the default is returned.
    theme.resolveAttribute(attr, value, true)
    return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
        value.data
    } else {
        defaultColor
    }
}
