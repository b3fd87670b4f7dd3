package app.evcharging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import app.account.TextHolder
import app.base2.BasePickerFragment
import app.core.ChargingStationBuckets
import app.immutable.ProfileManager
import app.maintenance.ui.NoConnectionDialogFragment
import app.map.cluster.ClusterIconProvider
import app.map.cluster.ClusterItem
import app.model3.ApiResponse
import result.ApiResult
import callback.ResultCallback
import app.util2.ThemeUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R

class EmEVStationMapFragment : BasePickerFragment(), OnMapReadyCallback, EmStationMapClickManager.StationClickHandler {
    private lateinit var mapRenderer: EmStationMapPainter
    private var _binding: EmMapViewBinding? = null
    /**
     * Throws if read before onCreateView or after the binding is cleared; the map, click and
     * resume paths all go through it and assume the view exists.
     */
    private val L_binding get() = _binding!!
    private var googleMap: GoogleMap? = null
    private var address: String? = null
    /**
     * Assigned only in onMapReady, so adding or clearing items before the map callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clusterManager: ClusterManager<EMChargingStationUpdated>
    /**
     * Read in onResume to pick the back button visibility; nothing in this class sets it to false,
     * so the button is always shown.
     */
    private var isFirstResume = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = m_joiner.appointment(this)[EVChargingViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests must finish the login picker before any station data is requested; signed-in
        // users go straight to the cached request type.
        if (SharedUser.isGuestUser) {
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
                                val textHolder = response.data as TextHolder
                                SharedUser.savePreLoginToken(textHolder)
                                handleRequest(BasePickerFragment.TYPE_LOGIN_TOKEN_REQUEST)
                            }
                        }
                    }
                })
            }, true, args)
        } else
            handleRequest(BasePickerFragment.cachedTag)
    }

    override fun onConfigureUI() {
        super.onConfigureUI()
        address = ProfileManager.instance.getAddress()
        // The argument key is an empty string, so a station is shown only when the caller stored
        // it under that exact key.
        requireArguments().getParcelable<StationData?>(
            "")?.let { newLocation ->
            updateClusterManager(newLocation)
        }

        L_binding.goBack.setOnClickListener(::onButtonClicked)
        L_binding.tvViewStation.setOnClickListener(::onButtonClicked)
        L_binding.chkFilter.setOnClickListener(::onButtonClicked)
        _binding?.chkFilter?.visibility = View.VISIBLE
    }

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

    override fun onUserProfileChanged(forceUpdate: Boolean) {
    }

    override fun onAttach() {
        Analytics.register(EventConstants.LOGOUT, this, m_eventExecutor)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return EvChargingViewModel.EvUtils.getEvToolbarConfigFilter(this,
            false,
            true,
            address,
            ClickListener(this.m_joiner, this.m_eventExecutor))
    }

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
                    p.setListener(this)
                    p.show(childFragmentManager, "MyAccountBalanceFragment")

                }, true, arg), true, arg)
            }


            // Pull-to-refresh reuses the location-result request rather than a separate reload.
            BaseTouchController.CONTENT_PULL_TO_REFRESH -> {
                handleRequest(BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT)
            }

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
        val title = evCharging?.stationName
        val name = evCharging?.stationName
        val chargingStation = evCharging?.let { fetchStationItem(it) }
        chargingStation?.let {
            clusterManager!!.addItem(it)
            clusterManager.cluster()

        }
        mapRenderer.updateMarkerPosition(LatLng(
            evCharging?.latitude?.toDouble()!!, evCharging.longitude.toDouble()), title, name, R.drawable.map_marker)

        mapRenderer.moveCamera()

    }

    private fun updateStationClusterer(updatedEvCharging: StationData) {
        // Clearing first keeps exactly one station on the map after an update.
        clusterManager.clearItems()
        val chargingStations = fetchStationItem(updatedEvCharging)
        clusterManager.addItem(chargingStations)
        clusterManager.cluster()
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


    override fun onResume() {
        super.onResume()
        _binding!!.goBack.visibility = if (isFirstResume) View.VISIBLE else GONE

        // Station data is re-requested on every resume, with a network check first.
        checkNetworkAndProceed(BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT)


    }

    companion object {
        fun newInstance(): EmEVStationMapFragment {
            return EmEVStationMapFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {
        // Inflate the layout for this fragment
        _binding = EmMapViewBinding.inflate(inflater, container, false)
        return L_binding.root

    }

    override fun fetchMapView() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        // Passes clusterManager before it is assigned two lines below; on the first map callback
        // that property is still uninitialized.
        mapRenderer = EmStationMapPainter(requireActivity(), clusterManager)
        mapRenderer.onMapReady(p0, false)
        clusterManager = ClusterManager(requireActivity(), googleMap)
        // This renderer is replaced by the cluster label renderer a few lines later, so the
        // painter only handles the map setup above.
        clusterManager.setRenderer(mapRenderer)
        val customClusterRenderer = ChargingClusterLabel(requireActivity(), googleMap, clusterManager)
        customClusterRenderer.converter = ChargingStationUpdateConverter()
        clusterManager.renderer = customClusterRenderer
        // Zoom is copied to the renderer before onCameraIdle so reclustering uses the current zoom
        // level.
        googleMap!!.setOnCameraIdleListener {
            val camera = googleMap!!.cameraPosition
            customClusterRenderer.zoomLevel = camera.zoom
            clusterManager.onCameraIdle()
        }
        googleMap?.setOnMarkerClickListener(clusterManager)
        EmStationMapClickManager.setStationClickHandler(this)
    }

    class ChargingStationUpdateConverter : ClusterIconProvider<ClusterItem> {
        override fun getBucket(bundle: ClusterItem): Int {
            // Every cluster item must be an EMChargingStationUpdated or the cast throws.
            return ChargingStationBuckets.getBucket(bundle as EMChargingStationUpdated)
        }
    }

    override fun showStations(stationData: StationData) {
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

    class LoginTokenListener(private val fragment: EmEVStationMapFragment) : ResultCallback {
        override fun onResult(type: String?, response: ApiResult<*>?) {
            fragment.dismissSharedDialog()
            if (response is ApiResult.Success<*>) {
                // Only the USERLOGIN_GETID result saves the token and resumes the cached request.
                if (type == "USERLOGIN_GETID") {
                    SharedUser.savePreLoginToken(response.data as TextHolder)
                    fragment.handleRequest(BasePickerFragment.cachedTag)
                }
            }
        }
    }
}
