/*
 * Renders one RecyclerView row for each connector-type entry in a mixed list. isForViewType claims
 * the positions that hold ModuleData, onCreateViewHolder inflates the cell layout and attaches a
 * single shared module, and onBindViewHolder writes the connector name and picks its icon. The
 * icon is chosen by a case-insensitive exact match against a fixed set of names, with a default
 * drawable for any other name.
 */
package galnotec.schedule.adapter

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.resources.findDrawable
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmConnectorTypeItemCellBinding

internal class ConnectorTypeAdapterDelegate : AdapterDelegate<List<Any>>() {

    class ConnectorTypeModule : BaseModule() {

        data class ModuleData internal constructor(
            val connectorType: String
        ) : AdapterItem
    }

    /**
     * Created on the first onCreateViewHolder call, then handed to every holder this delegate
     * creates, so all rows share one module instance.
     */
    private val moduleLazy = lazy { ConnectorTypeModule() }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ConnectorTypeModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ConnectorTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.em_connector_type_item_cell,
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
        val viewHolder = holder as ConnectorTypeViewHolder
        // Both casts rely on isForViewType having returned true for this position; a holder or
        // item of another type throws ClassCastException here.
        val moduleData = items[position] as ConnectorTypeModule.ModuleData
        with(viewHolder.itemView) {
            // The binding is rebuilt from itemView on every bind instead of being kept on the
            // holder.
            val binding = EmConnectorTypeItemCellBinding.bind(this)
            with(binding) {
                val connectorType = moduleData.connectorType
                tvChargerName.text = connectorType
                // Names must match one of the strings below exactly, ignoring case only. For
                // example, "ac type-2" gets ac_type2, but "AC Type 2" without the hyphen falls
                // through to default_charger, and so does an empty name.
                ivCharger.setImageDrawable(
                    when {
                        connectorType.equals("AC Type-1", true) ->
                            context.findDrawable(R.drawable.ac_type1)
                        connectorType.equals("AC Type-2", true) ->
                            context.findDrawable(R.drawable.ac_type2)
                        connectorType.equals("Tesla Charger", true) ->
                            context.findDrawable(R.drawable.tesla)
                        connectorType.equals("Bharat AC001", true) ->
                            context.findDrawable(R.drawable.bharat_ac)
                        connectorType.equals("AC Plug Point", true) ->
                            context.findDrawable(R.drawable.ac_plug_point)
                        connectorType.equals("Bharat DC001 GB/T", true) ->
                            context.findDrawable(R.drawable.bharat_dc)
                        connectorType.equals("CCS-1", true) ->
                            context.findDrawable(R.drawable.ccs_type1)
                        connectorType.equals("CCS_2", true) ->
                            context.findDrawable(R.drawable.ccs_type2)
                        connectorType.equals("GB/T", true) ->
                            context.findDrawable(R.drawable.gb_t_charger)
                        connectorType.equals("CHAdeMO", true) ->
                            context.findDrawable(R.drawable.chademo)
                        else -> context.findDrawable(R.drawable.default_charger)
                    }
                )
            }
        }
    }

    /**
     * Holds only the shared module; the view binding is not stored here.
     */
    class ConnectorTypeViewHolder(itemView: View, val module: ConnectorTypeModule) :
        BaseViewHolder(itemView)
}
