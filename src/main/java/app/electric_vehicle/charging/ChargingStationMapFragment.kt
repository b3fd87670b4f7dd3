/*
 * Shows charging stations as clustered markers on a Google map and opens station details when a
 * marker or cluster is tapped. onViewCreated reads the station list from the fragment arguments
 * and wires the toolbar icons. setupMarkers stores the map, registers the camera listeners,
 * centres on the user's coordinates held in EvChargingStationsFragment and loads the stations as
 * cluster items fitted to their bounds. The camera callbacks form a small state machine. A finger
 * drag that ends at an unchanged zoom counts as a pan, which reloads the markers and reports the
 * new centre to the parent through LocationCallback. Views are looked up through a per-fragment
 * cache that is emptied in onDestroyView.
 */
package app.electric_vehicle.charging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.attachment.MapTypeBottomSheet
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.callbacks2.EnabledChecker
import app.charging.callbacks.LocationCallback
import app.charging.callbacks.StationsCallback
import app.electricvehicle.ElectricVehicleViewModel
import com.google.android.gms.maps.GoogleMap
import app.map.cluster.ClusterIconProvider
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import text.StringUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated
import com.pelnelio.scm.module.electric_vehicle.view.ChargingStationDetailActivity
import com.pelnelio.tatapower.R

