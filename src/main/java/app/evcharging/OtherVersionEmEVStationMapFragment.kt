package app.evcharging

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import app.account.TextHolder
import app.base2.BaseMapFragment
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.core.ChargingStationBuckets
import app.immutable.ProfileManager
import app.maintenance.ui.NoConnectionDialogFragment
import app.map.cluster.ClusterIconProvider
import app.model3.ApiResponse
import app.util2.ThemeUtils
import callback.ResultCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import result.ApiResult

/**
 * Members of another version's EmEVStationMapFragment, moved out of EmEVStationMapFragment.kt
 * unchanged: that version drew one station passed in the arguments (StationData) through its own
 * painter and cluster label, routed requests through handleRequest and the picker's login flow,
 * and nothing in this app calls these members; StationData, EmStationMapPainter,
 * ChargingClusterLabel, StationClickObserver, EmStationMapClickManager, BaseEVStationFragment,
 * BuildingListFragment, PickerParams, MultiTypeObserver and the m_* base members exist nowhere.
 */
abstract class OtherVersionEmEVStationMapFragment : BaseMapFragment<EMChargingStationUpdated>(), OnMapReadyCallback {
    /**
     * Nullable, yet onConfigureUI and resumeStationRequest dereference it with !!, so both throw
     * NullPointerException whenever it is null.
     */
    private var binding: com.pelnelio.tatapower.databinding.EmStationMapFragmentBinding? = null
    /**
     * Set in onMapReady; the camera-idle listener reads it with !!, which relies on this
     * assignment having run first.
     */
    private var googleMap: GoogleMap? = null

    // ---- members of the smaller version (EmEVStationMapFragment.kt) ----
    private lateinit var mapRenderer: EmStationMapPainter
    /**
     * Null until onConfigureUI reads it from ProfileManager, so a header built before then gets a
     * null address.
     */
    private var address: String? = null
    /**
     * Assigned only in onMapReady, so adding or clearing items before the map callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stationClusterManager: ClusterManager<EMChargingStationUpdated>
    /**
     * Read in onResume to pick the back button visibility; nothing in this class sets it to false,
     * so the button is always shown.
     */
    private var isFirstResume = true

    /**
     * Loads station data, but a guest user must first pass the booking login picker.
     */
    private fun startGuestLoginOrRequest() {
        // Guests must finish the login picker before any station data is requested; signed-in
        // users go straight to the cached request type.
        if (SharedUser.isGuestUser()) {
            val args = Bundle().apply {
                putString(EvConstants.SELECTED_THEME, ThemeUtils.getSelectedThemeColor())
            }

            showSharedDialog(BasePickerFragment.newInstance(EvConstants.BOOKING_LOGIN_CODE, "booking") {
                it.setListener(object : ResultCallback {
                    override fun onResult(type: String?, response: ApiResult<*>?) {
                        dismissSharedDialog()
                        if (response is ApiResult.Success<*>) {
                            // Only a successful login-token result saves the token and continues;
                            // failures or other types just close the dialog and leave the map
                            // empty.
                            if (type == BasePickerFragment.TYPE_LOGIN_TOKEN_REQUEST) {
                                // A success whose data is not a TextHolder throws
                                // ClassCastException here.
                                val textHolder = response.data as TextHolder
                                SharedUser.savePreLoginToken(textHolder)
                                // handleRequest has no branch for this type, so it reaches the
                                // else refresh.
                                handleRequest(BasePickerFragment.TYPE_LOGIN_TOKEN_REQUEST)
                            }
                        }
                    }
                })
            }, true, args)
        } else
            handleRequest(BasePickerFragment.cachedTag)
    }

    /**
     * Runs the base setup first. The profile address is read before the header can use it. The
     * arguments decide whether a single station is drawn.
     */
    override fun onConfigureUI() {
        super.onConfigureUI()
        address = ProfileManager.instance.getAddress()
        // The argument key is an empty string, so a station is shown only when the caller stored
        // it under that exact key.
        requireArguments().getParcelable<StationData?>(
            "")?.let { newLocation ->
            updateClusterManager(newLocation)
        }

        // All three views share one handler, so onButtonClicked must tell them apart by the
        // clicked view.
        binding!!.goBack.setOnClickListener(::onButtonClicked)
        binding!!.tvViewStation.setOnClickListener(::onButtonClicked)
        binding!!.chkFilter.setOnClickListener(::onButtonClicked)
        // Forced visible on every configure, whatever the layout's default.
        binding?.chkFilter?.visibility = View.VISIBLE
    }

