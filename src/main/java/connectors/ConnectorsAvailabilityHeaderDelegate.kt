package connectors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.booking3.ChargingStation
import com.pelnelio.tatapower.R

/**
 * The station row above a housing society's connector groups: the station's name and address and
 * a directions link that hands the station to the listener (which shows the directions sheet).
 */
class ConnectorsAvailabilityHeaderDelegate(private val listener: Listener) : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Implemented by the screen; it receives the station of the tapped row.
     */
    interface Listener {
        fun onDirectionsReady(chargingStationDetails: ChargingStation)
    }

    /**
     * Claims only header items, so every other row falls to the other delegates.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean =
        items[position] is ConnectorsAvailabilityHeaderModule

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BaseViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.em_connectors_availability_header_cell, parent, false)
    )

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because isForViewType accepted only a header module at this position.
        val station = (items[position] as ConnectorsAvailabilityHeaderModule).station
        holder.itemView.findViewById<TextView>(R.id.tvStationName).text = station.stationName
        holder.itemView.findViewById<TextView>(R.id.tvStationAddress).text = station.addressLine1
        // Set on every bind, so a recycled row hands over the station it now shows, not the first
        // one it showed.
        holder.itemView.findViewById<View>(R.id.itvDirections).setOnClickListener { listener.onDirectionsReady(station) }
    }
}

/** The header item of the connector list: the station whose connectors follow. */
class ConnectorsAvailabilityHeaderModule(val station: ChargingStation) : AdapterItem
