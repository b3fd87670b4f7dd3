/*
 * Shows a planned outage's start and end times in one row of a delegate-driven RecyclerView list.
 * Rows are recognised by MyAdapterDelegateModule.ModuleData wrapping an Outage. onCreateViewHolder
 * inflates planned_outage_cell_item and hands the holder a module. bindViewHolder then stores the
 * row's TextViews in that module before writing the localised label and the outage times.
 */
package app.outage6

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core2.Preconditions
import app.model2.LocalizedStrings
import app.outage5.Outage
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class PlannedOutageAdapterDelegate : AdapterDelegate() {
    private val moduleProvider: Lazy<MyAdapterDelegateModule> = Preconditions.lazy {
        MyAdapterDelegateModule()
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MyAdapterDelegateModule.ModuleData
    }

    override fun bindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        val viewHolder = holder as PlannedOutageViewHolder
        val module = viewHolder.module

        with(viewHolder.itemView) {
            // The view lookups repeat on every bind, so the module points at the views of the row
            // currently being bound.
            module.outageEndTimeLabel = findViewById(R.id.txtOutageEndTimeLabel)
            module.outageStartTimeView = findViewById(R.id.txtOutageStartTime)
            module.outageEndTimeView = findViewById(R.id.txtOutageEndTime)
            // The label is set again on every bind from localised resources, so rows show the
            // current language text whenever they are rebound.
            module.outageEndTimeLabel?.text =
                "${LocalizedStrings.getResourceText(R.string.ML_Outage_lbl_Outage_EndTime)}  "

            // Times are shown exactly as the Outage holds them, with no formatting. The ?. calls
            // skip any view that findViewById could not find.
            module.outageStartTimeView?.text = item.data.outageStartTime
            module.outageEndTimeView?.text = item.data.outageEndTime

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.planned_outage_cell_item, parent, false)
        return PlannedOutageViewHolder(itemView, moduleProvider.value)
    }

    class PlannedOutageViewHolder(
        itemView: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(itemView)

    class MyAdapterDelegateModule : BaseModule() {

        var outageEndTimeLabel: TextView? = null
        var outageStartTimeView: TextView? = null
        var outageEndTimeView: TextView? = null

        /**
         * data is a var, so an item's outage can be replaced in place, but the row only reflects
         * the change after it is bound again.
         */
        data class ModuleData(var data: Outage) : AdapterItem
    }
}