    /**
     * Each call registers three more observers on the activity. One emission then reaches every
     * earlier registration as well.
     */
    override fun onUnitData() {
        super.onUnitData()
        // Observers are bound to the activity lifecycle, not the view, so they outlive this
        // fragment's view and repeat registrations add more observers.
        m_viewModel.evChargingStationData.observe(requireActivity(),
            MultiTypeObserver<ChargingStationData>().with(this, BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT))
        m_viewModel.buildings.observe(
            requireActivity(),
            MultiTypeObserver<List<Building>>().with(this, BasePickerFragment.TYPE_BUILDING))
        m_viewModel.resultData.observe(requireActivity(),
            ResultObserver(this, BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT))
    }

    /**
     * Profile changes are ignored here; the map is not redrawn when they happen.
     */
    override fun onUserProfileChanged(forceUpdate: Boolean) {
    }

    override fun onAttach() {
        // Registers this fragment for LOGOUT events on every attach. The handling runs through
        // m_eventExecutor.
        Analytics.register(EventConstants.LOGOUT, this, m_eventExecutor)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        // Uses address as last read in onConfigureUI, which may still be null.
        return EvChargingViewModel.EvUtils.getEvToolbarConfigFilter(this,
            false,
            true,
            address,
            ClickListener(this.m_joiner, this.m_eventExecutor))
    }

    /**
     * Central dispatcher for request types coming from pickers, retries and refreshes.
     */
    override fun handleRequest(type: String?) {

        // Request types route to dialogs or refreshes; anything unmatched, including null, falls
        // through to the same refresh as the location result.
        when (type) {
            BasePickerFragment.TYPE_BUILDING -> {
                hideLoader()
                showSharedDialog(BuildingListFragment.newInstance(), false, null)
            }

            BasePickerFragment.REQ_ACCOUNT_SWITCHING -> {
                val pickParams = PickerParams.newBuilder()
                    .setType(BasePickerFragment.TYPE_ACCOUNT_SWITCHING)
                    .setRequestCode(BasePickerFragment.REQ_ACCOUNT_SWITCHING)
                    .setThemeColor(ThemeUtils.getSelectedThemeColor())
                    .setContent(m_contentRepository)
                    .build()
                val arg = Bundle()
                arg.putParcelable(Constants.Picker_Params, pickParams)


                // The same bundle is passed both to the picker and to showSharedDialog, and the
                // picker also shows itself on the child manager under its own tag.
                showSharedDialog(BasePickerFragment.newInstance(201, "evcharger_filter", { p ->
                    p as BasePickerFragment
                    // Picker results come back to this fragment through setListener.
                    p.setListener(this)
                    p.show(childFragmentManager, "MyAccountBalanceFragment")

                }, true, arg), true, arg)
            }


            // Pull-to-refresh reuses the location-result request rather than a separate reload.
            BaseTouchController.CONTENT_PULL_TO_REFRESH -> {
                // Recurses once at most; the location-result branch refreshes and does not call
                // handleRequest again.
                handleRequest(BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT)
            }

            // Same body as the else branch; the type is passed on unchanged.
            BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT,
            -> {
                handleRefreshOperation(type, true)
            }
            EvChargingViewModel.EVENT_CHARGING_STATION -> {
                // Both the null check and the cast read the same argument; a value of another type
                // throws ClassCastException.
                requireArguments()[EvConstants.STATION_DATA]?.let {
                    val stationData = requireArguments()[EvConstants.STATION_DATA] as StationData
                    updateStationClusterer(stationData)
                }
            }
            else -> {
                handleRefreshOperation(type, true)
            }
        }
    }

    /**
     * Throws NullPointerException when the station or its latitude is null, since the marker
     * position is forced non-null after the optional cluster add.
     */
    private fun updateClusterManager(evCharging: StationData?) {
        // title and name hold the same value, so the marker's two texts are identical.
        val title = evCharging?.stationName
        val name = evCharging?.stationName
        val chargingStation = evCharging?.let { fetchStationItem(it) }
        chargingStation?.let {
            stationClusterManager!!.addItem(it)
            stationClusterManager.cluster()

        }
        mapRenderer.updateMarkerPosition(LatLng(
            evCharging?.latitude?.toDouble()!!, evCharging.longitude.toDouble()), title, name, R.drawable.map_marker)

        mapRenderer.moveCamera()

    }

    /**
     * Unlike updateClusterManager, this leaves the painter's marker and its position unchanged.
     * Only the clustered item is replaced.
     */
    private fun updateStationClusterer(updatedEvCharging: StationData) {
        // Clearing first keeps exactly one station on the map after an update.
        stationClusterManager.clearItems()
        val chargingStations = fetchStationItem(updatedEvCharging)
        stationClusterManager.addItem(chargingStations)
        stationClusterManager.cluster()
        mapRenderer.moveCamera()
    }

