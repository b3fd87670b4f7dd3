/*
 * Shows each charging connector type as a switch row with a standard icon and reports toggles to a
 * ConnectorSelectionListener. Each item is a ConnectorModule.ModuleData holding a FilterConnector
 * and a list of checked connector standards, and a row is checked when its standard is in that
 * list. onBindViewHolder clears the old switch listener, sets the label and icon, attaches a new
 * listener, then sets the checked state. One lazily built ConnectorModule is shared by all
 * holders, and its binding is replaced on each bind.
 */
package app.booking

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.booking3.FilterConnector
import app.util2.CommonHelper
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmConnectorListItemCellBinding as ConnectorItemBinding

/**
 * Only listener is kept; it receives every switch change together with the row's FilterConnector.
 */
class FilterChargingConnectorAdapterDelegate(
    context: Context,
    private val listener: ConnectorSelectionListener
) : AdapterDelegate() {
    /**
     * Created on first access and handed to every holder, so the module's binding always points at
     * the row bound most recently.
     */
    private val moduleLazy = lazy { ConnectorModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return (items[position] is ConnectorModule.ModuleData)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        index: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as ConnectorViewHolder
        val itemData = items[index] as ConnectorModule.ModuleData
        val discountSelectionListener = listener
        with(viewHolder.module) {
            binding = ConnectorItemBinding.bind(viewHolder.itemView)
            with(binding) {
                val connectorName: String = itemData.connectorType.connectorName
                // Detach the listener so restoring the checked state does not notify it.
                binding.btnSwitch.setOnCheckedChangeListener(null)
                binding.btnSwitch.text = connectorName
                // The icon is chosen by CommonHelper from the connector standard, not from the
                // name shown as the switch text.
                binding.ivConnectorType.background = CommonHelper.getChargerStandardIcon(
                    itemData.connectorType.connectorStandard,
                    viewHolder.itemView.context
                )
                // A fresh listener is created on each bind and captures this item's data, so a
                // recycled row reports its current connector rather than the previous one.
                binding.btnSwitch.setOnCheckedChangeListener(object :
                    CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        // Any toggle, on or off, removes this standard from the item's list; the
                        // new state itself is passed only to the listener.
                        if (itemData.checkedConnectors.contains(itemData.connectorType.connectorStandard)) {
                            itemData.checkedConnectors.remove(itemData.connectorType.connectorStandard)
                        }

                        discountSelectionListener.onCheckedChanged(
                            isChecked,
                            itemData.connectorType
                        )
                    }
                })
                // The checked state comes from list membership: if the connector's standard is in
                // checkedConnectors, the switch is on.
                binding.btnSwitch.isChecked =
                    itemData.checkedConnectors.contains(itemData.connectorType.connectorStandard)
            }
        }
    }

    /**
     * Called once per new holder; the inflated view is not attached to parent, leaving that to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.em_connector_list_item_cell, parent, false)
        return ConnectorViewHolder(view, moduleLazy.value)
    }

    class ConnectorViewHolder(itemView: View, val module: ConnectorModule) :
        BaseViewHolder(itemView)

    class ConnectorModule : AbstractObservable() {
        lateinit var binding: ConnectorItemBinding

        /**
         * checkedConnectors is mutable and edited in place by the switch callback, so items that
         * share one list see each other's removals.
         */
        data class ModuleData(
            val connectorType: FilterConnector,
            val checkedConnectors: ArrayList<String>
        ) : AdapterItem
    }

    /**
     * Receives the new switch state and the FilterConnector of the row that changed.
     */
    interface ConnectorSelectionListener {
        fun onCheckedChanged(isChecked: Boolean, tariffItem: FilterConnector)
    }
}
