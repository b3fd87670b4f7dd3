/*
 * Hosts a Google map for a picker screen, clusters items of type T on it and drives the
 * current-location flow. initializeMap is the entry point: once the map is ready it is stored in
 * map, a ClusterManager and renderer are wired to it, night styling and the map type are applied,
 * and a load callback turns on the location layer and calls onMapLoaded, where subclasses add
 * markers through addClusterItem and reclusterItems. Location access goes through
 * requestLocationPermission, which checks settings, asks for permission, fetches a fix and centres
 * the camera. enableMyLocation falls back to that flow, and a successful fix calls
 * enableMyLocation again.
 */
package app.base2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.evcharging.ChargingStationsFragment2
import app.evcharging.GeocodeCallback
import app.location4.LocationCallback
import app.location4.LocationFinder
import app.map.MapInitializer
import app.map.MapStyleHelper
import app.map.cluster.ClusterIconProvider
import app.map.cluster.SCMClusterRenderer
import app.permission.PermissionGroups
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import cluster.MarkerStyleProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Subclasses supply the icon provider through createClusterRenderer and add markers in
 * setupMarkers; both are called from the map-ready and map-loaded callbacks.
 */
abstract class BaseMapFragment<T : ClusterItem> : BasePickerFragment() {
    /**
     * Null until MapInitializer's ready callback in initializeMap runs; each use goes through a
     * safe call or a nullable parameter, so earlier calls do nothing.
     */
    @JvmField var map: GoogleMap? = null
    @JvmField var clusteringEnabled = false
    var permissionHelper: LocationFinder? = null
    /**
     * Holds the renderer set last on clusterManager, so setClusteringEnabled changes the one that
     * draws.
     */
    @JvmField var clusterRenderer: SCMClusterRenderer<T>? = null
    var clusterManager: ClusterManager<T>? = null

    /**
     * The flag only shows once items are re-clustered, hence the cluster() call after setting it;
     * with no renderer yet the flag is dropped.
     */
    fun setClusteringEnabled(enabled: Boolean) {
        clusterRenderer?.clustersEnabled = enabled
        reclusterItems()
    }

    /**
     * Needs an attached activity; otherwise permissionHelper stays null on first run and
     * requestLocationPermission does nothing through its safe call.
     */
    fun initPermissionHelper() {
        if (activity != null) {
            permissionHelper = LocationFinder(requireActivity())
        }
    }

