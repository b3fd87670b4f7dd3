/*
 * Renders a collapsible group row: a title with a connector count, an arrow control, and a nested
 * RecyclerView of charger rows. The delegate shares one lazily created module between all holders,
 * and each bind passes the item, the click listener, the ItemActionCallback owner and the adapter
 * position through the holder to that module. The module rebuilds the nested list's layout manager
 * and adapter on every bind and shows or hides it according to the item's hideShow flag. A tap on
 * the arrow reports the row position to the listener.
 */
package app.booking

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder as AdapterViewHolder
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import com.pelnelio.tatapower.databinding.EmConnectorsAvailabilityItemCellBinding as CoordinatorBinding
import app.booking3.ConnectorsAvailabilityData
import app.evcharging.ItemActionCallback
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class ConnectorsAvailabilityAdapterDelegate(var owner: ItemActionCallback, private var listener: OnConnectorClickListener) :
    AdapterDelegate<List<AdapterItem>>() {

    /**
     * One module serves every holder. Because it keeps a binding field, that field always points
     * at the row bound most recently.
     */
    private val module by lazy { ConnectorsAvailabilityModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is ConnectorsAvailabilityModule.ConnectorsAvailabilityModuleData
    }

    /**
     * The adapter position is captured at bind time and used later as the arrow-click argument.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as ConnectorsAvailabilityViewHolder).bind(items[position] as ConnectorsAvailabilityModule.ConnectorsAvailabilityModuleData, listener,owner, position)

    override fun onCreateViewHolder(parent: ViewGroup): ConnectorsAvailabilityViewHolder =
        ConnectorsAvailabilityViewHolder(
            module.createView(LayoutInflater.from(parent.context), parent),
            module
        )

    class ConnectorsAvailabilityModule : AbstractObservable() {
        data class ConnectorsAvailabilityModuleData(val connectorsAvailabilityData: ConnectorsAvailabilityData) : AdapterItem {
            override fun toString(): String =
                "ModuleData(connectorsAvailabilityData=$connectorsAvailabilityData)"
        }

        // This is assigned on every bind and replaced by the next one. Code that runs later, such
        // as a click handler, cannot rely on it still belonging to the same row.
        internal lateinit var binding: CoordinatorBinding

        fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(
                R.layout.em_connectors_availability_item_cell,
                parent,
                false
            )
        }

        fun bind(
            itemView: View,
            viewModel: ConnectorsAvailabilityModuleData,
            listener: OnConnectorClickListener,
            owner: ItemActionCallback,
            position: Int
        ) {
            binding = CoordinatorBinding.bind(itemView)
            // A new LinearLayoutManager is attached on every bind because the nested RecyclerView
            // may come from a recycled row.
            binding.rcvConnectors.setLayoutManager(LinearLayoutManager(itemView.context))
            // The title is followed by the number of connector details. A title "CCS2" with three
            // entries reads "CCS2 - 3".
            binding.tvPromoTitle.text = viewModel.connectorsAvailabilityData.title+" - "+viewModel.connectorsAvailabilityData.connectorDetailsList.size
            binding.icvArrow.setOnClickListener {
                // Passes the position captured for this bind rather than looking it up at tap
                // time.
                listener.onConnectorClick(position)
            }
            // Each connector detail is wrapped in the housing-charger item type so that the nested
            // adapter's registered delegate claims it.
            val list = viewModel.connectorsAvailabilityData.connectorDetailsList.map{ connectors -> HousingChargerAdapterDelegate.Module.ModuleData(
                connectors
            ) }
            // A new adapter and registry are built on every bind. View type 24 maps to
            // HousingChargerAdapterDelegate, which receives the same owner callback.
            binding.rcvConnectors.adapter = ItemAdapter(list,ItemTypeRegistry<List<AdapterItem>>().apply {
                register(24, HousingChargerAdapterDelegate(owner))
            })
            // When hideShow is true, the arrow shows the up glyph and the nested list is visible.
            // When it is false, the arrow shows the down glyph and the list is hidden, so this one
            // flag controls both the arrow and the list.
            if(viewModel.connectorsAvailabilityData.hideShow){
                (binding.icvArrow).text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_up)
                AppUtils.show(binding.rcvConnectors)
            }else{
                (binding.icvArrow).text = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_down)
                AppUtils.hide(binding.rcvConnectors)
            }
        }
    }

    class ConnectorsAvailabilityViewHolder(rootView: View, private val module: ConnectorsAvailabilityModule) :
        AdapterViewHolder(rootView) {
        fun bind(viewModel: ConnectorsAvailabilityModule.ConnectorsAvailabilityModuleData, listener: OnConnectorClickListener, owner: ItemActionCallback, position: Int) {
            return module.bind(itemView, viewModel, listener, owner, position)
        }
    }

    /**
     * Receives the adapter position of the group whose arrow was tapped.
     */
    interface OnConnectorClickListener {
        fun onConnectorClick(position:Int)
    }
}
