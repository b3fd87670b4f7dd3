/*
 * Renders one connector row in a delegate-based RecyclerView list. isForViewType claims positions
 * holding ModuleData, onCreateViewHolder inflates the connector cell, and onBindViewHolder fills
 * the icon, standard name and power type from the wrapped Connector. Every view holder this
 * delegate creates receives the same lazily built MyAdapterDelegateModule instance, so nothing
 * stored on it is per row.
 */
package app.booking

import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmConnectorDetailsItemCellBinding
import app.booking3.Connector
import app.adapter.AdapterDelegate
import app.util2.CommonHelper

class AddEVConnectorAdapterDelegate(
    context: Context
) : AdapterDelegate<List<*>>() {

    /**
     * Declares no members of its own here apart from the nested ModuleData, the list element type
     * this delegate recognises.
     */
    class MyAdapterDelegateModule : AbstractObservable() {

        data class ModuleData(
            val evConnector: Connector
        ) : AdapterItem
    }

    class AddEVConnectorViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView) {

    }

    /**
     * Built on first access and then shared by every holder this delegate inflates.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    /**
     * Claims a position only when its element is a ModuleData; position must lie within items or
     * the lookup throws.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        items.size
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddEVConnectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.em_connector_details_item_cell, parent, false),
            module = moduleProvider.value
        )
    }

    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on isForViewType having chosen this delegate for the position; any other
        // element type throws ClassCastException.
        val item: MyAdapterDelegateModule.ModuleData =
            items[position] as MyAdapterDelegateModule.ModuleData
        val module = (holder as AddEVConnectorViewHolder).module
        val binding = EmConnectorDetailsItemCellBinding.bind(holder.itemView)

        // CommonHelper picks the icon from the connector id, using the row's context.
        binding.ivConnector.setImageDrawable(
            CommonHelper.getChargerStandardIcon(
                item.evConnector.connectorId,
                holder.itemView.context
            )
        )
        binding.tvConnectorName.text = item.evConnector.standard
        binding.tvPowerType.text =
            item.evConnector.type

    }
}
