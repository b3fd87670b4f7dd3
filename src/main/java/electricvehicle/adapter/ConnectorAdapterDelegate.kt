/*
 * Renders one connector row inside a station cell's nested list, for list items of type
 * ConnectorModelData. createViewHolder inflates the connector cell and attaches one lazily created
 * ConnectorModule, shared by every holder. bindViewHolder points that module's text views at the
 * row being bound and copies three fields from the wrapped StationUpdateHolder into them.
 */
package electricvehicle.adapter

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stations.StationUpdateHolder
import app.util2.applyPrimaryForeground
import com.pelnelio.tatapower.R

class ConnectorAdapterDelegate(val context: Context) : AdapterDelegate() {
    /**
     * Created once on first use. Every holder from this delegate receives the same instance.
     */
    private val moduleProvider = lazy { ConnectorModule() }

    override fun isForViewType(items: Any?, position: Int): Boolean {
        // Assumes items is a List; any other type makes the cast throw.
        return (items as List<*>)[position] is ConnectorModule.ConnectorModelData
    }

    override fun bindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        items as List<*>

        val item = items[position] as ConnectorModule.ConnectorModelData
        val module = (holder as ConnectorViewHolder).module

        // The module is shared, so its text view fields hold only the views of the row currently
        // being bound.
        module.run {
            val itemView = holder.itemView
            itemView.applyPrimaryForeground()
            typeText = itemView.findViewById<TextView>(R.id.tvConnectorType)
            availableCountText = itemView.findViewById<TextView>(R.id.tvAvailableCount)
            priceText = itemView.findViewById<TextView>(R.id.tvPrice)
            // If data is null, each of the three TextViews is set to null text.
            typeText?.text = item.data?.stationName
            availableCountText?.text = item.data?.chargeTime
            priceText?.text = item.data?.station?.price
        }
    }

    /**
     * The run block only wraps the inflate call. The holder still gets the shared module.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        return ConnectorViewHolder(
            module.run {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.charging_station_item_connector_cell,
                    parent,
                    false
                )
            },
            module = moduleProvider.value

        )
    }

    class ConnectorViewHolder(view: View, val module: ConnectorModule) : BaseViewHolder(view) {

    }

    class ConnectorModule : AbstractObservable() {
        var typeText: TextView? = null
        var availableCountText: TextView? = null
        var priceText: TextView? = null

        /**
         * The payload is nullable, which is why every read in bindViewHolder uses safe calls.
         */
        data class ConnectorModelData(var data: StationUpdateHolder?) : AdapterItem {
            override fun toString(): String = "ModuleData(data=$data)"
        }
    }
}
