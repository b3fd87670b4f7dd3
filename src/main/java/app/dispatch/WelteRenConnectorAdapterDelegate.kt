/*
 * Binds a list row that shows a title, an arrow toggle and a nested RecyclerView of charger
 * connector options. The outer adapter asks isForViewType whether a row holds ModuleData, creates
 * holders in onCreateViewHolder and fills them in onBindViewHolder. Arrow taps and option choices
 * are passed up through Listener, and this class only reads hideShow without ever changing it. The
 * same selectedItems list is handed to each nested OptionItemChargerAdapter, so every row works
 * from one shared selection list.
 */
package app.dispatch

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResultListener
import com.pelnelio.tatapower.databinding.EmConnectorsAvailabilityItemCellBinding as CoordinatorBinding
import app.welteren.WelteRenConnectorsData
import app.chooser3.OptionItemChargerAdapter
import uh.ChargerConnector
import app.util2.gone
import app.util2.show
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import decoration.SpacingDecoration

class WelteRenConnectorAdapterDelegate(
    var listener: Listener,
    var selectedItems: ArrayList<ChargerConnector>
) : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Created lazily once and passed to every ConnectorViewHolder, so all holders share one module
     * and its binding field points at whichever row was bound most recently.
     */
    val moduleFactory = lazy { MyAdapterDelegateModule() }

    interface Listener {
        fun onConnectorSelected(chargerConnector: ChargerConnector)
        fun onItemToggled(position: Int)
    }

    class MyAdapterDelegateModule : AbstractObservable() {
        data class ModuleData(val welteRenConnectorsData: WelteRenConnectorsData) :
            AdapterItem

        lateinit var binding: CoordinatorBinding
    }

    class ConnectorViewHolder(
        view: View,
        val module: MyAdapterDelegateModule,
    ) : BaseViewHolder(view) {



    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val moduleData = items[position] as MyAdapterDelegateModule.ModuleData
        // Copied into locals so the callbacks created during this bind keep the listener and list
        // that were current at bind time, even if the fields are reassigned later.
        val listener = this.listener
        val selectedItems = this.selectedItems
        with(holder as ConnectorViewHolder) {
            module.binding = CoordinatorBinding.bind(holder.itemView)
            val linearManager = LinearLayoutManager(holder.itemView.context)
            module.binding.rcvConnectors.layoutManager = linearManager
            // A recycled view still carries the decoration from its earlier bind, so that
            // decoration is removed first and spacing does not stack up on each rebind.
            if (module.binding.rcvConnectors.itemDecorationCount> 0){
                module.binding.rcvConnectors.removeItemDecorationAt(0)
            }
            module.binding.rcvConnectors.addItemDecoration(SpacingDecoration(GlobalAccess.getGlobalApplicationContext().resources.getDimension(R.dimen.margin_16dp).toInt(),1))
            module.binding.tvPromoTitle.text = moduleData.welteRenConnectorsData.title

            module.binding.icvArrow.setOnClickListener {
                // The position is captured at bind time, so the row reports the index it had when
                // it was last bound.
                listener.onItemToggled(position)
            }
            // Captured locally so the selection callback refreshes this row's nested list even
            // after another row's bind replaces module.binding.
            val binding = module.binding
            var optionItemChargerAdapter =
                OptionItemChargerAdapter(holder.itemView.context, moduleData.welteRenConnectorsData.connectorDetails, selectedItems, object :
                    ResultListener {
                    override fun onResult(chargerConnector: ChargerConnector) {
                        listener.onConnectorSelected(chargerConnector)
                        // Redraws all options of this row once the listener has handled the
                        // choice.
                        binding.rcvConnectors.adapter?.notifyDataSetChanged()
                    }
                })


            binding.rcvConnectors.adapter = optionItemChargerAdapter

            // True expands the row with the up arrow and a visible list, while false collapses it
            // with the down arrow and hides the list.
            if (moduleData.welteRenConnectorsData.hideShow) {
                module.binding.icvArrow.text = GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_arrow_up)
                module.binding.rcvConnectors.show()
            } else {
                module.binding.icvArrow.text = GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.scm_arrow_down)
                module.binding.rcvConnectors.gone()
            }

        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ConnectorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.em_connectors_availability_item_cell,
                    parent,
                    false
                ), moduleFactory.value
        )
    }

}