class ChargingStationMapFragment : BaseMapFragment<ChargingStationUpdated>(),
    StationsCallback, ClusterManager.OnClusterItemClickListener<ChargingStationUpdated>,
    ClusterManager.OnClusterClickListener<ChargingStationUpdated>,
    GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener, MapTypeBottomSheet.MapTypeListener, EnabledChecker {

    /**
     * Replaced from the arguments in onViewCreated and read by refreshStations; onStationsReceived
     * does not write to it.
     */
    private var stations: ArrayList<ChargingStationUpdated> = arrayListOf()

    var mapTypeSheet: MapTypeBottomSheet? = null

    /**
     * Zoom recorded at each camera idle. It stays null until the first idle, so a gesture that
     * ends before any idle is never treated as a pan.
     */
    private var zoomLevel: Float? = null
    /**
     * Centre of the last pan, sent to the parent; it falls back to 0.0 when the map or its camera
     * is unavailable.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var googleMap: GoogleMap? = null
    /**
     * Holds one of the companion State constants and is driven only by the camera callbacks.
     */
    private var mapState = StateIdle


    private val markerIconProvider = MarkerIconProvider()

    override fun onRefresh() {
        val viewModel = ViewModelProvider(this).get(ElectricVehicleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.charging_station_map_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        applyHeader()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes the !! throw, so this fragment must be created with the station
        // list in its arguments.
        stations = (arguments?.getSerializable("com.pelnelio.scm.STATIONS_DATA") as ArrayList<ChargingStationUpdated>?)!!

        // The sheet exists only if the card view is found; otherwise every later call on
        // mapTypeSheet is skipped.
        mapTypeSheet = findCachedView<CardView>(R.id.cvMapViewType)?.let { MapTypeBottomSheet(it) }
        showMapOptions()
        initPermissionHelper()

        findCachedView<IconTextView>(R.id.iconInformation)?.contentDescription = "Select Map View"
        findCachedView<IconTextView>(R.id.iconInformation)?.setOnClickListener {
            // The sheet opens only when more than one map type is defined; with a single type a
            // toast is shown instead.
            if (BaseMapFragment.MapType.values().size > 1) {
                mapTypeSheet?.show(this, mapType)
            } else {
                android.widget.Toast.makeText(requireContext(), StringUtils.getAppResourceString(R.string.ML_Map_Update_Error_Message), android.widget.Toast.LENGTH_SHORT).show()
            }
        }
        findCachedView<IconTextView>(R.id.iconQuestionMark)!!.setOnClickListener {
            app.util2.AppUtils.openMasterListPopupActivity(requireContext(), "AC", "AC",
                "Generic", 1)
        }

        // ✅ Current location click handler
        findCachedView<IconTextView>(R.id.iconCurrentLocation)!!.setOnClickListener { v ->
            if (googleMap == null) {
                // googleMap is set only in setupMarkers, so before then the tap re-runs the
                // permission helper instead of moving the camera.
                initPermissionHelper()
                return@setOnClickListener
            }
            (parentFragment as? EvChargingStationsFragment)?.requestLocation()
            // Asks the parent for a fresh location, then moves to the coordinates it currently
            // holds in userLatitude/userLongitude at zoom 15.
            moveCamera(
                googleMap,
                LatLng(
                    EvChargingStationsFragment.userLatitude,
                    EvChargingStationsFragment.userLongitude
                ), 15f
            )

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun createClusterRenderer(): ClusterIconProvider<ChargingStationUpdated> = markerIconProvider

    /**
     * Opens the detail screen with a one-item list and the cluster flag false. Returning false
     * leaves the default marker handling in place as well.
     */
    override fun onClusterItemClick(item: ChargingStationUpdated?): Boolean {
        if (item != null) {
            val list = ArrayList<ChargingStationUpdated>()
            list.add(item)
            ChargingStationDetailActivity.show(
                requireActivity(),
                "EV_CHARGING_STATION_DETAIL",
                item.getPosition(),
                list,
                false
            )
        }
        return false
    }

    /**
     * Sends every station in the cluster to the communication listener with the cluster flag true,
     * then zooms one level in on the cluster. For example, zoom 12 becomes 13, and with no camera
     * available 15 + 1 gives 16. Returning true consumes the click.
     */
    override fun onClusterClick(cluster: Cluster<ChargingStationUpdated>?): Boolean {
        if (cluster != null) {
            var list = ArrayList<ChargingStationUpdated>()
            list.addAll(cluster.getItems())
            commListener?.onEvent("EV_CHARGING_STATION_DETAIL", Bundle().apply {
                putParcelable("com.pelnelio.scm.KEY_ICON_POSITION", cluster.getPosition())
                putSerializable("com.pelnelio.scm.KEY_CHARGING_STATIONS", list)
                putBoolean("com.pelnelio.scm.KEY_IS_FOR_CLUSTER_DETAIL", true)
            })
            moveCamera(
                map,
                cluster.getPosition(),
                (map?.getCameraPosition()?.zoom ?: 15f) + 1
            )
        }
        return true
    }

    // Register camera listeners, centre on the user and show the stations
    override fun setupMarkers() {
        // The copy in googleMap is what the camera callbacks and the current-location button read.
        googleMap = map
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveCanceledListener(this)
        moveCamera(
            map,
            LatLng(
                EvChargingStationsFragment.userLatitude,
                EvChargingStationsFragment.userLongitude
            ), 15f
        )
        refreshStations()
    }

    /**
     * The parameter shadows the field, so received stations are drawn but not kept; a later
     * refreshStations redraws the list from the arguments.
     */
    override fun onStationsReceived(stations: ArrayList<ChargingStationUpdated>?) {
        clearClusterItems()
        checkClusterRenderer()

        stations?.let {
            if (clusteringEnabled) {
                fitStationsOnMap(stations)
            }
        }
    }

    fun fitStationsOnMap(stations: ArrayList<ChargingStationUpdated>?) {
        // map.clear drops every existing marker before the stations are added back as cluster
        // items, and reclusterItems runs only after the camera has moved to the bounds.
        map?.clear()
        if (stations != null) {
            val boundsBuilder = LatLngBounds.Builder()
            for (i in stations.indices) {
                boundsBuilder.include(stations[i].getPosition())
                addClusterItem(stations[i])
            }
            moveCameraToBounds(boundsBuilder)
            reclusterItems()
        }
    }

    // Refresh markers based on clustering state
    fun refreshStations() {
        clearClusterItems()
        checkClusterRenderer()
        // When clustering is off or the list is empty, the cluster items stay cleared and the
        // camera is not moved.
        if (clusteringEnabled && stations.isNotEmpty()) {
            fitStationsOnMap(stations)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures enter StateTouch; moves started by code or animation leave the state
        // unchanged.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapState = StateTouch
        }
    }

    override fun onCameraIdle() {
        // Trace: a drag sets StateTouch. The moves keep it, and at idle the zoom equals the zoom
        // recorded at the previous idle, so this is a pan. A pinch changes the zoom and skips the
        // reload.
        if (mapState == StateTouch) {
            if (zoomLevel == googleMap?.getCameraPosition()?.zoom) {
                refreshStations()
                latitude = googleMap?.getCameraPosition()?.target?.latitude ?: 0.0
                longitude = googleMap?.getCameraPosition()?.target?.longitude ?: 0.0
                var changeLocationFromMap = (parentFragment as? LocationCallback)
                changeLocationFromMap?.onLocationChanged(latitude, longitude)
            }
        }
        // Set on every idle, so the next pan needs a fresh gesture start.
        mapState = StateOver
        zoomLevel = googleMap?.getCameraPosition()?.zoom
    }

    override fun onCameraMove() {
        // A move that did not start as a gesture marks Reset, so its idle is not counted as a pan.
        if (mapState != StateTouch) {
            mapState = StateReset
        }
    }

    override fun onCameraMoveCanceled() {
        mapState = StateIdle
    }


    /**
     * "g" maps to marker_ev_0 and "r" to marker_ev_1; any other value, including null, uses
     * marker_ev.
     */
    class MarkerIconProvider : ClusterIconProvider<ChargingStationUpdated> {
        override fun getBucket(item: ChargingStationUpdated): Int = when {
            item.getChargerAvailabilityColor() == "g" -> R.drawable.marker_ev_0
            item.getChargerAvailabilityColor() == "r" -> R.drawable.marker_ev_1
            else -> R.drawable.marker_ev
        }
    }

    override fun onMapTypeSelected(mapType: BaseMapFragment.MapType) {
        this.mapType = mapType
    }

    /**
     * Cleared in onDestroyView so that views from a destroyed hierarchy are not returned. getOrPut
     * treats a stored null as absent and repeats the lookup. The as? cast yields null when the
     * type does not match.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id)
        } as? T
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Distinct values that are only compared for equality.
     */
    companion object {
        const val StateIdle = 3
        const val StateTouch = 1
        const val StateReset = 4
        const val StateOver = 2
    }

    override fun isEnabled(): Boolean {
        // True only when the sheet exists and collapseIfExpanded returns true; with no sheet the
        // result is false.
        return  mapTypeSheet?.collapseIfExpanded() == true
    }

    override fun onReset() {

    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig?  {
        // A toolbar header is built only when the fragment stands alone. Inside a parent it
        // returns null, and the title comes from the arguments with an empty default.
        return if (parentFragment == null) {
            return buildToolbarHeader(arguments?.getString(StringUtils.getAppResourceString(R.string.ML_ChargingStations),"") ?: "")
        } else  null
    }


}
