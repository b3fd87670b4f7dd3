/*
 * Shows one charging station on a map-backed detail screen, with its name, address, driving
 * distance, a connector list and a single coloured marker. onViewCreated reads the Bundle that
 * createArguments builds. Only the first station in the list feeds the text, the marker, the
 * connector rows and the directions target. setupMarkers, an override of the map base class,
 * centres the camera on the passed position and adds the marker. Paging arrows go to
 * ClickDispatcher, and Get Directions passes a "lat,lng" string to the maps permission dialog.
 */
package app.electric_vehicle.charging

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.clicks2.ClickDispatcher
import app.map.cluster.ClusterIconProvider
import app.profile.ProfileUtils
import app.stations.StationUpdateHolder
import app.util2.AppUtils
import app.util2.formatDouble
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.WrapContentViewPager
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated
import com.pelnelio.tatapower.R
import electricvehicle.adapter.ConnectorTypesAdapterDelegate
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry

class  ChargingStationDetailFragment : BaseMapFragment<ChargingStationUpdated>() {
    /**
     * Replaced in onViewCreated by the list from the arguments; the code after that reads index 0,
     * so the list needs at least one entry.
     */
    var stations = arrayListOf<ChargingStationUpdated>()
    /**
     * Position taken from the arguments; when it is null, setupMarkers neither moves the camera
     * nor adds a marker.
     */
    private var iconPosition: LatLng? = null

    // Marker drawable picked by the station's availability colour
    private val markerIconProvider = object : ClusterIconProvider<ChargingStationUpdated> {
        // Colour "g" gives marker_available and "r" gives marker_unavailable; anything else, null
        // included, gives marker_out_of_order.
        override fun getBucket(item: ChargingStationUpdated): Int {

            return when {
                item.chargerAvailabilityColor == "g" ->{
                    R.drawable.marker_available
                }
                item.chargerAvailabilityColor == "r" ->{
                    R.drawable.marker_unavailable
                }
                else ->{
                    R.drawable.marker_out_of_order
                }
            }
        }
    }

    /**
     * Gives the base map class the colour-based icon chooser defined above.
     */
    override fun createClusterRenderer(): ClusterIconProvider<ChargingStationUpdated> {
        return markerIconProvider
    }

