/*
 * Shows EV charging stations as clustered markers on a Google map, with a draggable bottom sheet
 * that switches between a home mode (preferred places, search, banners) and a station-details
 * mode. Tapping a marker highlights it, clears the shared showMarkers flag and fetches the
 * station's details and then its image; the image observer hands both to
 * StationBottomSheetController. Booking taps, charge taps and QR scans of a connector go through
 * view-model requests, and the LiveData observers in setObservers open the next module.
 * errorLiveData retries a failing request once. A handler runnable asks the parent
 * ChargingStationsFragment2 every minute to refresh, and the parent pushes new lists back through
 * resetStations.
 */
package app.evcharging

import app.adapter.ItemTypeRegistry as AdapterDelegatesManager
import app.adapter.ItemAdapter as DelegateAdapter
import app.adapter.AdapterItem as ListItem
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
import com.pelnelio.tatapower.databinding.EmStationMapFragmentBinding
import common.BindingHolder
import app.core3.PendingPaymentsBottomsheetBinding as PendingPaymentBottomsheetBinding
import decoration.SpacingDecoration as SpaceItemDecoration
import app.booking.DirectionDetailsAdapterDelegate as DirectionsDelegate
import app.drawable.DrawableBuilder as ShapeDrawableBuilder
import livebus.Event
import analytics.Analytics as EventBus
import livebus.EventCallback
import app.evcharging.StationBottomSheetController.BookingActionListener
import charging.listener.ChangeCameraPosition
import charging.listener.PositionCallback
import app.evcharging.StationBottomSheetController.EvActionCallBack
import app.evcharging.StationBottomSheetController.GuestActionListener
import charging.listener.StatusListener as OnPlaceSelectedListener
import app.evcharging.StationBottomSheetController.PlaceActionListener
import app.evcharging.StationBottomSheetController.StationActionListener
import app.model2.ResourceStrings
import app.location.SavedPlace as PreferredLocationData
import app.attachment.MapTypeBottomSheet as MapTypeDialog
import markers.MarkerIcons
import app.booking3.ChargingStation as EmChargingStationDetails
import app.booking3.Booking as EvConnector
import app.booking3.PlaceResult as PlaceData
import org.json.JSONObject
import app.payment2.WalletBalance as PendingPayment
import app.permission.PermissionGroups
import app.config2.PreferenceStore
import app.text.TextLinkUtils
import app.dispatch.TariffOthersDetailsFragment
import app.util2.NumberFormatUtil
import app.util2.ModuleNavigator as ScreenNavigator
import app.util2.CustomSnackbar
import app.util2.gone
import app.util2.hasValue
import app.util2.hideKeyboard
import app.util2.showView as visible
import ev.charging.viewmodel.EvChargingViewModel as EvStationViewModel
import charging.listener.DefaultProfileUpdated
import charging.listener.RefreshToggleable
import charging.listener.StationsUpdatable
import app.map.cluster.ClusterIconProvider
import app.util2.ThemeUtils
import com.google.android.gms.maps.GoogleMap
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

/**
 * Map state is split between instance fields and the companion's showMarkers and lastMapZoom,
 * which every instance of this class shares.
 */
