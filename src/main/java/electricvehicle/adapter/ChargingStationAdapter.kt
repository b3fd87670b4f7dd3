/*
 * Renders charging stations as RecyclerView rows for list items of type ItemModelData.
 * createViewHolder inflates the station cell and gives each holder the same lazily created
 * ItemModule. bindViewHolder then points that module's view fields at the row being bound and
 * fills in the pin icon, distance, name and a nested connector list. The connector entries come
 * from the station's connector types and charger levels, are wrapped as ConnectorModelData, and
 * are shown through a ConnectorAdapterDelegate registered under view type 5. A tap on a row goes
 * to an ItemClickDispatcher built with the StationSelectionListener.
 */
package electricvehicle.adapter

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import android.content.Context
import android.support.v4.media.MiscUtils
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks3.ClickDispatcher as ItemClickDispatcher
import app.stations.StationUpdateHolder
import app.util2.formatDouble
import app.util2.applyPrimaryForeground
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated
import com.pelnelio.tatapower.R

class ChargingStationAdapter(
    val context: Context,
    val connectorDelegate: StationSelectionListener
) :
    AdapterDelegate() {
    /**
     * A lazy property yields one ItemModule for this delegate, so every holder it creates shares
     * that instance.
     */
    private val moduleProvider = lazy { ItemModule() }

    override fun isForViewType(items: Any?, position: Int): Boolean {
        // Assumes items is a List; any other type makes the cast throw.
        return (items as List<*>)[position] is ItemModule.ItemModelData
    }

    override fun bindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        items as List<*>

        val ctx = context
        val item = items[position] as ItemModule.ItemModelData
        val listener = connectorDelegate
        // The module is shared, so the assignments below overwrite the view references from the
        // previously bound row. These fields are only reliable during this call.
        val module = (holder as ItemViewHolder).module

        module.run {

            val itemView = holder.itemView
            imageView = itemView.findViewById<ImageView>(R.id.imgCharging)
            nameText = itemView.findViewById<TextView>(R.id.tvName)
            val tvSlotsCount = itemView.findViewById<TextView>(R.id.tvSlotsCount)
            distanceText = itemView.findViewById<TextView>(R.id.tvDistance)

            val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
            connectorList = itemView.findViewById<RecyclerView>(R.id.rcvConnectorType)
            connectorContainer = itemView.findViewById<LinearLayout>(R.id.connector_ll)


            itemView.applyPrimaryForeground()

            // The layout manager and animator are set up again on every bind, not once per holder.
            connectorList?.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(ctx)
            connectorList?.layoutManager = layoutManager

            connectorList?.let { MiscUtils.useDefaultItemAnimator(it) }
            // "g" selects the green pin and "r" the red pin. Any other value falls through to
            // charging_red_but_loadstation.
            imageView?.setImageResource(
                if (item.data.chargerAvailabilityColor.equals("g"))
                    R.drawable.charging_green_pin
                else if (item.data.chargerAvailabilityColor.equals("r"))
                    R.drawable.charging_redpin
                else
                    R.drawable.charging_red_but_loadstation
            )
            val distance = item.data.distance
            // The distance is converted to Double and passed to formatDouble with 2. The result is
            // then placed between a leading space and " Miles".
            val formatted = distance?.toDouble()?.let { it.formatDouble(2) }


            distanceText?.text = " " + formatted + " Miles"


            val itemData = arrayListOf<AdapterItem>()
            val data = item.data
            val stationUpdateHolders = arrayListOf<StationUpdateHolder>()
            // Each check is a case-insensitive substring test on evConnectorTypes combined with a
            // non-empty charger field. For example, "j1772,CCS" with level2 and dcFastCharger set
            // yields J1772 Level 2 and then CCS DC fast charger. The order is fixed, dcFastCharger
            // is shared by CHAdeMO, CCS and TESLA, and one station can produce up to seven
            // entries.
            if (data.evConnectorTypes?.contains("J1772", true) == true
                && data.level1?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "J1772", data.level1!!, "Level 1"))
            }

            if (data.evConnectorTypes?.contains("J1772", true) == true
                && data.level2?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "J1772", data.level2!!, "Level 2"))
            }

            if (data.evConnectorTypes?.contains("CHAdeMO", true) == true
                && data.dcFastCharger?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "CHAdeMO", data.dcFastCharger!!, "DC fast charger "))
            }

            if (data.evConnectorTypes?.contains("CCS", true) == true
                && data.dcFastCharger?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "CCS", data.dcFastCharger!!, "DC fast charger "))
            }

            if (data.evConnectorTypes?.contains("TESLA", true) == true
                && data.dcFastCharger?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "TESLA", data.dcFastCharger!!, "DC fast charger "))
            }

            if (data.evConnectorTypes?.contains("TESLA", true) == true
                && data.level1?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "TESLA", data.level1!!, "Level 1"))
            }
            if (data.evConnectorTypes?.contains("TESLA", true) == true
                && data.level2?.isNotEmpty() == true) {
                stationUpdateHolders.add(StationUpdateHolder(data, "TESLA", data.level2!!, "Level 2"))
            }

            // Wraps each holder so the nested adapter's delegate recognises it.
            stationUpdateHolders.forEach { c ->
                itemData.add(
                    ConnectorAdapterDelegate.ConnectorModule.ConnectorModelData(c)
                )
            }
            // The connector section is hidden when no type and level pair matched, and shown
            // otherwise.
            if (itemData.size == 0) {
                connectorContainer?.setGone()
            } else {
                connectorContainer?.showView()
            }
            // A new adapter and registry are created on every bind. View type 5 is the only
            // registered delegate.
            connectorList?.adapter = ItemAdapter(itemData, ItemTypeRegistry().apply {
                register(5, ConnectorAdapterDelegate(ctx))
            })
            // The listener is handed to the dispatcher along with this row's item and 11.
            itemView.setOnClickListener(
                ItemClickDispatcher(
                    listener,
                    item,
                    11
                )
            )
            nameText?.text = item.data.stationName
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        // module.run only wraps the inflate call. The holder receives the same shared module.
        return ItemViewHolder(module.run {
            LayoutInflater.from(parent.context).inflate(
                R.layout.charging_station_item_cell,
                parent,
                false
            )
        },
           module = moduleProvider.value

        )

    }


    /**
     * Pairs the row view with the shared ItemModule that bindViewHolder fills.
     */
    class ItemViewHolder(view: View, val module: ItemModule) : BaseViewHolder(view)

    /**
     * Holds the view references of the most recently bound row, not of a particular row.
     */
    class ItemModule : AbstractObservable() {
        var imageView: ImageView? = null
        var nameText: TextView? = null
        var distanceText: TextView? = null
        var connectorList: RecyclerView? = null
        var connectorContainer:   LinearLayout? = null

        /**
         * Wraps one station for this delegate. Its toString prints "ModuleData" instead of the
         * data class name.
         */
        data class ItemModelData(var data: ChargingStationUpdated) : AdapterItem {
            override fun toString(): String = "ModuleData(data=$data)"
        }
    }

    /**
     * Implemented by the screen that hosts the station list.
     */
    interface StationSelectionListener {
        fun onStationClick(item: ChargingStationUpdated)
    }
}
