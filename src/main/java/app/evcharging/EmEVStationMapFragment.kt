package app.evcharging

import adapter.AdapterDelegatesManager
import adapter.DelegateAdapter
import adapter.ListItem
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseMapFragment
import app.base2.ToolbarViews
import app.feedback2.WelteRenFragment
import app.feedback2.InitiateChargingFragment
import cluster.MarkerStyleProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import databinding.EmStationMapFragmentBinding
import databinding.PendingPaymentBottomsheetBinding
import decoration.SpaceItemDecoration
import delegates.DirectionsDelegate
import drawable.ShapeDrawableBuilder
import livebus.Event
import analytics.Analytics as EventBus
import app.callbacks2.EventListener
import listener.BookingActionListener
import charging.listener.ChangeCameraPosition
import charging.listener.PositionCallback
import listener.EvActionCallBack
import listener.GuestActionListener
import listener.OnPlaceSelectedListener
import listener.PlaceActionListener
import listener.RefreshMapListener
import listener.StationActionListener
import app.model2.ResourceStrings
import app.location.SavedPlace as PreferredLocationData
import locationrepository.PreferredLocationRepository
import maptype.MapTypeDialog
import markers.MarkerIcons
import app.booking3.ChargingStation as EmChargingStationDetails
import model.EvConnector
import app.booking3.PlaceResult as PlaceData
import org.json.JSONObject
import app.payment2.WalletBalance as PendingPayment
import permission.PermissionHelper
import app.config2.PreferenceStore
import span.TextHighlighter
import tariff.TariffSelectionFragment
import app.util2.NumberFormatUtil
import utils.ScreenNavigator
import utils.Toaster
import utils.Utility
import app.util2.gone
import app.util2.hasValue
import app.util2.hideKeyboard
import utils.toNonNullString
import app.util2.showView as visible
import ev.charging.viewmodel.EvChargingViewModel as EvStationViewModel
import charging.listener.DefaultProfileUpdated
import charging.listener.RefreshToggleable
import charging.listener.StationsUpdatable
import android.view.View.GONE
import app.account.TextHolder
import app.base2.BasePickerFragment
import app.core.ChargingStationBuckets
import app.immutable.ProfileManager
import app.maintenance.ui.NoConnectionDialogFragment
import app.map.cluster.ClusterIconProvider
import com.google.maps.android.clustering.ClusterItem
import app.model3.ApiResponse
import result.ApiResult
import callback.ResultCallback
import app.util2.ThemeUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.ui.IconGenerator
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

