/*
 * Renders connector rows in a RecyclerView through the AdapterDelegate pattern. isForViewType
 * claims ModuleData items, createViewHolder inflates a row and hands it the delegate's one lazily
 * built ConnectorTypesModule, and bindViewHolder passes the item to ConnectorTypeViewHolder.bind.
 * The module is shared by every view holder this delegate creates, so bind fetches all views into
 * it again before each use. isForViewType also stores the list size, which bind needs to spot the
 * last row, so it must run before binding.
 */
package electricvehicle.adapter

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stations.StationUpdateHolder
import app.util2.AppUtils
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class ConnectorTypesAdapterDelegate(
    val context: Context?,
) : AdapterDelegate<MutableList<Any>>() {

    /**
     * Created on the first createViewHolder call; the same instance then goes to every view
     * holder, so its view fields point at whichever row was bound last.
     */
    private val moduleProvider = lazy { ConnectorTypesModule() }
    private var itemCount = 0;

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        // Side effect: caches the list size for bindViewHolder; if the list changes size without
        // this running again, the last-row check uses a stale count.
        itemCount = items.size
        return items[position] is ConnectorTypesModule.ModuleData
    }

    override fun bindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ConnectorTypeViewHolder).bind(
            context,
            itemCount,
            position,
            items[position] as ConnectorTypesModule.ModuleData
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ConnectorTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ev_detail_pager_fragment, parent, false
            ),
            moduleProvider.value
        )
    }


    class ConnectorTypesModule : AbstractObservable() {
        var connectorImage: ImageView? = null
        var power: TextView? = null
        var phase: TextView? = null
        var divider: View? = null
        var availableCount: TextView? = null
        var price: TextView? = null

        data class ModuleData(val chargingStation: StationUpdateHolder) : AdapterItem
    }

    class ConnectorTypeViewHolder(
        view: View,
        private val module: ConnectorTypesModule,
    ) : BaseViewHolder(view) {

        fun bind(context: Context?, itemCount: Int, position: Int, data: ConnectorTypesModule.ModuleData) {
            module.apply {
                // Views are looked up on every bind because the shared module may still point at
                // another row's views.
                connectorImage = itemView.findViewById(R.id.imgConnector)
                power = itemView.findViewById(R.id.tvPower)
                phase = itemView.findViewById(R.id.tvPhase)
                divider = itemView.findViewById(R.id.lineDivider)
                availableCount = itemView.findViewById(R.id.tvAvailableCount)
                price = itemView.findViewById(R.id.tvPrice)
                // No divider below the last item
                if (position == itemCount - 1) divider?.let { AppUtils.setGone(it) } else {
                    divider?.let {
                        AppUtils.showView(it)
                    }
                }
                // The icon is picked by a case-insensitive match on stationName, e.g. "chademo"
                // gives the chademo drawable; with a null context every branch yields null and the
                // background is cleared.
                connectorImage?.background =
                    if (data.chargingStation.stationName.equals("J1772", true)) {
                        context?.getDrawable(R.drawable.ac_type1)
                    } else if (data.chargingStation.stationName.equals("CHAdeMO", true)) {
                        context?.getDrawable(R.drawable.chademo)
                    } else if (data.chargingStation.stationName.equals("CCS", true)) {
                        context?.getDrawable(R.drawable.ccs_type1)
                    } else if (data.chargingStation.stationName.equals("TESLA", true)) {
                        context?.getDrawable(R.drawable.tesla)
                    } else {
                        // Fallback drawable for other connector types
                        context?.getDrawable(R.drawable.connector_other)
                    }
                power?.text = data.chargingStation.stationName
                phase?.text = data.chargingStation.cost
                availableCount?.text = data.chargingStation.chargeTime
                price?.text = data.chargingStation.station.price
            }
        }
    }
}