    /**
     * The lint check is suppressed because the layer is only turned on after PermissionGroups
     * confirms the location permissions; without them the request flow starts instead.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation(googleMap: GoogleMap?) {
        if (activity == null) return
        if (PermissionGroups.requester.hasPermissions(requireActivity(), PermissionGroups.locationPermissions)) {
            googleMap?.isMyLocationEnabled = true
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Reverse-geocodes one point to an English one-line address, or returns an empty string when
     * there is no result, the API 33 listener reports failure, or an IOException occurs. Address
     * lines are joined with spaces, the feature name followed by a comma is removed and the
     * country name is replaced by the country code; for example the line "F, Road, Country" with
     * feature F and code CC gives "Road, CC".
     */
    fun getAddressFromLocation(latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(requireContext(), Locale.ENGLISH)
        try {
            var addresses: List<Address>? = arrayListOf()
            // From API 33 the geocoder call takes a listener instead of returning a list;
            // the call waits until the listener reports a result or an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // GeocodeCallback writes the found list into this holder, which is read only after
                // await reports success.
                val found = Ref.ObjectRef<List<Address>>()
                val callback = GeocodeCallback(found)
                geocoder.getFromLocation(latitude, longitude, 1, callback)
                if (!callback.await()) return ""
                addresses = found.element
            } else {
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
            }
            val result: List<Address>? = addresses
            if (result != null && result.isNotEmpty()) {
                val address: Address = result[0]
                var addressStr = ""

                // maxAddressLineIndex is -1 when the address has no lines, so the loop is skipped
                // and the result trims to an empty string.
                for (i in 0..address.maxAddressLineIndex) {
                    addressStr += address.getAddressLine(i)
                    addressStr += " "
                }
                address.featureName?.let { addressStr = addressStr.replace(it.trim() + ",", "") }
                // The country is only replaced when both its name and code are present.
                address.countryName?.let { name -> address.countryCode?.let { addressStr = addressStr.replace(name, it) } }
                addressStr = addressStr.trim()
                return addressStr
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Runs device location settings first, then the permission request, then a single location
     * fix. If settings stay off or the fragment is detached it stops silently; any exception
     * thrown while starting is printed and swallowed.
     */
    fun requestLocationPermission() {
        try {
            permissionHelper?.checkSettings { enabled ->
                if (!enabled) return@checkSettings
                val host = activity ?: return@checkSettings
                PermissionGroups.requester.requestPermissions(host,
                    PermissionGroups.locationPermissions, object : PermissionGroups.PermissionRequester.PermissionCallback {
                        override fun onGranted() {
                            permissionHelper?.requestLocation(object : LocationCallback {
                                override fun onLocation(location: Location?) {
                                    // A null fix offers Retry, which restarts the whole flow
                                    // including the settings check.
                                    if (location == null) {
                                        val act = activity ?: return
                                        CustomSnackbar.show(act,
                                            GlobalAccess.getGlobalAppContext().resources.getString(R.string.error_in_getting_current_location),
                                            actionText = getMlString(R.string.ML_Retry),
                                            actionListener = View.OnClickListener { requestLocationPermission() })
                                        return
                                    }
                                    enableMyLocation(map)
                                    // The fix is stored in ChargingStationsFragment2's shared
                                    // coordinates before the camera is centred at zoom 15.
                                    ChargingStationsFragment2.currentLatitude = location.latitude
                                    ChargingStationsFragment2.currentLongitude = location.longitude
                                    moveCamera(map, LatLng(location.latitude, location.longitude), 15f)
                                }
                            })
                        }

                        override fun onDenied(list: List<PermissionDeniedResponse>?) {
                            // Only the first denied response decides: a permanent denial sends the
                            // user to this app's details screen in Settings, since the system
                            // dialog will not show again. A denial that is not permanent shows
                            // nothing.
                            if (list?.isNotEmpty() == true && list[0].isPermanentlyDenied) {
                                activity?.apply {
                                    CustomSnackbar.show(this, getMlString(R.string.ML_App_Permission_Denied), -1,
                                        actionText = getMlString(R.string.ML_Settings),
                                        actionListener = View.OnClickListener {
                                            this@BaseMapFragment.startActivity(
                                                Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", requireContext().packageName, null)
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Loads the layout's map (R.id.map); once it is ready it is kept in map, clustered and styled,
     * and the markers follow when it has loaded.
     */
    fun initializeMap() {
        // The helper must exist before the map callback, because the load callback can start the
        // location flow that uses it.
        initPermissionHelper()
        MapInitializer.initialize(requireActivity(), childFragmentManager) { googleMap ->
            map = googleMap
            // Order matters: map is assigned first so updateMapType and later camera calls can
            // reach it, and the cluster manager is wired before the load callback in setupMapStyle
            // can call setupMarkers.
            setupClusterManager(googleMap)
            setupMapStyle(googleMap)
            updateMapType()
        }
    }

    /** Asks before leaving the app; on OK Google Maps opens with directions to "lat,lng". */
    fun showGoogleMapsPermissionDialog(latLngDestination: String) {
        val activity = activity ?: return
        ScmAlertDialog.helper.show3(
            message = getMlString(R.string.google_maps_permission_message),
            activity = activity,
            positiveListener = View.OnClickListener {
                // The destination string goes into the query without encoding.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=$latLngDestination")))
            },
            negativeText = getMlString(R.string.cancel)
        )
    }

    fun clearClusterItems() {
        clusterManager?.clearItems()
    }

    fun reclusterItems() {
        clusterManager?.cluster()
    }

    /**
     * Items are not drawn until cluster() runs, which reclusterItems does; the !! makes this throw
     * when GlobalAccess.instance is not set.
     */
    fun addClusterItem(item: T) {
        GlobalAccess.instance!!
        clusterManager?.addItem(item)
    }


    /**
     * Without an attached activity no manager is created, and on first setup nothing below runs
     * because clusterManager is still null.
     */
    fun setupClusterManager(googleMap: GoogleMap) {
        activity?.apply {
            clusterManager = ClusterManager(this, googleMap)
        }
        clusterManager?.apply {
            // Camera-idle, marker-click and info-window events are handed to the manager so it can
            // recompute clusters and route clicks to cluster or item listeners.
            googleMap.setOnCameraIdleListener(this)
            googleMap.setOnMarkerClickListener(clusterManager)
            googleMap.setOnInfoWindowClickListener(clusterManager)
            googleMap.setInfoWindowAdapter(clusterManager?.markerManager)

            // A subclass opts into cluster and item clicks by implementing the listener
            // interfaces; the unchecked casts assume it was declared for the same T.
            if (this@BaseMapFragment is ClusterManager.OnClusterClickListener<*>) {
                clusterManager?.setOnClusterClickListener(this@BaseMapFragment as ClusterManager.OnClusterClickListener<T>)
            }
            if (this@BaseMapFragment is ClusterManager.OnClusterItemClickListener<*>) {
                clusterManager?.setOnClusterItemClickListener(this@BaseMapFragment as ClusterManager.OnClusterItemClickListener<T>)
            }
            val fullClusterRenderer = SCMClusterRenderer(requireActivity(), googleMap, clusterManager, createClusterRenderer())
            clusterManager?.setRenderer(fullClusterRenderer)

            // The renderer set last is the one in use, and it is the one kept in clusterRenderer.
            val renderer = SCMClusterRenderer(requireActivity(), googleMap, clusterManager, createClusterRenderer())
            clusterRenderer = renderer
            clusterManager?.setRenderer(renderer)
        }
    }


    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no points were included; the
     * catch then leaves the camera where it is. Padding 0 fits the bounds to the map's edges.
     */
    fun moveCameraToBounds(builder: LatLngBounds.Builder) {
        try {
            val bounds = builder.build()
            val update = CameraUpdateFactory.newLatLngBounds(bounds, 0)
            map?.animateCamera(update)
        } catch (e: Exception) {
        }
    }

    abstract fun createClusterRenderer(): ClusterIconProvider<T>

    fun moveCamera(googleMap: GoogleMap?, latLng: LatLng, zoom: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restarts the location flow when request code 110 returns RESULT_OK; other results are
        // ignored.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            requestLocationPermission()
        }
    }

    /**
     * Setting this applies the type at once if the map exists; otherwise initializeMap applies it
     * when the map is ready.
     */
    var mapType: MapType = MapType.MAP
        set(value) {
            field = value
            updateMapType()
        }

    fun setupMapStyle(googleMap: GoogleMap) {
        val ctx = GlobalAccess.getGlobalAppContext()
        // Masking uiMode leaves only the night bits; only an explicit night mode loads the custom
        // style, while day or undefined keep the default style.
        val currentNightMode = ctx.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                googleMap.setMapStyle(MapStyleHelper.getMapStyle(requireContext()))
            }
        }

        // The location layer and markers wait for this callback so they run on a fully loaded map.
        googleMap.setOnMapLoadedCallback {
            enableMyLocation(googleMap)
            onMapLoaded()
        }
    }

    /** Called once the map has loaded; draws the markers unless a screen does more. */
    open fun onMapLoaded() = setupMarkers()

    /** The marker backgrounds of a screen that styles its own markers; null keeps the renderer's. */
    open fun getMarkerStyleProvider(): MarkerStyleProvider<T>? = null

    /** The toolbar of a map shown on its own; by default the screen's header. */
    open fun getToolbarData(): ToolbarViews.ToolbarConfig? = headerConfig

    abstract fun setupMarkers()

    /**
     * The integers match GoogleMap's MAP_TYPE constants: normal 1, satellite 2, terrain 3, hybrid
     * 4.
     */
    fun updateMapType() {
        map?.mapType = when (mapType) {
            MapType.MAP -> 1
            MapType.SATELLITE -> 2
            MapType.HYBRID -> 4
            MapType.TERRAIN -> 3
        }
    }


    fun checkClusterRenderer() {
        val manager: ClusterManager<T>? = this.clusterManager
        if (manager?.renderer is SCMClusterRenderer<*>) {
            val scmRenderer: SCMClusterRenderer<T> = manager?.renderer as SCMClusterRenderer<T>
        }
    }

    /**
     * Gestures on the current map are turned off even with no activity attached; only with an
     * activity is MapInitializer run again with a ConfigureListener bound to this fragment.
     */
    fun showMapOptions() {
        map?.uiSettings?.setAllGesturesEnabled(false)
        activity?.apply {
            MapInitializer.initialize(this, childFragmentManager, ConfigureListener(this@BaseMapFragment))
        }
    }

    enum class MapType {
        MAP,
        SATELLITE,
        HYBRID,
        TERRAIN
    }

    companion object
}