@Suppress("DEPRECATION")
class EmEVStationMapFragment : BaseMapFragment<EMChargingStationUpdated>(), StationActionListener,
    BookingActionListener, ClusterManager.OnClusterClickListener<EMChargingStationUpdated>, ClusterManager.OnClusterItemClickListener<EMChargingStationUpdated>,
    GoogleMap.OnCameraMoveStartedListener, PlaceActionListener, MapTypeDialog.MapTypeListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener,
    StationBottomSheetController.PlaceListener, StationBottomSheetController.StationListener,
    GoogleMap.OnMarkerClickListener, GuestActionListener, ChangeCameraPosition, StationsUpdatable,
    RefreshToggleable, DefaultProfileUpdated {

    /** The host of the map: closing the map asks it for the station list. */
    interface ChargingStationMapListener {
        fun onBackRequested()
        fun onStartRequested()
        fun onStopRequested()
    }

    /**
     * Taken from the parent fragment when it implements the interface, otherwise from the hosting
     * context. When neither does it stays null, and onCloseClick then only adjusts the sheet.
     */
    private var listener: ChargingStationMapListener? = null
    lateinit var viewModel: EvStationViewModel
    /**
     * Used by ModuleInstallListener to remove itself once an install reaches a final state.
     */
    lateinit var moduleInstallClient: ModuleInstallClient
    lateinit var barcodeScanner: GmsBarcodeScanner
    private var googleMap: GoogleMap? = null
    /**
     * The station whose marker is drawn highlighted, or null in home mode. The retries of the
     * details and image requests act only while it is set.
     */
    var selectedChargingStation: EMChargingStationUpdated? = null
    private var bottomSheetController: StationBottomSheetController? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set true when a station is highlighted and false on close. While true, reaching half height
     * does not report a collapse to the parent.
     */
    private var isSheetDismissed: Boolean = false

    private var stationDetails: EmChargingStationDetails? = null
    /**
     * JSON object from the last QR scan; getConnectorDetails reads ConnectorID and Chargerid from
     * it.
     */
    @JvmField var connectorJson: JSONObject? = null
    /**
     * Connector passed to InitiateChargingFragment when a booking response arrives; while it is
     * null that navigation gets null arguments.
     */
    private var selectedConnector: EvConnector? = null
    var paymentDetails: PendingPayment? = null
    /**
     * Marks which tap is waiting on the pending-payment check: onBookSlotClick sets
     * isWelteRenRequested and onWelteRenClick sets isChargeLaterRequested. Both flags clear when
     * the check ends, whether it shows a payment or an error.
     */
    private var isWelteRenRequested = false
    private var isChargeLaterRequested = false
    private var isPaymentRequested = false
    /**
     * Tags that have just been retried once; errorLiveData toggles them so a request is not
     * retried twice in a row.
     */
    private val retriedTags = HashSet<String?>()

    private var binding: EmStationMapFragmentBinding? = null

    // 1 = move started, 2 = idle, 3 = move canceled, 4 = moving
    private var mapState = 3
    /**
     * The stations currently drawn; updateChargingStations replaces its contents in place rather
     * than the list object.
     */
    var chargingStations: ArrayList<EMChargingStationUpdated> = arrayListOf()
    private var preferredLocations: ArrayList<PreferredLocationData> = arrayListOf()
    /**
     * Image string of the selected station. It stays empty until the image request answers and is
     * reset by close.
     */
    private var stationImageString = ""

    /**
     * Main-looper handler that runs refreshRunnable and its one-minute repeats.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val markerStyleProvider = object : MarkerStyleProvider<EMChargingStationUpdated> {
        override fun getMarkerBackground(item: EMChargingStationUpdated): Int = MarkerIcons.backgroundFor(item)
    }

    /**
     * Zoom 9 is the threshold, read at the start of the move. At 9 or above, clustering turns off
     * so each station has its own marker; below 9 it turns on and clusterManager.onCameraIdle
     * regroups. E.g. starting a move at 12 keeps markers separate, while starting at 7 groups
     * them.
     */
    override fun onCameraMoveStarted(reason: Int) {
        mapState = 1
        googleMap?.let {
            val position = it.cameraPosition
            if (position != null) {
                if (position.zoom >= 9.0f) {
                    setClusteringEnabled(false)
                } else {
                    setClusteringEnabled(true)
                    clusterManager?.onCameraIdle()
                }
            }
        }
    }

    /**
     * Marks the camera idle and stores the zoom in the shared lastMapZoom, which is null while
     * there is no map.
     */
    override fun onCameraIdle() {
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

    /**
     * Opens a maps directions URL with the station as destination. A missing coordinate becomes
     * 0.0, e.g. latitude 12.9 with no longitude gives daddr=12.9,0.0.
     */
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

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    override fun onPhoneNumberClick(text: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$text")
        startActivity(intent)
    }

    /**
     * Shows the station's turn directions in a bottom sheet, one row of view type 27 for each tag
     * in directionsData, or an empty list when that is null. Back does not dismiss it, but an
     * outside touch or the cross does. The cancel and directions buttons are hidden.
     */
    override fun onTurnDirectionsClick(data: EmChargingStationDetails) {
        val v = layoutInflater.inflate(R.layout.em_directions_bottomsheet, null)

        val dialog = BottomSheetDialog(requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        val llDirections: CardView? = dialog.findViewById(R.id.llDirections)
        if (llDirections != null) {
            styleCardView(llDirections)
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
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvDirections)
        }
        rcvDirections?.addItemDecoration(
            SpaceItemDecoration(
                GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_2dp).toInt(), 1
            )
        )

        val evChargerJourneyPlanInfo = data.directionsData
        evChargerJourneyPlanInfo?.run {
            tags.forEach {
                directionsList.add(DirectionsDelegate.MyAdapterDelegateModule.ModuleData(it))
            }
        }

        closeBottomSheet?.setOnClickListener {
            dialog.dismiss()
        }

        rcvDirections?.adapter = DelegateAdapter(directionsList, viewHolderFactory)

        dialog.show()
    }

    /**
     * Stores the station as JSON under EM_STATION_DETAILS for the next screen. A signed-in user
     * first goes through the pending-payment check, where a code-1000 error continues to charger
     * selection with IS_FOR_CHARGE_NOW false. A guest goes there at once with the same flag.
     */
    override fun onBookSlotClick(data: EmChargingStationDetails) {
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
            ScreenNavigator.openModule(
                requireContext(),
                "EV_CHARGER_SELECTION_CHARGE_NOW",
                Bundle().apply {
                    putBoolean("IS_FOR_CHARGE_NOW", false)
                }
            )
        }
    }

    /**
     * Same path as onBookSlotClick, but the flag set is isChargeLaterRequested. Charger selection
     * therefore opens with IS_FOR_CHARGE_NOW true, as it does straight away for a guest.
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
            ScreenNavigator.openModule(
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

    /**
     * Asks a guest to sign in. Back and outside touches do not close the sheet; only the cross or
     * a button does.
     */
    fun showRegisterBottomSheet() {
        val v = layoutInflater.inflate(R.layout.em_register_bottomsheet, null)

        val dialog = BottomSheetDialog(this.requireActivity())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val llRegister: CardView? = dialog.findViewById(R.id.llRegister)
        if (llRegister != null) {
            styleCardView(llRegister)
        }

        val btnSignIn: SCMButton? = dialog.findViewById(R.id.btnSignIn)
        val btnSignUp: SCMButton? = dialog.findViewById(R.id.btnSignUp)

        // Outlined button style: the card background colour as fill (or -1 if the attribute is not
        // a colour), a 4 px stroke in the theme colour and margin_4dp corners.
        btnSignUp?.apply {
            val drawableBuilder = ShapeDrawableBuilder()
            drawableBuilder.config.shape = 0
            drawableBuilder.cornerRadius(ThemeUtils.getDimensionPixelSize(R.dimen.margin_4dp))
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.scmCardBackgroundColor, typedValue, true)
            drawableBuilder.config.solidColor =
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            drawableBuilder.config.strokeColor = Color.parseColor(ThemeUtils.getThemeColor())
            drawableBuilder.config.strokeWidth = 4
            background = drawableBuilder.build()
        }

        btnSignUp?.setTextColor(Color.parseColor(ThemeUtils.getThemeColor()))

        btnSignIn?.setOnClickListener {
            dialog.dismiss()
            ScreenNavigator.openModule(requireContext(), "LOGIN", Bundle())
        }
        // The cast assumes btnSignIn sits in a LinearLayout; a different parent throws
        // ClassCastException. Weight 2 lets it take the row's width.
        btnSignIn?.layoutParams = btnSignIn?.layoutParams.run {
            this as LinearLayout.LayoutParams
            weight = 2f
            this
        }
        // The sign-up button is styled and given a click handler but hidden, so sign-in is the
        // only action shown.
        btnSignUp?.gone()
        btnSignUp?.setOnClickListener {
            dialog.dismiss()
            ScreenNavigator.openModule(requireContext(), "REGISTRATION", Bundle())
        }

        dialog.findViewById<IconTextView>(R.id.itvCross)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Asks a PositionCallback parent to return to the current location, and lowers a fully
     * expanded sheet to half height.
     */
    override fun onResetMap() {
        if (parentFragment is PositionCallback) {
            (parentFragment as PositionCallback).onPositionUpdate(
                ChargingStationsFragment2.currentLatitude, ChargingStationsFragment2.currentLongitude
            )
        }
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    /**
     * Forwards an "EV" event with no data to the communication listener; nothing happens if there
     * is no listener.
     */
    override fun onEvHomeClick() {
        getCommListener()?.apply {
            onEvent(
                "EV", null
            )
        }
    }

    /**
     * Zooms to 12 on the cluster's centre. Returning true stops the map's default cluster click
     * handling.
     */
    override fun onClusterClick(cluster: Cluster<EMChargingStationUpdated>?): Boolean {
        if (cluster != null) {
            val selectedCluster: Cluster<EMChargingStationUpdated> = cluster
            val markersList = ArrayList<EMChargingStationUpdated>()
            markersList.addAll(selectedCluster.items)
            selectedCluster.position
            moveCamera(map, selectedCluster.position, 12f)
        }
        return true
    }

    /**
     * Highlights the station, posts event 10 with "Clicked" and requests its details. The sheet
     * opens only after the details and then the image have arrived.
     */
    override fun onClusterItemClick(item: EMChargingStationUpdated?): Boolean {
        item?.let {
            highlightStation(it)
            EventBus.post(10, "Clicked")
            getStationDetails(it)
        }
        return true
    }

    /**
     * Reads the station from the marker's tag, falling back to the renderer's lookup. A
     * RemoteException from the tag is rethrown unchecked. A marker that is not a station is
     * ignored, but the click is still consumed.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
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
        return true
    }

    @Suppress("BooleanLiteralArgument")
    fun highlightStation(data: EMChargingStationUpdated) {
        data.latLng
        try {
            val previousStation = selectedChargingStation
            if (previousStation != null) {
                val previousMarker = clusterRenderer?.getMarker(previousStation)
                val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
                previousGroupedMarker?.zIndex = 0.0f
                previousMarker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        createMarkerBitmap(
                            MarkerIcons.backgroundFor(selectedChargingStation!!),
                            selectedChargingStation!!.availableConnectors,
                            selectedChargingStation!!.limitedAccessCharger == true,
                            false
                        )
                    )
                )
            }
            isSheetDismissed = true
            selectedChargingStation = data

            // Available stations get a labelled bitmap, with the limited-access variant passed true
            // for both flags; unavailable stations get a plain filled or empty point marker by
            // limited access. The resource ids are passed as they stand.
            val markerIcon = when {
                data.stationStatus.equals("Available", true) && data.limitedAccessCharger != true -> {
                    BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(R.drawable.em_available_marker, data.availableConnectors, true, false))
                }
                data.stationStatus.equals("Available", true) && data.limitedAccessCharger == true -> {
                    BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(R.drawable.em_available_fast_marker, data.availableConnectors, true, true))
                }
                data.limitedAccessCharger == true -> {
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.em_filled_point_marker))
                }
                else -> {
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.em_empty_point_marker))
                }
            }

            clusterRenderer?.let { it.getMarker(data)?.setIcon(markerIcon) }
            val marker = clusterRenderer?.getMarker(data)
            marker?.zIndex = 0.1f

            showMarkers = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves station mode: redraws the selected marker normally, clears the selection and the
     * image, sets showMarkers true, posts event 10 with "Closed" and shows the home sheet. With no
     * selection, only the reset steps run.
     */
    override fun close() {
        val previousStation = selectedChargingStation
        if (previousStation != null) {
            val previousMarker = clusterRenderer?.getMarker(previousStation)
            val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
            previousGroupedMarker?.zIndex = 0.0f

            previousMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(
                        MarkerIcons.backgroundFor(selectedChargingStation!!),
                        selectedChargingStation!!.availableConnectors,
                        selectedChargingStation!!.limitedAccessCharger == true,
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

    /**
     * close leaves the sheet half-expanded with a 30 dp peek. The next two lines override that to
     * collapsed with no peek, until the preferred locations come back and the home sheet is shown
     * again.
     */
    fun resetSelection() {
        close()
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        getPreferredLocations()
    }

    /**
     * The answer arrives in allActiveBookingsData, or with this tag in errorLiveData.
     */
    fun getAllActiveBookings() {
        showLoader()
        viewModel.apiClient.fetchActiveBookings("GET_ALL_ACTIVE_BOOKINGS")
    }

    /**
     * A station with no code sends nothing and shows no loader. Signed-in users are answered
     * through chargingStationDetailsData and guests through guestStationDetailsData; both
     * observers then request the image.
     */
    fun getStationDetails(data: EMChargingStationUpdated) {
        if (!data.stationCode.isNullOrEmpty()) {
            showLoader()
            if (SharedUser.isLoggedIn()) {
                viewModel.fetchChargingStationDetails(data.stationCode!!)
            } else {
                viewModel.apiClient.fetchGuestChargingStationDetails("GET_STATION_DETAILS_GUEST", data.stationCode!!)
            }
        }
    }

    fun getStationImage(selected: EMChargingStationUpdated) {
        if (!selected.stationCode.isNullOrEmpty()) {
            showLoader()
            viewModel.fetchChargingStationImage(selected.stationCode!!)
        }
    }

    /**
     * Before any scan connectorJson is null, so both ids are sent as the text "null"; a key
     * missing from the JSON gives an empty string.
     */
    fun getConnectorDetails() {
        showLoader()
        viewModel.apiClient.fetchConnectorDetails(
            "GET_CONNECTOR_DETAILS",
            connectorJson?.optString("ConnectorID").toString(),
            connectorJson?.optString("Chargerid").toString()
        )
    }

    // Repeats the request identified by the tag.
    fun retryRequest(tag: String?) {
        // Each tag re-sends its own request; GET_CHARGER_STATUS and unknown tags do nothing.
        // errorLiveData calls this once for a failing request; the same request failing again
        // after its retry is not retried.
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
                    // The BOOKING tag is reused, so if this retry fails too, retriedTags stops a
                    // second retry.
                    viewModel.apiClient.fetchConnectorDetails(
                        "GET_CONNECTOR_DETAILS_BOOKING", it.connectorId, it.evseId
                    )
                }
        }
    }

    /**
     * Zooms to 15 on the saved place and passes it to a listening parent as PlaceData, with its
     * attrName as name plus its address.
     */
    override fun onPreferredLocationClick(place: PreferredLocationData) {
        moveCamera(map, LatLng(place.latitude, place.longitude), 15f)
        if (parentFragment is OnPlaceSelectedListener) {
            val placeSelectedListener = parentFragment as OnPlaceSelectedListener
            val placeData = PlaceData()
            placeData.latitude = place.latitude
            placeData.longitude = place.longitude
            placeData.name = place.attrName
            placeData.address = place.address
            placeSelectedListener.onStatusChanged(placeData)
        }
    }

    /**
     * Same as a preferred place, but the search result is passed on unchanged.
     */
    override fun onPlaceSearchResult(placeData: PlaceData) {
        moveCamera(map, LatLng(placeData.latitude, placeData.longitude), 15f)
        if (parentFragment is OnPlaceSelectedListener) {
            (parentFragment as OnPlaceSelectedListener).onStatusChanged(placeData)
        }
    }

    /**
     * The answer arrives in pendingPaymentsData, or as a GET_PENDING_PAYMENTS error whose code
     * 1000 lets the waiting tap continue.
     */
    fun getPendingPayments() {
        showLoader()
        viewModel.fetchPendingPayments()
    }

    /**
     * The answer arrives in preferredLocationsData, which rebuilds the home sheet.
     */
    fun getPreferredLocations() {
        showLoader()
        viewModel.locationRepository.fetchPreferredLocation()
    }

    /**
     * Adds every station to the cluster manager and to a bounds builder. With zoom, a user who has
     * granted location permission goes to their position at 15, and anyone else to bounds covering
     * all stations. A null list adds nothing.
     */
    fun showStationsOnMap(stationsList: ArrayList<EMChargingStationUpdated>?, zoom: Boolean) {
        stationsList?.let {
            val builder = LatLngBounds.Builder()
            for (i in 0 until it.size) {
                builder.include(it[i].latLng)
                addClusterItem(it[i])
            }
            if (zoom) {
                if (PermissionGroups.requester.hasPermissions(requireActivity(), PermissionGroups.locationPermissions)) {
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
            clusterRenderer?.showText = true
            reclusterItems()
            reclusterItems()
        }
        map?.cameraPosition
    }

    /**
     * Home-mode size: a 30 dp peek (60 px at density 2) and a half height of 34% of the parent.
     * The controller fills the sheet with the preferred places and uses this fragment as both
     * callbacks.
     */
    fun showHomeBottomSheet() {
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
        val shapeBuilder = ShapeAppearanceModel.builder()
        shapeBuilder.setTopLeftCorner(0) { radius }
        shapeBuilder.setTopRightCorner(0) { radius }
        val shapeDrawable = MaterialShapeDrawable(shapeBuilder.build())
        // Without a context the fill colour is null. An attribute that is not a colour falls back
        // to -1, which is opaque white.
        val backgroundColor = context?.let {
            val typedValue = TypedValue()
            it.theme.resolveAttribute(R.attr.evDetailBackgroundColor, typedValue, true)
            ColorStateList.valueOf(
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            )
        }
        shapeDrawable.fillColor = backgroundColor
        // Elevation 30 lifts the sheet's shadow above the map.
        view.cardElevation = 30.0f
        view.background = shapeDrawable
        view.invalidate()
    }

    /**
     * Only a map with no parent fragment gets a centred title. The title is read from the
     * arguments under the translated ML_ChargingStations text as key, and is empty when absent.
     */
    override fun getToolbarData(): ToolbarViews.ToolbarConfig? {
        if (parentFragment == null) {
            val title = arguments?.getString(ResourceStrings.getResourceText(R.string.ML_ChargingStations), "")
            return ToolbarViews.ToolbarConfig.withCenterText(ToolbarViews.ToolbarConfig(), title ?: "")
        }
        return null
    }

    /**
     * Show stations if available
     */
    fun showStations(stationsList: ArrayList<EMChargingStationUpdated>?, zoom: Boolean) {
        // Old items are cleared and the cluster manager is set up again before new ones are added.
        // An empty or null list still runs cluster(), so the old markers disappear.
        clearClusterItems()
        map?.let { setupClusterManager(it) }

        if (stationsList.isNullOrEmpty()) {
            clusterManager?.cluster()
        } else {
            if (map != null) {
                showStationsOnMap(stationsList, zoom)
            }
        }
    }

    /**
     * Hiding the station list runs a refresh at once, and the runnable then repeats every minute;
     * showing the list stops it. Removing callbacks first keeps to a single repeating chain.
     */
    fun onStationListVisibilityChanged(isShow: Boolean) {
        GlobalAccess.instance!!
        if (!isShow) {
            handler.removeCallbacks(refreshRunnable)
            handler.post(refreshRunnable)
        } else {
            handler.removeCallbacks(refreshRunnable)
        }
    }

    /**
     * Events 14 and 23 are heard from attach to detach; eventListener handles them.
     */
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

    /**
     * The refresh stops with the view, since the runnable looks up child fragments.
     */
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
        // Stations saved as JSON under EM_CHARGING_STATIONS_DATA are drawn when the map loads. An
        // empty entry makes Gson return null, so the list starts empty.
        val listType = object : TypeToken<ArrayList<EMChargingStationUpdated>>() {}.type
        val savedStations: ArrayList<EMChargingStationUpdated>? = Gson().fromJson(
            PreferenceStore.getString("EM_CHARGING_STATIONS_DATA", ""), listType
        )
        chargingStations = savedStations ?: arrayListOf()

        // Without this argument the list starts empty.
        preferredLocations = arguments?.getParcelableArrayList<PreferredLocationData>(
            "com.pelnelio.scm.PREFERRED_LOCATION_DATA"
        ) ?: arrayListOf()

        initializeMap()

        // The sheet starts hidden with no peek, keeps its own height rather than fitting its
        // content, and half-expands to 34%. A signed-in user waits for preferred locations before
        // the home sheet appears; a guest sees it at once.
        val bottomSheet = binding!!.stationDetailsBottomSheet.rootView
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        context?.let { context ->
            bottomSheetController = StationBottomSheetController(
                context, childFragmentManager, bottomSheet, bottomSheetBehavior, this
            )
        }

        bottomSheetBehavior?.isFitToContents = false
        bottomSheetBehavior?.halfExpandedRatio = 0.34f

        // 24 dp is cut to whole pixels, e.g. 63 px at density 2.625.
        setBottomSheetBackground(
            binding!!.stationDetailsBottomSheet.rootView,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                GlobalAccess.getAppContext().resources.displayMetrics
            ).toInt().toFloat()
        )

        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        if (SharedUser.isLoggedIn()) {
            getPreferredLocations()
        } else {
            showHomeBottomSheet()
        }

        binding!!.apply {
            iconCurrentLocation.setOnClickListener {
                // Re-centres at zoom 15 on the position held by ChargingStationsFragment2.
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

    /**
     * Uses the Play services code scanner limited to QR codes, through its own client rather than
     * barcodeScanner. The raw value must parse as a JSON object; anything else is dropped without
     * notice. A failure shows its message, and cancelling hides the loader.
     */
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
                CustomSnackbar.show(requireActivity(), e.message ?: "")
            }
            .addOnCanceledListener {
                hideLoader()
            }
    }

    /**
     * On load, stores the map, listens to the four camera callbacks and centres at 15 on the
     * current position. It then draws the saved stations, zooming again, or clusters an empty map.
     * The first one-minute refresh is scheduled here.
     */
    override fun onMapLoaded() {
        val currentMap = map
        googleMap = currentMap
        currentMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap?.setOnCameraMoveStartedListener(this)
        googleMap?.setOnCameraIdleListener(this)
        googleMap?.setOnCameraMoveListener(this)
        googleMap?.setOnCameraMoveCanceledListener(this)
        clusterRenderer?.useStyledText = true
        moveCamera(
            map, LatLng(
                ChargingStationsFragment2.currentLatitude,
                ChargingStationsFragment2.currentLongitude
            ), 15f
        )
        clearClusterItems()
        map?.let { setupClusterManager(it) }

        if (map != null && chargingStations.isNotEmpty()) {
            showStationsOnMap(chargingStations, true)
        } else {
            clusterManager?.cluster()
        }

        handler.postDelayed(refreshRunnable, 60000L)
    }

    /**
     * Restarts the one-minute timer as a single chain, and tells the parent again if the sheet is
     * still fully expanded.
     */
    override fun onResume() {
        super.onResume()
        applyHeader()
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 60000L)
        GlobalAccess.instance!!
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

    /**
     * Draws cluster_item_view off screen into a bitmap with the given background drawable and
     * label text (callers pass availableConnectors). The third flag picks 16 sp text with
     * margin_10dp bottom padding over 12 sp; the fourth picks white text over black.
     * IconGenerator's own background is removed so only the view is drawn.
     */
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

    /**
     * The parent pushes a new station list through here, and optionally moves the camera.
     */
    override fun resetStations(stations: ArrayList<EMChargingStationUpdated>, moveCamera: Boolean) {
        updateChargingStations(stations, moveCamera)
    }

    override fun toggleRefresh(enabled: Boolean) {
        onStationListVisibilityChanged(enabled)
    }

    override fun resetBottomSheet() {
        resetSelection()
    }

    /**
     * Restores and clears the selection first, so close skips its own marker restore and only
     * resets the sheet. The list is then replaced in place, redrawn and the home sheet shown.
     */
    fun updateChargingStations(stationsList: ArrayList<EMChargingStationUpdated>?, isZoom: Boolean) {
        val previousStation = selectedChargingStation
        if (previousStation != null) {
            val previousMarker = clusterRenderer?.getMarker(previousStation)
            val previousGroupedMarker = clusterRenderer?.getMarker(selectedChargingStation!!)
            previousGroupedMarker?.zIndex = 0.0f

            previousMarker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    createMarkerBitmap(
                        MarkerIcons.backgroundFor(selectedChargingStation!!),
                        selectedChargingStation!!.availableConnectors,
                        selectedChargingStation!!.limitedAccessCharger == true,
                        false
                    )
                )
            )
        }
        selectedChargingStation = null
        showMarkers = true
        close()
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

    /** Station markers take the background of their status, as the marker style above. */
    override fun createClusterRenderer(): ClusterIconProvider<EMChargingStationUpdated> =
        ClusterIconProvider { MarkerIcons.backgroundFor(it) }

    /** The base draws markers through this when the map loads; onMapLoaded here draws them itself. */
    override fun setupMarkers() = showStations(chargingStations, false)

    /**
     * Only stores the chosen type in mapType.
     */
    override fun onMapTypeSelected(mapType: BaseMapFragment.MapType) {
        this.mapType = mapType
    }

    /**
     * Event 14 fetches preferred locations again; event 23 shows its data as a snackbar when the
     * data is a String. Other ids are ignored.
     */
    private val eventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            when (event.type) {
                14 -> getPreferredLocations()

                23 -> {
                    val message = event.data
                    if (message is String) {
                        CustomSnackbar.show(requireActivity(), message)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * The sheet's content follows both its state and showMarkers: true is home mode (filter,
     * search, banners) and false means a station is open.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    // A half expansion after a station was highlighted (isSheetDismissed true) is
                    // not reported. In home mode, the parent hears it as onSheetCollapsed.
                    if (!isSheetDismissed) {
                        if (showMarkers && parentFragment is EvActionCallBack) {
                            (parentFragment as EvActionCallBack).onSheetCollapsed()
                        }
                    }

                    binding!!.stationDetailsBottomSheet.apply {
                        val layOutageSearch = outageSearch as BindingHolder
                        setBottomSheetBackground(
                            rootView,
                            GlobalAccess.getAppContext().resources.getDimension(R.dimen.margin_24dp)
                                .toInt().toFloat()
                        )
                        // Home mode clears the search box, hides the place results and posts event
                        // 10 with "Closed". Station mode shows the chargers but hides usage and
                        // the image until the sheet is expanded.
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
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (showMarkers) {
                        if (parentFragment is EvActionCallBack) {
                            (parentFragment as EvActionCallBack).onSheetCollapsed()
                        }
                    } else {
                        // An open station's sheet cannot collapse; it is sent back to half height.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    binding!!.stationDetailsBottomSheet.apply {
                        val layOutageSearch = outageSearch as BindingHolder
                        setBottomSheetBackground(
                            rootView,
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
                    // Expanded squares the top corners and, in station mode, shows usage, chargers
                    // and the image when one was loaded. None of this runs unless the parent
                    // implements EvActionCallBack.
                    if (parentFragment is EvActionCallBack) {
                        (parentFragment as EvActionCallBack).onSheetExpanded()
                        binding!!.stationDetailsBottomSheet.apply {
                            setBottomSheetBackground(rootView, 0f)
                            if (!showMarkers) {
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
         * Shared by every instance: true in home mode, false while a station is highlighted.
         */
        var showMarkers: Boolean = true
        /**
         * Last idle zoom recorded by onCameraIdle, also shared by every instance.
         */
        var lastMapZoom: Float? = null

        fun newInstance(): EmEVStationMapFragment {
            return EmEVStationMapFragment()
        }
    }

    // Asks the parent to refresh the map every minute unless the filter screen is open.
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            // Skipped while EmChargingStationFilterFragment is added as a child. The next run is
            // scheduled in every case, so the chain continues until removeCallbacks.
            if (parentFragment is ChargingStationsFragment2) {
                val filterFragment =
                    childFragmentManager.findFragmentByTag("EmChargingStationFilterFragment")

                if (!(filterFragment != null && filterFragment.isAdded)) {
                    (parentFragment as ChargingStationsFragment2).refreshStations()
                }
            }
            handler.postDelayed(this, 60000L)
        }
    }

    override fun setObservers() {
        // Pending payment
        viewModel.pendingPaymentsData.observe(this) { payment ->
            hideLoader()
            // Fires for each pending payment, from a book or charge tap or after an empty
            // active-bookings answer. The dialog can be left only by the cross or Pay Now.
            paymentDetails = payment
            val dialogBinding = PendingPaymentBottomsheetBinding.inflate(layoutInflater)

            val dialog = BottomSheetDialog(
                requireActivity()
            )

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.setContentView(dialogBinding.rootView as View)
            dialog.setCancelable(false)

            dialog.setCanceledOnTouchOutside(false)
            styleCardView(dialogBinding.cardView as CardView)

            (dialogBinding.tvTitle as TextView).text = getMlString(R.string.ML_Payment_Pending)
            (dialogBinding.tvMessage as TextView).text = getMlString(R.string.ML_Pending_Payment_Info).replace(
                "[amount]", NumberFormatUtil.formatAmount(paymentDetails?.amount.orEmpty(), 2), false
            )

            // The amount, formatted with two decimals, is placed in the message and styled as a
            // link within it.
            TextLinkUtils.applyLinkSpan(
                dialogBinding.tvMessage as TextView,
                (dialogBinding.tvMessage as TextView).text.toString(),
                NumberFormatUtil.formatAmount(paymentDetails?.amount.orEmpty(), 2)
            )

            (dialogBinding.btnDone as SCMButton).text = getMlString(R.string.ML_Pay_Now)

            (dialogBinding.itvCross as View).setOnClickListener { dialog.dismiss() }

            (dialogBinding.btnDone as SCMButton).setOnClickListener {
                dialog.dismiss()
                isPaymentRequested = true
                // Pay Now opens the pending payments screen with this payment.
                ScreenNavigator.openModule(
                    requireContext(),
                    "EV_PENDING_PAYMENTS",
                    Bundle().apply { putParcelable("EXTRA_PENDING_PAYMENT_DATA", payment) }
                )
            }
            // The tapped book or charge waits for the payment; a later tap asks again.
            isWelteRenRequested = false
            isChargeLaterRequested = false

            dialog.show()
        }

        // Station details
        viewModel.chargingStationDetailsData.observe(this) {
            // The details are kept, tagged with the selected station's code ("null" with no
            // selection), and the image is requested. The sheet opens only when the image observer
            // runs.
            hideLoader()
            selectedChargingStation?.let { station ->
                getStationImage(station)
            }
            it.locationId = selectedChargingStation?.stationCode.toString()
            stationDetails = it
        }

        // Station details for guest users
        viewModel.guestStationDetailsData.observe(this) {
            hideLoader()
            // Same chain for guests, answered by the guest details request.
            getStationImage(selectedChargingStation!!)
            it.locationId = selectedChargingStation?.stationCode.toString()
            stationDetails = it
        }

        // Station image
        viewModel.chargingStationImageData.observe(this) {
            // The image is always kept; the sheet is shown only when a station is selected and its
            // details are held.
            hideLoader()
            stationImageString = it
            selectedChargingStation?.let { station ->
                stationDetails?.let { details ->
                    showStationDetails(station, details, it)
                }
            }
        }

        // A details refresh, like a charger status answer, redraws the sheet with the details and
        // image already held.
        viewModel.refreshStationDetailsData.observe(this) {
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
            // The list is refilled in place because the same object was handed to the controller
            // by showHomeBottomSheet.
            preferredLocations.clear()
            preferredLocations.addAll(it)
            hideLoader()
            showHomeBottomSheet()
        }

        // Active bookings
        viewModel.allActiveBookingsData.observe(this) {
            hideLoader()
            // With no active bookings, the pending-payment check runs; with any booking, a
            // snackbar says charging is already in progress.
            if (it.bookings.isEmpty()) {
                isPaymentRequested = true
                getPendingPayments()
            } else {
                CustomSnackbar.show(requireActivity(), getMlString(R.string.ML_Charging_Already_In_Progress))
            }
        }

        // Connector command
        viewModel.connectorBookingData.observe(this) {
            hideLoader()
            // INITIATE_CHARGING carries the response and the selected connector, or null arguments
            // when no connector is selected. Nothing happens without a host listener.
            val navigationHost = getCommListener()
            if (navigationHost != null) {
                val connector = selectedConnector
                val arguments = if (connector != null) {
                    InitiateChargingFragment.Factory.createArguments(it, connector)
                } else {
                    null
                }
                navigationHost.onEvent("INITIATE_CHARGING", arguments)
            }
        }

        // Connector details
        viewModel.connectorDetailsData.observe(this) {
            hideLoader()
            // Only a connector whose status is AVAILABLE, in any case, goes on. Exactly one tariff
            // with no discounts opens CHARGE_NOW with that tariff; two tariffs, or one tariff with
            // discounts, open tariff selection. Both paths first save the session info JSON under
            // EV_CONNECTOR_DETAILS.
            if (it.status.equals("AVAILABLE", true)) {
                val extras2 = Bundle().apply {
                    putBoolean("IS_FOR_CHARGE_NOW", true)
                    putBoolean("ADD_TO_BACK_STACK", false)
                }
                if (it.tariffs.size == 1 && !it.hasDiscounts) {
                    var tariffArguments: Bundle? = null
                    // The size check guarantees one tariff here, so tariffArguments is set before
                    // putAll.
                    val tariff = it.tariffs.firstOrNull()
                    if (tariff != null) {
                        tariffArguments = WelteRenFragment.createArguments(tariff.toSummary(), true, false, true)
                    }
                    extras2.putAll(tariffArguments)
                    PreferenceStore.save(
                        "EV_CONNECTOR_DETAILS", Gson().toJson(it.toChargerDetails().toSessionInfo())
                    )
                    ScreenNavigator.openModule(
                        requireContext(),
                        "CHARGE_NOW",
                        extras2
                    )
                } else {
                    PreferenceStore.save(
                        "EV_CONNECTOR_DETAILS", Gson().toJson(it.toChargerDetails().toSessionInfo())
                    )
                    extras2.putAll(TariffOthersDetailsFragment.Companion.createArguments(false, true, 0))
                    ScreenNavigator.openModule(
                        requireContext(),
                        "EV_TARIFF_SELECTION_CHARGE_NOW",
                        extras2
                    )
                }
            } else {
                CustomSnackbar.show(requireActivity(), getMlString(R.string.ML_Connector_Busy))
            }
        }

        viewModel.errorLiveData.observe(this) { error ->
            hideLoader()
            // Code 1000 on pending payments means nothing is pending: the tapped book or charge
            // goes on to charger selection, as it does for guests.
            if (error.requestTag == "GET_PENDING_PAYMENTS") {
                if (error.statusCode == 1000 && (isWelteRenRequested || isChargeLaterRequested)) {
                    ScreenNavigator.openModule(
                        requireContext(),
                        "EV_CHARGER_SELECTION_CHARGE_NOW",
                        Bundle().apply { putBoolean("IS_FOR_CHARGE_NOW", isChargeLaterRequested) }
                    )
                }
                // Both flags clear on any pending-payment error, so a later tap starts the check
                // afresh.
                isWelteRenRequested = false
                isChargeLaterRequested = false
            }
            // Works as a toggle per tag. A first failure adds the tag and retries; if the retry
            // fails, the tag is removed and nothing is sent; a third failure retries again. E.g.
            // GET_CONNECTOR_DETAILS fails, retries, fails: it stops there.
            if (!retriedTags.remove(error.requestTag)) {
                retriedTags.add(error.requestTag)
                retryRequest(error.requestTag)
            }
        }
    }

    /**
     * Station-mode size: a 250 dp peek and half height at 56%, with a fully expanded sheet left
     * expanded. The controller fills the sheet with the station, its details, the image string and
     * the current position.
     */
    @Suppress("BooleanLiteralArgument")
    fun showStationDetails(
        selectedFuelStation: EMChargingStationUpdated, stationDetails: EmChargingStationDetails, imageURL: String
    ) {
        bottomSheetBehavior?.peekHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 250f, GlobalAccess.getAppContext().resources.displayMetrics
        ).toInt()
        bottomSheetBehavior?.let {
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

    /**
     * Lowers a fully expanded sheet to half height, then asks the host to go back, which the
     * interface describes as asking for the station list.
     */
    override fun onCloseClick() {
        bottomSheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        listener?.onBackRequested()
    }

    /**
     * Shows the loader while a module downloads and hides it at 100%; e.g. 512 of 1024 bytes gives
     * 50, so the loader stays. Install states 3, 4 and 5 hide the loader and remove this listener
     * from moduleInstallClient.
     */
    inner class ModuleInstallListener : InstallStatusListener {
        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
            val progressInfo = update.progressInfo
            if (progressInfo != null) {
                if ((progressInfo.bytesDownloaded * 100 / progressInfo.totalBytesToDownload).toInt() >= 100) {
                    hideLoader()
                } else {
                    showLoader()
                }
            }
            val installState = update.installState
            if (installState == 3 || installState == 4 || installState == 5) {
                hideLoader()
                moduleInstallClient.unregisterListener(this)
            }
        }
    }
}