    /**
     * Title and snippet both take the station name; null latitude or longitude throws here.
     */
    private fun fetchStationItem(evCharging: StationData) =
        ChargingStation(LatLng(
            evCharging.latitude!!.toDouble(), evCharging!!.longitude!!.toDouble()),
            evCharging.stationName,
            evCharging.stationName,
            R.drawable.map_marker,
            StationClickObserver(evCharging))


    /**
     * Runs on resume: it sets the back button visibility and then re-requests the station data.
     */
    private fun resumeStationRequest() {
        binding!!.goBack.visibility = if (isFirstResume) View.VISIBLE else GONE

        // Station data is re-requested on every resume, with a network check first.
        checkNetworkAndProceed(BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT)


    }

    /**
     * R.id.map must hold a SupportMapFragment. A missing fragment throws NullPointerException at
     * getMapAsync, and a fragment of another type throws ClassCastException at the cast.
     */
    override fun fetchMapView() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(p0: GoogleMap) {
        // Stored first, because the renderer and the camera listener below read this field.
        googleMap = p0
        // Passes stationClusterManager before it is assigned two lines below; on the first map callback
        // that property is still uninitialized.
        mapRenderer = EmStationMapPainter(requireActivity(), stationClusterManager)
        mapRenderer.onMapReady(p0, false)
        // Each onMapReady builds a fresh ClusterManager, and items added to any earlier manager
        // are dropped.
        stationClusterManager = ClusterManager(requireActivity(), googleMap)
        // This renderer is replaced by the cluster label renderer a few lines later, so the
        // painter only handles the map setup above.
        stationClusterManager.setRenderer(mapRenderer)
        val customClusterRenderer = ChargingClusterLabel(requireActivity(), googleMap, stationClusterManager)
        // The converter is attached before the renderer is installed, so the first render already
        // has bucket mapping.
        customClusterRenderer.converter = ChargingStationUpdateConverter()
        stationClusterManager.renderer = customClusterRenderer
        // Zoom is copied to the renderer before onCameraIdle so reclustering uses the current zoom
        // level.
        googleMap!!.setOnCameraIdleListener {
            val camera = googleMap!!.cameraPosition
            customClusterRenderer.zoomLevel = camera.zoom
            stationClusterManager.onCameraIdle()
        }
        // Marker clicks go through the cluster manager, which decides whether a cluster or a
        // single item was hit.
        googleMap?.setOnMarkerClickListener(stationClusterManager)
        // Registers this fragment as the station click handler.
        EmStationMapClickManager.setStationClickHandler(this)
    }

    /**
     * Maps each cluster item to a bucket that ChargingStationBuckets computes.
     */
    class ChargingStationUpdateConverter : ClusterIconProvider<ClusterItem> {
        override fun getBucket(bundle: ClusterItem): Int {
            // Every cluster item must be an EMChargingStationUpdated or the cast throws.
            return ChargingStationBuckets.getBucket(bundle as EMChargingStationUpdated)
        }
    }

    override fun showStations(stationData: StationData) {
        // The station travels as a parcelable under EvConstants.STATION_DATA. That is the same key
        // the EVENT_CHARGING_STATION branch reads.
        pushFragmentAdd(BaseEVStationFragment.newInstance(true, callBack = {
            it.arguments = Bundle().also {
                it.putParcelable(EvConstants.STATION_DATA, stationData)
            }
        }), BaseEVStationFragment::class.java.simpleName)
    }

    /**
     * Retries repeat the request type carried by the failed response.
     */
    class ValueApplyCallback(private val fragment: EmEVStationMapFragment, val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.handleRequest(response.requestType)
        }
    }

    /**
     * Unlike the inline listener in startGuestLoginOrRequest, this one matches the type
     * "USERLOGIN_GETID" and resumes with cachedTag instead.
     */
    class LoginTokenListener(private val fragment: EmEVStationMapFragment) : ResultCallback {
        override fun onResult(type: String?, response: ApiResult<*>?) {
            fragment.dismissSharedDialog()
            if (response is ApiResult.Success<*>) {
                // Only the USERLOGIN_GETID result saves the token and resumes the cached request.
                if (type == "USERLOGIN_GETID") {
                    // Data of another type throws ClassCastException before the token is saved.
                    SharedUser.savePreLoginToken(response.data as TextHolder)
                    fragment.handleRequest(BasePickerFragment.cachedTag)
                }
            }
        }
    }
}
