/*
 * Renders one charging-station row in a delegate-based RecyclerView list and reports taps on the
 * whole row to a listener. The delegate creates views through a single shared
 * ChargingStationModule, and the view holder passes each bind on to that module's bind together
 * with the delegate's context, listener, user location and distance flag. Binding fills in the
 * name, a status icon, availability text, an optional distance, the connector count and a
 * city/state line. For an available station, the icon is a bitmap built at bind time that shows
 * the available-connector count on the status background.
 */
package app.booking

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder as AdapterViewHolder
import markers.MarkerIcons
import app.model2.LabelUtils
import app.text.TextLinkUtils
import app.util2.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.ui.IconGenerator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmChargingStationListItemCellBinding

/**
 * The user location and the distance flag are fixed when the delegate is constructed, and every
 * bound row uses them; to show a new location, build a new delegate.
 */
class ChargingStationAdapterDelegate(
    val context: Context,
    private val listener: OnStationClickListener,
    private val currentLocation: LatLng,
    private val distanceEnabled: Boolean
) :
    AdapterDelegate<List<AdapterItem>>() {

    /**
     * One module is created lazily and shared by every view holder this delegate creates. This
     * works because the module keeps no per-row fields.
     */
    private val module by lazy { ChargingStationModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Claims any item that wraps a station in ChargingStationModuleData. The casts in
        // onBindViewHolder depend on this check.
        return items[position] is ChargingStationModule.ChargingStationModuleData
    }

    /**
     * Payloads are ignored, so every bind, including a partial one, redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as ChargingStationViewHolder).bind(context, items[position] as ChargingStationModule.ChargingStationModuleData, listener, currentLocation, distanceEnabled)

    override fun onCreateViewHolder(parent: ViewGroup): ChargingStationViewHolder =
        ChargingStationViewHolder(
            module.createView(LayoutInflater.from(parent.context), parent),
            module
        )

    class ChargingStationModule : AbstractObservable() {
        // The station is a var, so a caller can replace it inside an existing item.
        data class ChargingStationModuleData(var data: EMChargingStationUpdated) : AdapterItem {
            override fun toString(): String = "ModuleData(data=$data)"
        }

        fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(
                R.layout.em_charging_station_list_item_cell,
                parent,
                false
            )
        }

        fun bind(
            context: Context,
            itemView: View,
            viewModel: ChargingStationModuleData,
            listener: OnStationClickListener,
            currentLocationLatLng: LatLng,
            distanceEnabled: Boolean
        ) {
            // A new binding is created over the recycled view on each bind. The connector
            // container is cleared first so that children from an earlier row do not remain.
            with(EmChargingStationListItemCellBinding.bind(itemView)) {
                (llConnectors).removeAllViews()
                (tvStationName).text = viewModel.data.stationName
                val districtName = viewModel.data.city
                val totalCount = viewModel.data.connectorCount
                val address = viewModel.data.state
                val available = viewModel.data.availableConnectors
                // The status match ignores case. Only an AVAILABLE station gets the generated
                // bitmap with the available count; every other status shows the plain background
                // resource chosen by MarkerIcons.backgroundFor.
                if(viewModel.data.stationStatus.equals("AVAILABLE",true)) {
                    val count = available
                    val drawable = MarkerIcons.backgroundFor(viewModel.data)
                    val limitedAccessCharger = viewModel.data.limitedAccessCharger
                    val iconBitmap =
                        getMarkerBitmapWithIconLabel(
                            itemView.context,
                            count,
                            drawable,
                            limitedAccessCharger ?: false
                        )
                    (imgIcon).setImageBitmap(iconBitmap)
                }else{
                    val drawable = MarkerIcons.backgroundFor(viewModel.data)
                     (imgIcon).setImageResource(drawable)
                }
                // OUTOFORDER shows Unavailable and CHARGING shows Busy. Any other status,
                // including AVAILABLE and unrecognised values, shows Available.
                if(viewModel.data.stationStatus.equals("OUTOFORDER",true)) {
                    (stationAvailability).text = LabelUtils.getResourceText(R.string.ML_Unavailable)
                }else {
                    (stationAvailability).text = if(viewModel.data.stationStatus.equals("CHARGING",true)) LabelUtils.getResourceText(R.string.ML_Busy) else LabelUtils.getResourceText(R.string.ML_Available)
                }
                if (distanceEnabled) {
                    val marker1 = Location("dummyLocation")
                    // A missing latitude or longitude is replaced with 0.0 before the distance is
                    // measured.
                    marker1.setLatitude(viewModel.data.latitude?.toDouble() ?: 0.0)
                    marker1.setLongitude(viewModel.data.longitude?.toDouble() ?: 0.0)
                    val marker2 = Location("CurrentLocation")
                    marker2.setLongitude(currentLocationLatLng.longitude)
                    marker2.setLatitude(currentLocationLatLng.latitude)
                    // Location.distanceTo returns metres, and dividing by 1000 gives kilometres,
                    // so 2345 m becomes 2.345 before AppUtils.formatDecimal with 1 is applied.
                    val distance = marker2.distanceTo(marker1).toDouble() / 1000
                    (tvDistance).text = " "+AppUtils.formatDecimal(distance, 1) + " km"
                }else{
                    // When distances are disabled, the distance view is hidden. Nothing on this
                    // path shows it again.
                    AppUtils.hide((tvDistance))
                }
                (totalConnectorCount).text = "${LabelUtils.getResourceText(R.string.ML_Total_Connector_Count)}: $totalCount"
                // The text is read back from the view after it is set, so the span helper gets
                // exactly the displayed string, together with its label prefix ending in a colon.
                val connectorString = (totalConnectorCount).text.toString()
                val name = "${LabelUtils.getResourceText(R.string.ML_Total_Connector_Count)}:"

                TextLinkUtils.applyLinkSpan(totalConnectorCount, connectorString, name)
                var locationName = ""
                // The city is lowercased before AppUtils.capitalizeFirst, so the formatting does
                // not depend on the source's casing.
                val location = AppUtils.capitalizeFirst(
                    districtName?.lowercase()
                )
                if (locationName.isEmpty()) {
                    locationName =location
                }
                // The state is appended after a comma only when it is neither null nor empty.
                // trim(',') then removes commas from the ends; for an empty city with state Goa,
                // ", Goa" becomes " Goa".
                locationName += if (address == "" || address == null) "" else ", ${address}"
                (tvLocationAddress).text =
                    locationName.trim(',')


                (itemView).setOnClickListener {
                    // The listener is set again on every bind, so a recycled row always reports
                    // the station it currently shows.
                    listener.onStationClick(viewModel.data)
                }
            }
        }

        // Renders the available count on the station's status background as a marker bitmap.
        private fun getMarkerBitmapWithIconLabel(
            context: Context,
            text: String?,
            drawable: Int,
            limitedAccessCharger: Boolean
        ): Bitmap {
            // The layout is inflated with no parent so that it can be measured and drawn off
            // screen into a bitmap.
            val markerView: View? = LayoutInflater.from(context).inflate(R.layout.cluster_item_view, null, false)
            markerView?.setBackgroundResource(drawable)
            markerView?.findViewById<TextView>(R.id.amu_text)?.text = text
            // Limited-access stations get white count text and all others get black. Both colours
            // come from the application context rather than the passed context.
            if (limitedAccessCharger) {
                markerView?.findViewById<TextView>(R.id.amu_text)
                    ?.setTextColor(ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.white))
            } else {
                markerView?.findViewById<TextView>(R.id.amu_text)
                    ?.setTextColor(ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.black))
            }
            markerView?.findViewById<TextView>(R.id.amu_text)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            val iconGenerator = IconGenerator(context)
            // The generator's own background is cleared, so only the status drawable set on the
            // inflated view appears in the bitmap. makeIcon renders a new Bitmap on every bind.
            iconGenerator.setBackground(null)
            iconGenerator.setContentView(markerView)
            return iconGenerator.makeIcon()
        }
    }

    /**
     * The holder keeps a reference to the shared module and sends each bind to it along with its
     * own itemView.
     */
    class ChargingStationViewHolder(rootView: View, private val module: ChargingStationModule) :
        AdapterViewHolder(rootView) {
        fun bind(context: Context,
            viewModel: ChargingStationModule.ChargingStationModuleData,
            listener: OnStationClickListener, currentLocationLatLng: LatLng,
            distanceEnabled: Boolean
        ) {
            return module.bind(context, itemView, viewModel, listener, currentLocationLatLng, distanceEnabled)
        }
    }

    /**
     * Implemented by the screen that hosts the list. It receives the station of the tapped row.
     */
    interface OnStationClickListener {
        fun onStationClick(marker: EMChargingStationUpdated)
    }
}