@Suppress("DEPRECATION")
class EmEVStationMapFragment : BaseMapFragment<EMChargingStationUpdated>(), StationActionListener,
    BookingActionListener, ClusterManager.OnClusterClickListener<EMChargingStationUpdated>, ClusterManager.OnClusterItemClickListener<EMChargingStationUpdated>,
    GoogleMap.OnCameraMoveStartedListener, PlaceActionListener, MapTypeDialog.Listener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener,
    StationBottomSheetController.PlaceListener, StationBottomSheetController.StationListener,
    GoogleMap.OnMarkerClickListener, GuestActionListener, ChangeCameraPosition, StationsUpdatable,
    RefreshToggleable, DefaultProfileUpdated {

    /** The host of the map: closing the map asks it for the station list. */
    interface ChargingStationMapListener {
        fun onBackRequested()
        fun onStartRequested()
        fun onStopRequested()
    }

    private var listener: ChargingStationMapListener? = null
    lateinit var viewModel: EvStationViewModel
    private lateinit var moduleInstallClient: ModuleInstallClient
    private lateinit var barcodeScanner: GmsBarcodeScanner
    private var googleMap: GoogleMap? = null
    var selectedChargingStation: EMChargingStationUpdated? = null
    private var bottomSheetController: StationBottomSheetController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var isSheetDismissed: Boolean = false

    private var stationDetails: EmChargingStationDetails? = null
    private var connectorJson: JSONObject? = null
    private var selectedConnector: EvConnector? = null
    var paymentDetails: PendingPayment? = null
    private var isWelteRenRequested = false
    private var isChargeLaterRequested = false
    private var isPaymentRequested = false

    private var binding: EmStationMapFragmentBinding? = null

    // 1 = move started, 2 = idle, 3 = move canceled, 4 = moving
    private var mapState = 3
    var chargingStations: ArrayList<EMChargingStationUpdated> = arrayListOf()
    private var preferredLocations: ArrayList<PreferredLocationData> = arrayListOf()
    private var stationImageString = ""

    private val handler = Handler(Looper.getMainLooper())

    private val markerStyleProvider = object : MarkerStyleProvider<EMChargingStationUpdated> {
        override fun getMarkerBackground(item: EMChargingStationUpdated): Int = MarkerIcons.backgroundFor(item)
    }

    override fun onCameraMoveStarted(reason: Int) {
        mapState = 1
        googleMap?.let {
            val position = it.cameraPosition
            if (position != null) {
                // At zoom 9 and above stations are shown as single markers; below 9 clustering is
                // turned on and the cluster manager is called on so markers regroup for the wider
                // view.
                if (position.zoom >= 9.0f) {
                    setClusteringEnabled(false)
                } else {
                    setClusteringEnabled(true)
                    clusterManager?.onCameraIdle()
                }
            }
        }
    }

    override fun onCameraIdle() {
        // Only a move that started (state 1) is checked against the last zoom; lastMapZoom is then
        // updated on every idle so the next move compares against this one.
        if (mapState == 1) {
            val prevZoom = lastMapZoom
            val zoom = googleMap?.cameraPosition?.zoom
            if (prevZoom == zoom) {
                googleMap?.cameraPosition
                googleMap?.cameraPosition
            }
        }
        mapState = 2
        lastMapZoom = googleMap?.cameraPosition?.zoom
    }

    override fun onCameraMove() {
        mapState = 4
    }

    override fun onCameraMoveCanceled() {
        mapState = 3
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(EvStationViewModel::class.java)
    }

    override fun onGetDirectionsClick(data: EMChargingStationUpdated) {
        val lat = data.latitude
        val lng = data.longitude
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "http://maps.google.com/maps?" +
                            "daddr=${lat ?: 0.0},${lng ?: 0.0}"
                )
            )
        )
    }

    override fun onPhoneNumberClick(text: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$text")
        startActivity(intent)
    }

    override fun onTurnDirectionsClick(data: EmChargingStationDetails) {
        val v = layoutInflater.inflate(R.layout.em_directions_bottomsheet, null)

        val dialog = BottomSheetDialog(requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        val llDirections: CardView? = dialog.findViewById(R.id.llDirections)
        if (llDirections != null) {
            setCardBackground(llDirections)
        }

        val closeBottomSheet: IconTextView? = dialog.findViewById(R.id.itvCross)
        closeBottomSheet?.visible()

        val llLine: LinearLayout? = dialog.findViewById(R.id.llLine)
        llLine?.gone()

        val btnCancel: SCMButton? = dialog.findViewById(R.id.btnCancel)
        btnCancel?.gone()

        val btnGetDirections: SCMButton? = dialog.findViewById(R.id.btnGetDirections)
        btnGetDirections?.gone()

        val tvDirectionsHeading: TextView? = dialog.findViewById(R.id.tvDirectionsHeading)
        tvDirectionsHeading?.text = getMlString(R.string.ML_Turn_Directions)

        val rcvDirections: RecyclerView? = dialog.findViewById(R.id.rcvDirections)
        val viewHolderFactory = AdapterDelegatesManager<List<ListItem>>()
        viewHolderFactory.addDelegate(27, DirectionsDelegate())
        rcvDirections?.setHasFixedSize(true)

        val directionsList = arrayListOf<ListItem>()
        val viewManager = LinearLayoutManager(requireContext())

        rcvDirections?.layoutManager = viewManager
        if (rcvDirections != null) {
            android.support.v4.media.e_2.useDefaultItemAnimator(rcvDirections)
        }
        rcvDirections?.addItemDecoration(
            SpaceItemDecoration(
                GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_2dp).toInt(), 1
            )
        )

        val evChargerJourneyPlanInfo = data.journeyPlanInfo
        evChargerJourneyPlanInfo?.run {
            directions?.forEach {
                directionsList.add(DirectionsDelegate.Item.Direction(it))
            }
        }

        closeBottomSheet?.setOnClickListener {
            dialog.dismiss()
        }

        rcvDirections?.adapter = DelegateAdapter(directionsList, viewHolderFactory)

        dialog.show()
    }

    override fun onBookSlotClick(data: EmChargingStationDetails) {
        // Both branches store the station details under EM_STATION_DETAILS before going on.
        // Logged-in users go through pending payments first; guests open charger selection with
        // IS_FOR_CHARGE_NOW false.
        if (SharedUser.isLoggedIn()) {
            PreferenceStore.save(
                "EM_STATION_DETAILS", Gson().toJson(data)
            )
            isWelteRenRequested = true
            getPendingPayments()
        } else {
            PreferenceStore.save(
                "EM_STATION_DETAILS", Gson().toJson(data)
            )
            ScreenNavigator.openScreen(
                requireContext(),
                "EV_CHARGER_SELECTION_CHARGE_NOW",
                Bundle().apply {
                    putBoolean("IS_FOR_CHARGE_NOW", false)
                }
            )
        }
    }

    /**
     * Same as onBookSlotClick but with IS_FOR_CHARGE_NOW true for guests.
     */
    override fun onWelteRenClick(data: EmChargingStationDetails) {
        if (SharedUser.isLoggedIn()) {
            PreferenceStore.save(
                "EM_STATION_DETAILS", Gson().toJson(data)
            )
            isChargeLaterRequested = true
            getPendingPayments()
        } else {
            PreferenceStore.save(
                "EM_STATION_DETAILS", Gson().toJson(data)
            )
            ScreenNavigator.openScreen(
                requireContext(),
                "EV_CHARGER_SELECTION_CHARGE_NOW",
                Bundle().apply {
                    putBoolean("IS_FOR_CHARGE_NOW", true)
                }
            )
        }
    }

    override fun onSignInRequired() {
        showRegisterBottomSheet()
    }

    fun showRegisterBottomSheet() {
        val v = layoutInflater.inflate(R.layout.em_register_bottomsheet, null)

        val dialog = BottomSheetDialog(this.requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val llRegister: CardView? = dialog.findViewById(R.id.llRegister)
        if (llRegister != null) {
            setCardBackground(llRegister)
        }

        val btnSignIn: SCMButton? = dialog.findViewById(R.id.btnSignIn)
        val btnSignUp: SCMButton? = dialog.findViewById(R.id.btnSignUp)

        btnSignUp?.apply {
            val drawableBuilder = ShapeDrawableBuilder()
            drawableBuilder.config.shape = 0
            drawableBuilder.cornerRadius(Utility.getDimensionPixel(R.dimen.margin_4dp))
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true)
            drawableBuilder.config.solidColor =
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            drawableBuilder.config.strokeColor = Color.parseColor(Utility.getThemeColor())
            drawableBuilder.config.strokeWidth = 4
            background = drawableBuilder.build()
        }

        btnSignUp?.setTextColor(Color.parseColor(Utility.getThemeColor()))

        btnSignIn?.setOnClickListener {
            dialog.dismiss()
            ScreenNavigator.openScreen(requireContext(), "LOGIN", Bundle())
        }
        // Sign-up is hidden, so sign-in takes weight 2 to fill the row; the cast needs
        // LinearLayout params.
        btnSignIn?.layoutParams = btnSignIn?.layoutParams.run {
            this as LinearLayout.LayoutParams
            weight = 2f
            this
        }
        btnSignUp?.gone()
        btnSignUp?.setOnClickListener {
            dialog.dismiss()
            ScreenNavigator.openScreen(requireContext(), "REGISTRATION", Bundle())
        }

        dialog.findViewById<IconTextView>(R.id.itvCross)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onResetMap() {
        if (parentFragment is PositionCallback) {
            (parentFragment as PositionCallback).onPositionUpdate(
                EvMapLocation.defaultLatitude, EvMapLocation.defaultLongitude
            )
        }
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    override fun onEvHomeClick() {
        getNavigationHost()?.apply {
            navigate(
                "EV", null
            )
        }
    }

    override fun onClusterClick(cluster: Cluster<EMChargingStationUpdated>?): Boolean {
        // A null cluster is still reported as handled. Otherwise the camera moves to the cluster
        // position at zoom 12 so its stations spread out.
        if (cluster != null) {
            val selectedCluster: Cluster<EMChargingStationUpdated> = cluster
            val markersList = ArrayList<EMChargingStationUpdated>()
            markersList.addAll(selectedCluster.items)
            selectedCluster.position
            moveCamera(map, selectedCluster.position, 12f)
        }
        return true
    }

    override fun onClusterItemClick(item: EMChargingStationUpdated?): Boolean {
        item?.let {
            highlightStation(it)
            EventBus.post(10, "Clicked")
            getStationDetails(it)
        }
        return true
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A RemoteException from the marker call is rethrown as the Maps RuntimeRemoteException;
        // if no item comes back, the renderer's marker lookup is tried.
        var clusterItem: Any? = try {
            marker.tag
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        if (clusterItem == null) {
            clusterItem = clusterRenderer?.getClusterItem(marker)
        }
        if (clusterItem is EMChargingStationUpdated) {
            highlightStation(clusterItem)
            EventBus.post(10, "Clicked")
            getStationDetails(clusterItem)
        }
        // Returning true consumes the click so the map's default marker behaviour does not run.
        return true
    }

    @Suppress("BooleanLiteralArgument")
    fun highlightStation(data: EMChargingStationUpdated) {
        data.b()
        try {
            val previousStation = selectedChargingStation
            if (previousStation != null) {
                val previousMarker = clusterRenderer?.getMarker(previousStation)
                // Looks up the same station as previousMarker; both refer to the previously
                // selected station, which is reset to zIndex 0 and its normal icon before the new
                // selection replaces it.
                val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
                previousGroupedMarker?.c(0.0f)
                previousMarker?.b(
                    BitmapDescriptorFactory.fromBitmap(
                        createMarkerBitmap(
                            MarkerIcons.backgroundFor(selectedChargingStation!!),
                            selectedChargingStation!!.a(),
                            selectedChargingStation!!.isFastCharging == true,
                            false
                        )
                    )
                )
            }
            // Set before the sheet changes state so the half-expanded callback skips
            // onSheetCollapsed while a station is being selected; close sets it back to false.
            isSheetDismissed = true
            selectedChargingStation = data

            // Available stations get a labelled bitmap, with the fast-charging variant passed true
            // for both flags; unavailable stations get a plain filled or empty point marker by
            // fast-charging. The resource ids are passed as they stand.
            val markerIcon = when {
                data.status.equals("Available", true) && data.isFastCharging != true -> {
                    BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(2131231093, data.a(), true, false))
                }
                data.status.equals("Available", true) && data.isFastCharging == true -> {
                    BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(2131231096, data.a(), true, true))
                }
                data.isFastCharging == true -> {
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.em_filled_point_marker))
                }
                else -> {
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.em_empty_point_marker))
                }
            }

            clusterRenderer?.let { it.getMarker(data)?.setIcon(markerIcon) }
            val marker = clusterRenderer?.getMarker(data)
            // zIndex 0.1 keeps the selected marker above the others, which are reset to 0.
            marker?.c(0.1f)

            // Marks a station as selected; the sheet callbacks then show station details instead
            // of the home sheet.
            showMarkers = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun close() {
        val previousStation = selectedChargingStation
        if (previousStation != null) {
            val previousMarker = clusterRenderer?.getMarker(previousStation)
            val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
            previousGroupedMarker?.c(0.0f)

            previousMarker?.b(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(
                        MarkerIcons.backgroundFor(selectedChargingStation!!),
                        selectedChargingStation!!.a(),
                        selectedChargingStation!!.isFastCharging == true,
                        false
                    )
                )
            )
        }
        selectedChargingStation = null
        isSheetDismissed = false
        showMarkers = true
        stationImageString = ""
        EventBus.post(10, "Closed")
        showHomeBottomSheet()
    }

    fun resetSelection() {
        close()
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        getPreferredLocations()
    }

    fun getAllActiveBookings() {
        showLoader()
        viewModel.repository().getActiveBookings("GET_ALL_ACTIVE_BOOKINGS")
    }

    fun getStationDetails(data: EMChargingStationUpdated) {
        // A null or empty station id sends no request and shows no loader. Guests use a separate
        // guest endpoint tagged so retryRequest can tell them apart.
        if (!data.stationId.isNullOrEmpty()) {
            showLoader()
            if (SharedUser.isLoggedIn()) {
                viewModel.getStationDetails(data.stationId!!)
            } else {
                viewModel.repository().getStationDetailsGuest("GET_STATION_DETAILS_GUEST", data.stationId!!)
            }
        }
    }

    fun getStationImage(selected: EMChargingStationUpdated) {
        if (!selected.stationId.isNullOrEmpty()) {
            showLoader()
            viewModel.getStationImage(selected.stationId!!)
        }
    }

    fun getConnectorDetails() {
        showLoader()
        viewModel.repository().getConnectorDetails(
            "GET_CONNECTOR_DETAILS",
            connectorJson?.optString("ConnectorID").toString(),
            connectorJson?.optString("Chargerid").toString()
        )
    }

    // Repeats the request identified by the tag.
    fun retryRequest(tag: String?) {
        // Each tag re-sends its own request; GET_CHARGER_STATUS and unknown tags do nothing.
        // errorLiveData calls this on every error, so a request that keeps failing is retried
        // again each time.
        when (tag) {
            "GET_ALL_ACTIVE_BOOKINGS" -> getAllActiveBookings()
            "GET_PREFERRED_LOCATION" -> getPreferredLocations()
            "GET_CHARGING_STATION_DETAILS" -> selectedChargingStation?.let { getStationDetails(it) }
            "GET_CHARGING_STATION_IMAGE" -> selectedChargingStation?.let { getStationImage(it) }
            "GET_CONNECTOR_DETAILS" -> getConnectorDetails()
            "GET_CHARGER_STATUS" -> {}
            "GET_CONNECTOR_DETAILS_BOOKING" ->
                selectedConnector?.let {
                    this.selectedConnector = it
                    showLoader()
                    viewModel.repository().getConnectorDetails(
                        "GET_CONNECTOR_DETAILS_BOOKING", it.connectorId, it.evseId
                    )
                }
        }
    }

    override fun onPreferredLocationClick(place: PreferredLocationData) {
        moveCamera(map, LatLng(place.latitude, place.longitude), 15f)
        if (parentFragment is OnPlaceSelectedListener) {
            val placeSelectedListener = parentFragment as OnPlaceSelectedListener
            val placeData = PlaceData()
            placeData.latitude = place.latitude
            placeData.longitude = place.longitude
            placeData.title = place.title
            placeData.address = place.address
            placeSelectedListener.onPlaceSelected(placeData)
        }
    }

    override fun onPlaceSearchResult(placeData: PlaceData) {
        moveCamera(map, LatLng(placeData.latitude, placeData.longitude), 15f)
        if (parentFragment is OnPlaceSelectedListener) {
            (parentFragment as OnPlaceSelectedListener).onPlaceSelected(placeData)
        }
    }

    fun getPendingPayments() {
        showLoader()
        viewModel.getPendingPayments()
    }

    fun getPreferredLocations() {
        showLoader()
        (viewModel.preferredLocationRepository.value as PreferredLocationRepository).getPreferredLocations()
    }

    fun showStationsOnMap(stationsList: ArrayList<EMChargingStationUpdated>?, zoom: Boolean) {
        stationsList?.let {
            val builder = LatLngBounds.Builder()
            for (i in 0 until it.size) {
                builder.include(it[i].b())
                addClusterItem(it[i])
            }
            if (zoom) {
                // With location permission the camera centres on the current position at zoom 15;
                // without it the camera fits all stations, built from every item added above.
                if (PermissionHelper.hasPermissions(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS)) {
                    val latLng = LatLng(
                        ChargingStationsFragment2.currentLatitude,
                        ChargingStationsFragment2.currentLongitude
                    )
                    moveCamera(
                        map,
                        latLng,
                        15f
                    )
                } else {
                    moveCameraToBounds(builder)
                }
            }
            clusterRenderer?.z = true
            // Reclustering runs twice after the renderer flag is set.
            reCluster()
            reCluster()
        }
        map?.t()
    }

    fun showHomeBottomSheet() {
        // Home layout: 30 dp peek, half-expanded at 34% of the height.
        bottomSheetBehavior?.peekHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f, GlobalAccess.getAppContext().resources.displayMetrics
        ).toInt()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bottomSheetBehavior?.halfExpandedRatio = 0.34f
        bottomSheetController?.initializePreferredLocationBottomSheet(
            "SHOW_HOME_BOTTOMSHEET", viewModel, preferredLocations, this, this
        )
    }

    // Rounds the top corners of the bottom sheet card with the given radius.
    fun setBottomSheetBackground(view: CardView, radius: Float) {
        // Only the top-left and top-right corners get the radius; the color is read from the
        // theme, falling back to -1 when the attribute is not a color.
        val shapeBuilder = ShapeAppearanceModel.builder()
        shapeBuilder.setTopLeftCorner(0) { radius }
        shapeBuilder.setTopRightCorner(0) { radius }
        val shapeDrawable = MaterialShapeDrawable(shapeBuilder.build())
        val backgroundColor = context?.let {
            val typedValue = TypedValue()
            it.theme.resolveAttribute(R.attr.evDetailBackgroundColor, typedValue, true)
            ColorStateList.valueOf(
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            )
        }
        shapeDrawable.fillColor = backgroundColor
        view.cardElevation = 30.0f
        view.background = shapeDrawable
        view.invalidate()
    }

    override fun getToolbarData(): ToolbarViews.ToolbarConfig? {
        if (parentFragment == null) {
            // Only a standalone fragment builds its own toolbar; inside a parent it returns null.
            val title = arguments?.getString(ResourceStrings.getResourceText(R.string.ML_ChargingStations), "")
            return ToolbarViews.ToolbarConfig.withCenterText(ToolbarViews.ToolbarConfig(), title ?: "")
        }
        return null
    }

    /**
     * Show stations if available
     */
    fun showStations(stationsList: ArrayList<EMChargingStationUpdated>?, zoom: Boolean) {
        clearMarkers()
        setUpClusterManager()

        // Markers are always cleared and the cluster manager rebuilt first, so an empty or null
        // list ends with no station markers; stations are drawn only once the map is ready.
        if (stationsList.isNullOrEmpty()) {
            clusterManager?.cluster()
        } else {
            if (isMapReady) {
                showStationsOnMap(stationsList, zoom)
            }
        }
    }

    fun onStationListVisibilityChanged(isShow: Boolean) {
        GlobalAccess.instance!!
        if (!isShow) {
            // Hiding the station list refreshes at once and then every minute; showing it stops
            // the loop until the next resume.
            handler.removeCallbacks(refreshRunnable)
            handler.post(refreshRunnable)
        } else {
            handler.removeCallbacks(refreshRunnable)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (parentFragment is ChargingStationMapListener) {
            parentFragment as ChargingStationMapListener
        } else {
            context as? ChargingStationMapListener
        }
        EventBus.register(14, this, eventListener)
        EventBus.register(23, this, eventListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bindingInternal = EmStationMapFragmentBinding.inflate(inflater, container, false)
        binding = bindingInternal
        return bindingInternal.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(refreshRunnable)
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.unregister(14, eventListener)
        EventBus.unregister(23, eventListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moduleInstallClient = ModuleInstall.getClient(view.context)
        barcodeScanner = GmsBarcodeScanning.getClient(view.context)
        val listType = object : TypeToken<ArrayList<EMChargingStationUpdated>>() {}.type
        val savedStations: ArrayList<EMChargingStationUpdated>? = Gson().fromJson(
            PreferenceStore.get("EM_CHARGING_STATIONS_DATA", ""), listType
        )
        // Gson returns null for an empty or missing stored string, so the list falls back to
        // empty.
        chargingStations = savedStations ?: arrayListOf()

        // The cast has no null check, so the fragment needs this argument; without it the cast
        // throws.
        preferredLocations = arguments?.getParcelableArrayList<PreferredLocationData>(
            "com.pelnelio.scm.PREFERRED_LOCATION_DATA"
        ) as ArrayList<PreferredLocationData>

        initMap()
        initMapListeners()

        val bottomSheet = binding!!.stationDetailsBottomSheet.llEvStationsBottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        context?.let { context ->
            bottomSheetController = StationBottomSheetController(
                context, childFragmentManager, bottomSheet, bottomSheetBehavior, this
            )
        }

        // Bottom sheet starts at peek height 0 so it is hidden until showHomeBottomSheet or
        // station details set a peek height.
        bottomSheetBehavior?.C(false)
        bottomSheetBehavior?.halfExpandedRatio = 0.34f

        setBottomSheetBackground(
            binding!!.stationDetailsBottomSheet.llEvStationsBottomSheet,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                GlobalAccess.getAppContext().resources.displayMetrics
            ).toInt().toFloat()
        )

        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        // Logged-in users load preferred locations first; the observer then shows the home sheet.
        // Guests get it at once with the argument list.
        if (SharedUser.isLoggedIn()) {
            getPreferredLocations()
        } else {
            showHomeBottomSheet()
        }
        startGuestLoginOrRequest()

        binding!!.apply {
            iconCurrentLocation.setOnClickListener {
                moveCamera(
                    map, LatLng(ChargingStationsFragment2.currentLatitude, ChargingStationsFragment2.currentLongitude), 15f
                )
            }

            iconInformation.setOnClickListener {
                mapLegends.visible()
            }

            iconQRCode.setOnClickListener {
                startQrScan()
            }

            iconClose.setOnClickListener {
                mapLegends.gone()
            }
        }
    }

    fun startQrScan() {
        val optionsBuilder = GmsBarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        val client = GmsBarcodeScanning.getClient(requireContext(), optionsBuilder.build())
        client.startScan()
            .addOnSuccessListener { barcode ->
                val scannedJson = runCatching { JSONObject(barcode.rawValue ?: "") }.getOrNull()
                if (scannedJson != null) {
                    connectorJson = scannedJson
                    getConnectorDetails()
                }
            }
            .addOnFailureListener { e ->
                Toaster.show(requireActivity(), e.message ?: "")
            }
            .addOnCanceledListener {
                hideLoader()
            }
    }

    override fun onMapLoaded() {
        val currentMap = map
        googleMap = currentMap
        currentMap?.q(MapConstant.Type.DEFAULT)
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveCanceledListener(this)
        clusterRenderer?.C = true
        moveCamera(
            map, LatLng(
                EvMapLocation.defaultLatitude,
                EvMapLocation.defaultLongitude
            ), 15f
        )
        clearMarkers()
        setUpClusterManager()

        // Saved stations come from PreferenceStore in onViewCreated; an empty list still calls a()
        // so the cluster manager renders nothing stale.
        if (isMapReady && chargingStations.isNotEmpty()) {
            showStationsOnMap(chargingStations, true)
        } else {
            clusterManager?.cluster()
        }

        // Starts the minute refresh once the map exists; onResume may already have posted one, so
        // refreshes can run twice until the next removeCallbacks.
        handler.postDelayed(refreshRunnable, 60000L)
    }

    override fun onResume() {
        super.onResume()
        refreshToolbar()
        // Removing before posting keeps a second resume, or a resume after onMapLoaded already
        // posted, from queueing a duplicate refresh loop.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 60000L)
        GlobalAccess.instance!!
        resumeStationRequest()
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED && parentFragment is EvActionCallBack) {
                (parentFragment as EvActionCallBack).onSheetExpanded()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshRunnable)
        GlobalAccess.instance!!
    }

    @SuppressLint("InflateParams")
    fun createMarkerBitmap(
        @DrawableRes backgroundId: Int,
        amenityName: String?,
        hasFreeCharging: Boolean,
        isFreeWithOther: Boolean
    ): Bitmap {
        val clusterItemView: View? =
            LayoutInflater.from(context).inflate(R.layout.cluster_item_view, null, false)

        clusterItemView?.setBackgroundResource(backgroundId)
        clusterItemView?.findViewById<TextView>(R.id.amu_text)?.text = amenityName
        if (isFreeWithOther) {
            clusterItemView?.findViewById<TextView>(R.id.amu_text)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getAppContext(), R.color.white
                )
            )
        } else {
            clusterItemView?.findViewById<TextView>(R.id.amu_text)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getAppContext(), R.color.black
                )
            )
        }
        if (hasFreeCharging) {
            clusterItemView?.findViewById<TextView>(R.id.amu_text)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            clusterItemView?.findViewById<TextView>(R.id.amu_text)?.setPadding(
                0, 0, 0,
                GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_10dp).toInt()
            )
        } else {
            clusterItemView?.findViewById<TextView>(R.id.amu_text)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        }

        val iconFactory = IconGenerator(requireContext())
        iconFactory.setBackground(null)
        iconFactory.setContentView(clusterItemView)
        return iconFactory.makeIcon()
    }

    override fun resetStations(stations: ArrayList<EMChargingStationUpdated>, moveCamera: Boolean) {
        updateChargingStations(stations, moveCamera)
    }

    override fun toggleRefresh(enabled: Boolean) {
        onStationListVisibilityChanged(enabled)
    }

    override fun resetBottomSheet() {
        resetSelection()
    }

    fun updateChargingStations(stationsList: ArrayList<EMChargingStationUpdated>?, isZoom: Boolean) {
        val previousStation = selectedChargingStation
        if (previousStation != null) {
            val previousMarker = clusterRenderer?.getMarker(previousStation)
            val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
            previousGroupedMarker?.c(0.0f)

            previousMarker?.b(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(
                        MarkerIcons.backgroundFor(selectedChargingStation!!),
                        selectedChargingStation!!.a(),
                        selectedChargingStation!!.isFastCharging == true,
                        false
                    )
                )
            )
        }
        selectedChargingStation = null
        showMarkers = true
        // close() already resets the previous marker and selection; it is reached here after the
        // same reset, so the marker is restored before the list is replaced either way.
        close()
        // The list is cleared and refilled in place, so callers keep a valid reference; a null
        // list leaves it empty and showStations then calls the cluster manager's a().
        chargingStations.clear()
        if (stationsList != null) {
            chargingStations.addAll(stationsList)
        }
        showStations(stationsList, isZoom)
        showHomeBottomSheet()
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED && parentFragment is EvActionCallBack) {
                (parentFragment as EvActionCallBack).onSheetExpanded()
            }
        }
    }

    override fun getMarkerStyleProvider(): MarkerStyleProvider<EMChargingStationUpdated> {
        return markerStyleProvider
    }

    override fun onMapTypeSelected(mapType: BaseMapFragment.MapType) {
        changeMapType(mapType)
    }

    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            when (event.type) {
                14 -> getPreferredLocations()

                23 -> {
                    val message = event.data
                    if (message is String) {
                        Toaster.show(requireActivity(), message)
                    }
                }

                else -> {
                }
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    if (!isSheetDismissed) {
                        if (showMarkers && parentFragment is EvActionCallBack) {
                            (parentFragment as EvActionCallBack).onSheetCollapsed()
                        }
                    }

                    binding!!.stationDetailsBottomSheet.apply {
                        setBottomSheetBackground(
                            llEvStationsBottomSheet,
                            GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_24dp)
                                .toInt().toFloat()
                        )
                        if (showMarkers) {
                            llIconFilter.visible()
                            btnCancel.gone()
                            layOutageSearch.edtSearch.setText("")
                            llViewChange.visible()
                            layOutageSearch.txtSearchDone.gone()
                            layOutageSearch.iconSearch.visible()
                            layOutageSearch.edtSearch.clearFocus()
                            llBanners.visible()
                            llPlacesData.gone()
                            rcvPlacesData.gone()
                            binding!!.clContainer.hideKeyboard()
                            EventBus.post(10, "Closed")
                        } else {
                            layOutageSearch.edtSearch.clearFocus()
                            llIconFilter.visible()
                            btnCancel.gone()
                            layOutageSearch.edtSearch.setText("")
                            llPlacesData.gone()
                            rcvPlacesData.gone()
                            binding!!.clContainer.hideKeyboard()
                            llLocationDetailsWithChargers.visible()
                            cvUsageDetails.gone()
                            stationImage.gone()

                            llPlacesData.isClickable = false
                        }
                    }
                }
                // While a station is selected, collapsing is undone by returning to half-expanded,
                // so the details sheet cannot be collapsed away.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (showMarkers) {
                        if (parentFragment is EvActionCallBack) {
                            (parentFragment as EvActionCallBack).onSheetCollapsed()
                        }
                    } else {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    binding!!.stationDetailsBottomSheet.apply {
                        setBottomSheetBackground(
                            llEvStationsBottomSheet,
                            GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_24dp)
                                .toInt().toFloat()
                        )

                        if (showMarkers) {
                            llIconFilter.visible()
                            btnCancel.gone()
                            llViewChange.visible()
                            layOutageSearch.edtSearch.setText("")
                            layOutageSearch.txtSearchDone.gone()
                            layOutageSearch.iconSearch.visible()
                            layOutageSearch.edtSearch.clearFocus()
                            llBanners.visible()
                            llPlacesData.gone()
                            rcvPlacesData.gone()
                            binding!!.clContainer.hideKeyboard()
                            EventBus.post(10, "Closed")
                        } else {
                            cvUsageDetails.gone()
                            stationImage.gone()
                            llLocationDetailsWithChargers.visible()
                        }
                    }
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (parentFragment is EvActionCallBack) {
                        (parentFragment as EvActionCallBack).onSheetExpanded()
                        binding!!.stationDetailsBottomSheet.apply {
                            // Corners are square when full screen and rounded to 24 dp in the
                            // other states.
                            setBottomSheetBackground(llEvStationsBottomSheet, 0f)
                            if (!showMarkers) {
                                // The image view is shown only when the last image request
                                // returned a value.
                                if (stationImageString.hasValue()) {
                                    stationImage.visible()
                                } else {
                                    stationImage.gone()
                                }
                                cvUsageDetails.visible()
                                llLocationDetailsWithChargers.visible()
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    companion object {
        /**
         * Shared in the companion, so every instance of this fragment sees one flag and one last
         * zoom. showMarkers is true while no station is selected; highlightStation sets it false
         * and close sets it true again, and the sheet callbacks pick their layout from it.
         */
        var showMarkers: Boolean = true
        var lastMapZoom: Float? = null

        fun newInstance(): EmEVStationMapFragment {
            return EmEVStationMapFragment()
        }
    }

    // Asks the parent to refresh the map every minute unless the filter screen is open.
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            if (parentFragment is RefreshMapListener) {
                val filterFragment =
                    childFragmentManager.findFragmentByTag("EmChargingStationFilterFragment")

                // A refresh while the filter screen is attached as a child would redraw the map
                // under it, so the parent is asked only when that fragment is absent or not added.
                if (!(filterFragment != null && filterFragment.isAdded)) {
                    (parentFragment as RefreshMapListener).refreshMap()
                }
            }
            // Re-posts itself, so after one post the refresh repeats every 60000 ms (60 s) until
            // removeCallbacks stops it; onPause and onDestroyView remove it, and onResume and
            // onStationListVisibilityChanged remove before posting so at most one copy stays
            // queued.
            handler.postDelayed(this, 60000L)
        }
    }

    override fun setObservers() {
        // Pending payment
        viewModel.pendingPaymentData.observe(this) { payment ->
            hideLoader()
            paymentDetails = payment
            val dialogBinding = PendingPaymentBottomsheetBinding.inflate(layoutInflater)

            val dialog = BottomSheetDialog(
                requireActivity()
            )

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.setContentView(dialogBinding.root)
            dialog.setCancelable(false)

            dialog.setCanceledOnTouchOutside(false)
            setCardBackground(dialogBinding.llCardView)

            dialogBinding.tvTitle.text = getMlString(R.string.ML_Payment_Pending)
            // The formatted amount, to 2 decimals, replaces the [amount] placeholder and is then
            // highlighted by matching the same formatted text.
            dialogBinding.tvMessage.text = getMlString(R.string.ML_Pending_Payment_Info).replace(
                "[amount]", NumberFormatUtil.formatAmount(paymentDetails?.amount.toNonNullString(), 2), false
            )

            TextHighlighter.highlight(
                dialogBinding.tvMessage,
                dialogBinding.tvMessage.text.toString(),
                NumberFormatUtil.formatAmount(paymentDetails?.amount.toNonNullString(), 2)
            )

            dialogBinding.btnPayNow.text = getMlString(R.string.ML_Pay_Now)

            dialogBinding.itvCross.setOnClickListener { dialog.dismiss() }

            dialogBinding.btnPayNow.setOnClickListener {
                dialog.dismiss()
                isPaymentRequested = true
                // Pay Now requests pending payments again; the observer reopens this dialog
                // whenever data arrives.
                getPendingPayments()
            }

            dialog.show()
        }

        // Station details
        viewModel.stationDetailsData.observe(this) {
            hideLoader()
            selectedChargingStation?.let { station ->
                getStationImage(station)
            }
            // Station details carry the selected station's id; with no selection toString gives
            // "null".
            it.stationId = selectedChargingStation?.stationId.toString()
            stationDetails = it
        }

        // Station details for guest users
        viewModel.guestStationDetailsData.observe(this) {
            hideLoader()
            // Assumes a station is still selected when guest details arrive; if it was cleared in
            // between, the !! throws.
            getStationImage(selectedChargingStation!!)
            it.stationId = selectedChargingStation?.stationId.toString()
            stationDetails = it
        }

        // Station image
        viewModel.stationImageData.observe(this) {
            hideLoader()
            // Kept so later refreshes redraw the sheet with the same image, and so the expanded
            // state knows whether to show it; close resets it to empty.
            stationImageString = it
            selectedChargingStation?.let { station ->
                stationDetails?.let { details ->
                    showStationDetails(station, details, it)
                }
            }
        }

        viewModel.stationDetailsRefreshData.observe(this) {
            hideLoader()
            selectedChargingStation?.let { station ->
                stationDetails?.let { details ->
                    showStationDetails(station, details, stationImageString)
                }
            }
        }

        viewModel.chargerStatusData.observe(this) {
            hideLoader()
            selectedChargingStation?.let { station ->
                stationDetails?.let { details ->
                    showStationDetails(station, details, stationImageString)
                }
            }
        }

        // Preferred locations
        viewModel.preferredLocationsData.observe(this) {
            preferredLocations.clear()
            preferredLocations.addAll(it)
            hideLoader()
            showHomeBottomSheet()
        }

        // Active bookings
        viewModel.activeBookingsData.observe(this) {
            hideLoader()
            // No active bookings means charging can start, so pending payments are checked next;
            // any active booking blocks with a toast.
            if (it.bookings.isEmpty()) {
                isPaymentRequested = true
                getPendingPayments()
            } else {
                Toaster.show(requireActivity(), getMlString(R.string.ML_Charging_Already_In_Progress))
            }
        }

        // Connector command
        viewModel.connectorCommandData.observe(this) {
            hideLoader()
            val navigationHost = getNavigationHost()
            if (navigationHost != null) {
                val connector = selectedConnector
                val arguments = if (connector != null) {
                    InitiateChargingFragment.createArguments(it, connector)
                } else {
                    null
                }
                navigationHost.navigate("INITIATE_CHARGING", arguments)
            }
        }

        // Connector details
        viewModel.connectorDetailsData.observe(this) {
            hideLoader()
            if (it.status.equals("AVAILABLE", true)) {
                val extras2 = Bundle().apply {
                    putBoolean("IS_FOR_CHARGE_NOW", true)
                    putBoolean("ADD_TO_BACK_STACK", false)
                }
                // A single tariff with no selection required goes straight to CHARGE_NOW with that
                // tariff; otherwise the user picks a tariff. Both store the connector info first
                // so the next screen can read it.
                if (it.tariffs.size == 1 && !it.isTariffSelectionRequired) {
                    var tariffArguments: Bundle? = null
                    val tariff = it.tariffs.firstOrNull()
                    if (tariff != null) {
                        tariffArguments = WelteRenFragment.createArguments(tariff.toSummary(), true, false, true)
                    }
                    // putAll with null tariff arguments is a no-op; the size check above makes the
                    // first tariff non-null here.
                    extras2.putAll(tariffArguments)
                    PreferenceStore.save(
                        "EV_CONNECTOR_DETAILS", Gson().toJson(it.connectorInfo().toStoredData())
                    )
                    ScreenNavigator.openScreen(
                        requireContext(),
                        "CHARGE_NOW",
                        extras2
                    )
                } else {
                    PreferenceStore.save(
                        "EV_CONNECTOR_DETAILS", Gson().toJson(it.connectorInfo().toStoredData())
                    )
                    extras2.putAll(TariffSelectionFragment.createArguments())
                    ScreenNavigator.openScreen(
                        requireContext(),
                        "EV_TARIFF_SELECTION_CHARGE_NOW",
                        extras2
                    )
                }
            } else {
                Toaster.show(requireActivity(), getMlString(R.string.ML_Connector_Busy))
            }
        }

        viewModel.errorLiveData.observe(this) { error ->
            hideLoader()
            retryRequest(error.requestTag)
        }
    }

    @Suppress("BooleanLiteralArgument")
    fun showStationDetails(
        selectedFuelStation: EMChargingStationUpdated, stationDetails: EmChargingStationDetails, imageURL: String
    ) {
        bottomSheetBehavior?.peekHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 250f, GlobalAccess.getAppContext().resources.displayMetrics
        ).toInt()
        bottomSheetBehavior?.let {
            // An expanded sheet stays expanded; otherwise it drops to half at 56% of the height
            // with a 250 dp peek.
            if (it.state != BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        bottomSheetBehavior?.halfExpandedRatio = 0.56f

        bottomSheetController?.initializeStationDetailsBottomSheet(
            viewModel,
            LatLng(ChargingStationsFragment2.currentLatitude, ChargingStationsFragment2.currentLongitude),
            selectedFuelStation,
            stationDetails,
            imageURL,
            this
        )
    }

    override fun onCloseClick() {
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        listener?.onBackRequested()
    }

    inner class ModuleInstallListener : InstallStatusListener {
        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
            val progressInfo = update.progressInfo
            if (progressInfo != null) {
                // Progress percent is bytes done * 100 / total, e.g. 50 of 200 gives 25 and keeps
                // the loader; at 100 or more the loader hides.
                if ((progressInfo.bytesDownloaded * 100 / progressInfo.totalBytesToDownload).toInt() >= 100) {
                    hideLoader()
                } else {
                    showLoader()
                }
            }
            val installState = update.installState
            // At install states 3, 4 and 5 the loader hides and this listener is unregistered so
            // it gets no further updates.
            if (installState == 3 || installState == 4 || installState == 5) {
                hideLoader()
                moduleInstallClient.unregisterListener(this)
            }
        }
    }

    // ---- members of the smaller version (EmEVStationMapFragment.kt) ----
    private lateinit var mapRenderer: EmStationMapPainter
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

        binding!!.goBack.setOnClickListener(::onButtonClicked)
        binding!!.tvViewStation.setOnClickListener(::onButtonClicked)
        binding!!.chkFilter.setOnClickListener(::onButtonClicked)
        binding?.chkFilter?.visibility = View.VISIBLE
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
            stationClusterManager!!.addItem(it)
            stationClusterManager.cluster()

        }
        mapRenderer.updateMarkerPosition(LatLng(
            evCharging?.latitude?.toDouble()!!, evCharging.longitude.toDouble()), title, name, R.drawable.map_marker)

        mapRenderer.moveCamera()

    }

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


    private fun resumeStationRequest() {
        binding!!.goBack.visibility = if (isFirstResume) View.VISIBLE else GONE

        // Station data is re-requested on every resume, with a network check first.
        checkNetworkAndProceed(BasePickerFragment.REQ_SHOW_LOCATION_RESULT_FRAGMENT)


    }

    override fun fetchMapView() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        // Passes stationClusterManager before it is assigned two lines below; on the first map callback
        // that property is still uninitialized.
        mapRenderer = EmStationMapPainter(requireActivity(), stationClusterManager)
        mapRenderer.onMapReady(p0, false)
        stationClusterManager = ClusterManager(requireActivity(), googleMap)
        // This renderer is replaced by the cluster label renderer a few lines later, so the
        // painter only handles the map setup above.
        stationClusterManager.setRenderer(mapRenderer)
        val customClusterRenderer = ChargingClusterLabel(requireActivity(), googleMap, stationClusterManager)
        customClusterRenderer.converter = ChargingStationUpdateConverter()
        stationClusterManager.renderer = customClusterRenderer
        // Zoom is copied to the renderer before onCameraIdle so reclustering uses the current zoom
        // level.
        googleMap!!.setOnCameraIdleListener {
            val camera = googleMap!!.cameraPosition
            customClusterRenderer.zoomLevel = camera.zoom
            stationClusterManager.onCameraIdle()
        }
        googleMap?.setOnMarkerClickListener(stationClusterManager)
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