    override fun setupMarkers() {
        // Centres the map on the station at zoom level 15.
        iconPosition?.let { moveCamera(map, it, 15f) }

        iconPosition?.let { ps ->
            map?.let { googleMap ->
                val marker = MarkerOptions()
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            when {
                                // Uses the same colour-to-drawable rule as markerIconProvider,
                                // applied to the first station only.
                                stations[0].chargerAvailabilityColor == "g" -> {
                                    R.drawable.marker_available
                                }

                                stations[0].chargerAvailabilityColor == "r" -> {
                                    R.drawable.marker_unavailable
                                }

                                else -> {
                                    R.drawable.marker_out_of_order
                                }
                            }
                        )
                    )
                    .position(ps)
                // Adds exactly one marker, even when stations holds several entries.
                googleMap.addMarker(marker)
            }
        }
    }

    override fun onReset() {

    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(getMlString(R.string.ML_ChargingStations))
    }

    override fun onRefresh() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones written in createArguments.
        iconPosition = arguments?.getParcelable("com.pelnelio.scm.KEY_ICON_POSITION")
        val isClusterDetail = arguments?.getBoolean("com.pelnelio.scm.KEY_IS_FOR_CLUSTER_DETAIL") ?: false
        stations = arguments?.getSerializable("com.pelnelio.scm.KEY_CHARGING_STATIONS")  as ArrayList<ChargingStationUpdated>
        // Formats the distance to two places through formatDouble; a null distance leaves this
        // null.
        val distanceInMiles = stations[0].distance?.toDouble()?.let { it.formatDouble(2) }

        val AvailableCount = 0
        view.findViewById<SCMTextView>(R.id.tvAvailableCount)?.setText(AvailableCount.toString())

        var address: String? = stations[0].streetAddress
        view.findViewById<SCMTextView>(R.id.tvTitle)?.setText(stations[0].stationName)
        view.findViewById<SCMTextView>(R.id.tvTitleOCM)?.setText("(OCM "+ id+")")

        // Turns a null street address into an empty string, so the non-null assertions below hold.
        if (address == "" ||address ==null){
            address=""
        }
        // Appends city, state and zip in that order, each one after ProfileUtils.concat(address,
        // ", "); null or empty parts are skipped.
        if (stations[0].city != "" && stations[0].city != null) {
            address = ProfileUtils.concat(address!!, ", ") + stations[0].city
        }
        if (stations[0].state != "" && stations[0].state != null ) {
            address = ProfileUtils.concat(address!!, ", ") + stations[0].state
        }
        if (stations[0].zip != "" && stations[0].zip != null) {
            address = ProfileUtils.concat(address!!, ", ") + stations[0].zip
        }
        view.findViewById<SCMTextView>(R.id.tvAddress)?.let { textView ->
            val formattedAddress = String.format(address!!)
            textView.text = formattedAddress
        }
        view.findViewById<SCMTextView>(R.id.tvDrive)?.setText("Drive: " + distanceInMiles + " Miles")
        view.findViewById<SCMTextView>(R.id.tvCost)?.apply {
            // Adds the strike-through flag to the cost text and keeps the flags already set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val actionPrevious: IconTextView? = view.findViewById<IconTextView>(R.id.actionPrevious)
        actionPrevious?.visibility=View.INVISIBLE
        val actionNext: IconTextView? = view.findViewById<IconTextView>(R.id.actionNext)
        actionNext?.let {
            AppUtils.showView(it)
        }

        // The non-null assertion means the layout must contain vpEVDetail, or this line throws.
        val vpEVStation = view.findViewById<WrapContentViewPager>(R.id.vpEVDetail)!!
        run<Unit> {
            val adapter =
                vpEVStation.getAdapter()
            // With no adapter or an empty one, the page controller is hidden; with exactly one
            // page both arrows are hidden; with more pages both arrows use onItemClickListener.
            if (adapter != null && adapter.count > 0) {
                if ((vpEVStation.getAdapter()?.count ?: 0) == 1
                ) {
                    actionPrevious?.visibility = View.INVISIBLE
                    actionNext?.visibility = View.INVISIBLE
                } else {
                    actionNext?.setOnClickListener(onItemClickListener)
                    actionPrevious?.setOnClickListener(onItemClickListener)
                }
            } else {
                val llPageController =
                    view.findViewById<RelativeLayout>(R.id.llPageController)
                if (llPageController != null) {
                    AppUtils.setGone(llPageController)
                }
            }
        }

        view.findViewById<LinearLayout>(R.id.btnGetDirections)?.setOnClickListener(onItemClickListener)
         // Starts the map setup in the base class, which leads to the marker and camera logic in
         // setupMarkers.
         initializeMap()
        val layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.rcvConnectorTypes)?.setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.rcvConnectorTypes)?.setLayoutManager(layoutManager)
        view.findViewById<RecyclerView>(R.id.rcvConnectorTypes)?.let { it.itemAnimator = DefaultItemAnimator()  }

        val items = arrayListOf<AdapterItem>()
        stations[0].let { updated ->
            val connectorTypeData =arrayListOf<StationUpdateHolder>()
            val evConnectorType = updated.evConnectorTypes
            // Each connector name found as a case-insensitive substring of evConnectorTypes adds
            // one row per non-empty level; for example "J1772, CCS" with only level2 and
            // dcFastCharger set gives a "J1772 Level 2" row and a "CCS DC fast charger" row.
            if (evConnectorType != null && evConnectorType.contains("J1772", ignoreCase = true)) {
                val level1 = updated.level1
                if (!level1.isNullOrEmpty()) {
                    connectorTypeData += StationUpdateHolder(updated, "J1772", level1, "Level 1" )
                }
            }
            if (evConnectorType != null && evConnectorType.contains("J1772", ignoreCase = true)) {
                val level2 = updated.level2
                if (!level2.isNullOrEmpty()) {
                    connectorTypeData += StationUpdateHolder(updated, "J1772", level2, "Level 2" )
                }
            }

            // CHAdeMO, CCS and TESLA all take their DC row from the same dcFastCharger value.
            if (evConnectorType != null && evConnectorType.contains("CHAdeMO", ignoreCase = true)) {
                val dcFastCharger = updated.dcFastCharger
                if (!dcFastCharger.isNullOrEmpty()) {
                    connectorTypeData  +=StationUpdateHolder(updated, "CHAdeMO", dcFastCharger , "DC fast charger " )
                }
            }

            if (evConnectorType != null && evConnectorType.contains("CCS", ignoreCase = true)) {
                val dcFastCharger = updated.dcFastCharger
                if (!dcFastCharger.isNullOrEmpty()) {
                    connectorTypeData += StationUpdateHolder(updated, "CCS", dcFastCharger, "DC fast charger " )
                }
            }

            if (evConnectorType != null && evConnectorType.contains("TESLA", ignoreCase = true)) {
                val dcFastCharger = updated.dcFastCharger
                if (!dcFastCharger.isNullOrEmpty()) {
                    connectorTypeData += StationUpdateHolder(updated, "TESLA", dcFastCharger, "DC fast charger " )
                }
            }

            // TESLA can add up to three rows: DC fast, Level 1 and Level 2.
            if (evConnectorType != null && evConnectorType.contains("TESLA", ignoreCase = true)) {
                val level1 = updated.level1
                if (!level1.isNullOrEmpty()) {
                 connectorTypeData += StationUpdateHolder(updated, "TESLA", level1, "Level 1" )
                }
            }

            if (evConnectorType != null && evConnectorType.contains("TESLA", ignoreCase = true)) {
                val level2 = updated.level2
                if (!level2.isNullOrEmpty()) {
                    connectorTypeData += StationUpdateHolder(updated, "TESLA", level2, "Level 2" )
                }
            }

            connectorTypeData.forEach {
                // Wraps each holder as ModuleData, the item type the connector delegate renders.
                items += ConnectorTypesAdapterDelegate.ConnectorTypesModule.ModuleData (it  )
            }

            // With no connector rows, the whole connector section is hidden instead of showing an
            // empty list.
            if (items.size==0){
                AppUtils.setGone(view.findViewById(R.id.connector_ll))
            }else{
                AppUtils.showView(view.findViewById(R.id.connector_ll))
            }

        }

        // Registers the connector delegate under key 3 in the registry that ItemAdapter uses to
        // render items.
        view.findViewById<RecyclerView>(R.id.rcvConnectorTypes)?.setAdapter(ItemAdapter(items, ItemTypeRegistry().apply { add(3, ConnectorTypesAdapterDelegate(context)) } ))

    }

    /**
     * One listener serves the paging arrows and the directions button; the clicked view's id
     * chooses the action.
     */
    private val onItemClickListener = View.OnClickListener {
        when (it.id) {
            R.id.actionPrevious, R.id.actionNext -> {
                // Hands the arrow click to ClickDispatcher along with this fragment and the code
                // 18.
                ClickDispatcher(this, 18).onClick(it)
            }

            R.id.btnGetDirections -> {
                    // Builds the destination as "latitude,longitude" of the first station, for
                    // example "12.97,77.59".
                    val latLngDestination = "${stations[0].latitude},${stations[0].longitude}"
                showGoogleMapsPermissionDialog(latLngDestination)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.charging_station_detail_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the Bundle that onViewCreated reads; statons must hold at least one station,
         * because the detail screen reads its first entry.
         */
        fun createArguments(position: LatLng?, statons: ArrayList<ChargingStationUpdated>, isClusterDetail: Boolean): Bundle {
            return Bundle().apply {
                putParcelable("com.pelnelio.scm.KEY_ICON_POSITION", position)
                putSerializable("com.pelnelio.scm.KEY_CHARGING_STATIONS",statons)
                putBoolean("com.pelnelio.scm.KEY_IS_FOR_CLUSTER_DETAIL", isClusterDetail)
            }
        }
    }
}
