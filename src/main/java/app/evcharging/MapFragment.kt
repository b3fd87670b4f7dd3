/*
 * Shows the connectors of the first charging station returned for a housing-society profile and
 * starts charge-now, tariff-selection or advance-booking flows from them. Load methods show the
 * loader and ask the view model or its clients for data. The observers registered in onReset hide
 * the loader, keep results in the bookings, stationDetails and connectorGroups fields, and rebuild
 * the RecyclerView. A QR scan parses the code as JSON into connectorJson and requests that
 * connector, which then leads to a charging screen or a busy message. A main-looper handler
 * reloads the station list every 60 seconds while the fragment is resumed, and handleAction lets a
 * retry re-run a request by its action name. The view model must be created in onRefresh before
 * onReset registers observers, since it is a lateinit property.
 */
package app.evcharging

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.cardview.widget.CardView
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BaseBottomSheetFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.booking4.BookingCancellationPolicyDialogFragment
import app.feedback2.WelteRenFragment
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmHousingSocietyFragmentBinding
import app.core3.PendingPaymentsBottomsheetBinding
import app.booking.ConnectorsAvailabilityAdapterDelegate
import connectors.ConnectorsAvailabilityHeaderDelegate
import connectors.ConnectorsAvailabilityHeaderModule
import app.booking.ConnectorsAvailabilityAdapterDelegate.ConnectorsAvailabilityModule
import decoration.SpacingDecoration
import analytics.Analytics
import livebus.EventCallback
import org.json.JSONException
import org.json.JSONObject
import app.config2.PreferenceStore
import app.immutable.ProfileManager
import app.booking3.ChargingStation
import app.booking3.ConnectorsAvailabilityData
import app.booking3.EvseStation
import app.model2.LocalizedStrings
import app.dispatch.TariffOthersDetailsFragment
import app.text.TextLinkUtils
import app.util2.CustomSnackbar
import app.util2.ModuleNavigator
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import app.util2.parseDoubleOrDefault
import app.util2.setGone
import app.util2.showView
import ev.charging.viewmodel.EvChargingViewModel
import app.payment2.WalletBalance

/**
 * Fragment responsible for EV charging within housing societies.
 *
 * This fragment retrieves and displays charging stations,
 * allows QR code scanning to fetch connector details, manages booking flows,
 * advance booking information retrieval, pending payments handling,
 * and navigation to charging sessions.
 *
 * The class also implements periodic data refresh and event registration.
 */
class MapFragment : BaseBottomSheetFragment() {

    /**
     * Companion object holding static utility methods.
     */
    companion object {

        /**
         * Starts QR code scanning using Google Play Services barcode scanner.
         *
         * @param fragment Active fragment instance used for context and callbacks.
         */
        @JvmStatic
        fun startBarcodeScan(fragment: MapFragment) {

            // Only QR codes are accepted, so only QR payloads reach the success listener below.
            val options = GmsBarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()

            // A new scanner client is built for each scan from these options; the barcodeScanner
            // field created in onCreate is not used here.
            val scanner = GmsBarcodeScanning.getClient(fragment.requireContext(), options)

            // The outcome arrives through one of the success, cancel or failure listeners, which
            // Task runs on the main thread by default.
            scanner.startScan()
                .addOnSuccessListener { barcode ->
                    barcode.rawValue?.let {
                        // The raw value must parse as a JSON object. A null raw value skips this
                        // block and leaves the loader as it is.
                        try {
                            // connectorJson is stored before the request because
                            // loadConnectorDetails reads the ids from the field rather than from a
                            // parameter.
                            fragment.connectorJson = JSONObject(it)
                            fragment.loadConnectorDetails()
                        } catch (e: JSONException) {
                            // QR content that is not JSON ends the flow here, with no request and
                            // no message.
                            fragment.hideLoader()
                        }
                    }
                }
                .addOnCanceledListener {
                    // A cancel and a failure both only clear the loader, without a message.
                    fragment.hideLoader()
                }
                .addOnFailureListener {
                    fragment.hideLoader()
                }
        }
    }

    /**
     * Assigned in onRefresh. Every load method and observer dereferences it, so it must be set
     * before any of them run.
     */
    lateinit var viewModel: EvChargingViewModel
    /**
     * The active-bookings and station-details observers dismiss it once their data arrives, if it
     * is showing.
     */
    @JvmField var loadingDialog: BottomSheetDialog? = null
    /**
     * Last station detail received. The connector actions save it as JSON under
     * EM_STATION_DETAILS, and its connectors feed connectorGroups.
     */
    @JvmField var stationDetails: ChargingStation? = null
    /**
     * Created in onCreate. ModuleInstallProgressListener unregisters itself from it when an
     * install reaches a final state.
     */
    lateinit var moduleInstallClient: ModuleInstallClient
    @JvmField var barcodeScanner: GmsBarcodeScanner? = null
    /**
     * Payload of the last scanned QR code, read by loadConnectorDetails.
     */
    @JvmField var connectorJson: JSONObject? = null
    /**
     * Connector chosen for advance booking. loadAdvanceBookingInfo does nothing while this is
     * null, so a retry of that request works only after onSecondary has set it.
     */
    @JvmField var selectedConnector: EvseStation? = null
    /**
     * Latest pending-payment record. Its amount string is parsed with 0.0 as the fallback.
     */
    private var pendingPayment: WalletBalance? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! uses assume that observers
     * and listeners fire only between those two calls.
     */
    private var binding: EmHousingSocietyFragmentBinding? = null
    /**
     * Bound to the main looper, so the periodic reloads run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stations from the last list response. Each response replaces the whole list, and only the
     * first entry is ever loaded in detail.
     */
    private val bookings = arrayListOf<EMChargingStationUpdated>()
    /**
     * Rebuilt on every station-detail update as three groups in a fixed order. The click listener
     * indexes it with the adapter position minus one, because the header takes position 0.
     */
    private val connectorGroups = arrayListOf<ConnectorsAvailabilityData>()

    /**
     * Lazily loads a map of profile ID to profile type.
     */
    private val lazyMap: Map<String, String> by lazy {
        // The first read waits for ProfileMapProvider's background load to finish; later reads
        // reuse the same map.
        ProfileMapProvider.load()
    }

    /**
     * Listener handling primary, secondary, and tertiary actions from connector list items.
     * Launches different charging flows based on connector tariff and availability.
     */
    private val connectorActionListener = object : ItemActionCallback {

        /**
         * Handles primary action button click (charge now).
         *
         * @param item Selected EV station connector.
         */
        override fun onPrimary(item: EvseStation) {

            // IS_FOR_CHARGE_NOW is forwarded only in the tariff-selection branch. The direct
            // charge-now branch passes the WelteRen arguments instead.
            val bundle = Bundle()
            bundle.putBoolean("IS_FOR_CHARGE_NOW", true)

            // A connector with exactly one tariff and no discount skips tariff selection. For
            // example, one tariff with discountAvailable false goes straight to CHARGE_NOW, while
            // two tariffs, or one discounted tariff, go to tariff selection.
            if (item.tariffs.size == 1 && !item.discountAvailable) {

                // The arguments are null when stationDetails is null, and CHARGE_NOW is then
                // opened without them. item.tariffs.first() relies on the size check above.
                val arguments: Bundle? = stationDetails?.let {
                    WelteRenFragment.createArguments(
                        item.tariffs.first().toSummary(), true, false, false
                    )
                }

                ModuleNavigator.INSTANCE.openModule(requireContext(), "CHARGE_NOW", arguments)
                // Station and connector are saved as JSON in PreferenceStore under fixed keys. In
                // this branch they are written after openModule is called.
                PreferenceStore.put(
                    "EM_STATION_DETAILS",
                    Gson().toJson(stationDetails)
                )

                PreferenceStore.put(
                    "EV_CONNECTOR_DETAILS",
                    Gson().toJson(item.toSessionInfo())
                )

            } else {
                PreferenceStore.put(
                    "EM_STATION_DETAILS",
                    Gson().toJson(stationDetails)
                )

                PreferenceStore.put(
                    "EV_CONNECTOR_DETAILS",
                    Gson().toJson(item.toSessionInfo())
                )

                bundle.putBoolean("ADD_TO_BACK_STACK", false)

                // Bundle.putAll runs after the flags are set, so any same-named keys in these
                // arguments overwrite IS_FOR_CHARGE_NOW or ADD_TO_BACK_STACK.
                bundle.putAll(
                    TariffOthersDetailsFragment.Companion.createArguments(
                        true,
                        false, 0
                    )
                )

                ModuleNavigator.INSTANCE.openModule(
                    requireContext(),
                    "EV_TARIFF_SELECTION_CHARGE_NOW",
                    bundle
                )
            }
        }

        /**
         * Handles secondary action (advance booking).
         *
         * @param item Selected EV station connector.
         */
        override fun onSecondary(item: EvseStation) {

            val bundle = Bundle()
            bundle.putBoolean("IS_FOR_CHARGE_NOW", false)

            // The connector is kept in a field so handleAction can re-run the request after a
            // connection failure. The result arrives in the advanceBookingInfoData observer, which
            // shows the cancellation-policy dialog.
            selectedConnector = item
            loadAdvanceBookingInfo()
        }

        /**
         * Handles tertiary action.
         *
         * @param item Selected EV station connector.
         */
        override fun onTertiary(item: EvseStation) {

            // Everything in this block depends on stationDetails. When it is null, nothing is
            // saved and CHARGE_NOW opens with null arguments.
            val arguments = stationDetails?.let {

                PreferenceStore.put(
                    "EM_STATION_DETAILS",
                    Gson().toJson(it)
                )

                PreferenceStore.put(
                    "EV_CONNECTOR_DETAILS",
                    Gson().toJson(item.toSessionInfo())
                )

                // Uses the same first-tariff summary as the primary path but with the third flag
                // set to true. It expects at least one tariff, because first() throws on an empty
                // list.
                WelteRenFragment.createArguments(
                    item.tariffs.first().toSummary(), true, true, false
                )
            }

            ModuleNavigator.INSTANCE.openModule(requireContext(), "CHARGE_NOW", arguments)
        }
    }

    /**
     * Handles connector group header clicks and updates visibility state.
     */
    private val connectorClickListener =
        object : ConnectorsAvailabilityAdapterDelegate.OnConnectorClickListener {

            // position is the adapter position of the clicked group row.
            override fun onConnectorClick(position: Int) {

                // A -1 position, such as RecyclerView's NO_POSITION, is ignored so that
                // connectorGroups is never indexed at -2.
                if (position == -1) return

                // Position 1 maps to connectorGroups[0] because the station header holds position
                // 0. The line flips that group's hideShow flag.
                connectorGroups[position - 1].hideShow =
                    !connectorGroups[position - 1].hideShow

                // Only the clicked row is rebound. Change animations are turned off in
                // onViewCreated, so the row redraws without a crossfade.
                binding!!.rcvConnectors.adapter?.notifyItemChanged(position)

                // This is the last adapter index, for example 3 for a header plus three groups.
                // With no adapter it falls back to 0, and no scroll happens.
                val hiddenPosition = binding!!.rcvConnectors.adapter?.itemCount?.minus(1) ?: 0

                if (hiddenPosition > 0) {
                    // Scrolls to the last row, not to the clicked one.
                    binding!!.rcvConnectors.smoothScrollToPosition(hiddenPosition)
                }
            }
        }

    /**
     * Event listener that reloads the charging station details.
     */
    private val eventListener = object : EventCallback() {
        // Any event for this registration reloads the details of the first station in bookings.
        // When bookings is empty, nothing happens.
        override fun onEvent(event: livebus.Event) {
            loadChargingStationDetails()
        }
    }

    /**
     * Registers the event listener when fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with id 20 here and removed with the same id and listener in onDetach, so
        // events reach the fragment from attach to detach.
        Analytics.register(20, this, eventListener)
    }

    /**
     * Initializes module installer and barcode scanner client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both clients need a Context and are created once per fragment instance.
        moduleInstallClient = ModuleInstall.getClient(requireContext())
        barcodeScanner = GmsBarcodeScanning.getClient(requireContext())
    }

    /**
     * Inflates layout and initializes view binding references.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.em_housing_society_fragment, container, false)

        // Kept in a field so later callbacks can reach the views; it is cleared in onDestroyView.
        binding = EmHousingSocietyFragmentBinding.bind(rootView)

        return binding?.root
    }

    /**
     * Cleans up UI resources and stops periodic refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the refresh chain before the binding is cleared, since a pending run would start a
        // reload whose observers use binding!!.
        handler.removeCallbacks(refresh)
        binding = null
    }

    /**
     * Unregisters the event listener when fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()

        Analytics.unregister(20, eventListener)
    }

    /**
     * Pauses periodic update runnable.
     */
    override fun onPause() {
        super.onPause()

        // The 60-second reload pauses while the fragment is not resumed.
        handler.removeCallbacks(refresh)
    }

    /**
     * Resumes periodic update runnable every 60 seconds.
     */
    override fun onResume() {
        super.onResume()

        // Removing the callback first keeps only one pending refresh, so repeated resumes do not
        // stack chains of reloads.
        handler.removeCallbacks(refresh)
        // The first periodic reload runs one minute after resume, not at once.
        handler.postDelayed(refresh, 60000)
    }

    /**
     * Performs additional setup after view creation.
     * Loads charging stations, sets up RecyclerView,
     * and initializes refresh indicators.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.clNoConnectors.tvNoConnectors.text =
            getMlString(R.string.ML_No_Chargers_Housing_Society)

        // Needs viewModel to be set already. The result arrives in the chargingStationsData
        // observer.
        loadChargingStations()

        binding!!.rcvConnectors.apply {

            layoutManager = LinearLayoutManager(this@MapFragment.context)

            // The spacing comes from the 16dp dimension, truncated to whole pixels by toInt().
            addItemDecoration(
                SpacingDecoration(
                    GlobalAccess.instance.resources.getDimension(
                        R.dimen.margin_16dp
                    ).toInt(),
                    1
                )
            )

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding!!.btnScanQR.setOnClickListener {
            // Starts the QR flow. Its result travels through connectorJson and
            // loadConnectorDetails.
            startBarcodeScan(this)
        }

        // The colors come from theme hex strings. Color.parseColor throws IllegalArgumentException
        // if a string is not a valid color.
        binding!!.srlConnectorDetails.setColorSchemeColors(
            Color.parseColor(ThemeUtils.instance.getButtonColorHex()),
            Color.parseColor(ThemeUtils.instance.getThemeColorHex()),
            Color.parseColor(ThemeUtils.instance.getButtonColorHex())
        )

        binding!!.srlConnectorDetails.setOnRefreshListener {
            // The pull indicator is turned off at once, and progress is shown by the loader that
            // loadChargingStations starts.
            binding?.srlConnectorDetails?.isRefreshing = false
            loadChargingStations()
        }
    }

    /**
     * Configures header toolbar configuration for UI display.
     */
    override fun getHeaderConfig(): ToolbarConfig {

        // The header callback reacts only to SET_IN_BACKGROUND and ignores other strings.
        return buildAddressHeaderDefaults(
            true,
            ProfileManager.instance.currentProfile()
        ) {
            if (it == "SET_IN_BACKGROUND") setInBackground()
        }
    }

    /**
     * Registers observers for LiveData from ViewModel.
     * Handles UI updates for booking, charging status
     * and pending payments.
     */
    override fun onReset() {

        // Observers use the fragment as their lifecycle owner, so they stay active for the
        // fragment's lifetime rather than per view. Each pending-payment update builds and shows a
        // new bottom sheet.
        viewModel.pendingPaymentsData.observe(this) {
            hideLoader()

            pendingPayment = it

            val pendingBinding =
                PendingPaymentsBottomsheetBinding.inflate(layoutInflater)

            val pendingPaymentsBottomsheet =
                BottomSheetDialog(requireActivity())

            pendingPaymentsBottomsheet.window?.setBackgroundDrawableResource(android.R.color.transparent)
            pendingPaymentsBottomsheet.setContentView(pendingBinding.rootView as View)
            // Back presses and outside taps cannot close the sheet. Only the cross icon and the
            // Link Wallet button dismiss it.
            pendingPaymentsBottomsheet.setCancelable(false)
            pendingPaymentsBottomsheet.setCanceledOnTouchOutside(false)

            styleCardView(pendingBinding.cardView as CardView)

            (pendingBinding.tvTitle as SCMTextView).text =
                getMlString(R.string.ML_Payment_Pending)

            (pendingBinding.tvMessage as SCMTextView).text =
                getMlString(R.string.ML_Pending_Payment_Info).replace(
                    "[amount]",
                    NumberFormatUtil.formatAmount(
                        pendingPayment?.amount.parseDoubleOrDefault(0.0).toString(),
                        2
                    ),
                    false
                )

            // applyLinkSpan receives the full message and the same two-decimal amount that
            // replaced [amount] above. That amount falls back to 0.0 when it is missing or cannot
            // be parsed.
            TextLinkUtils.applyLinkSpan(
                pendingBinding.tvMessage as SCMTextView,
                (pendingBinding.tvMessage as SCMTextView).text.toString(),
                NumberFormatUtil.formatAmount(
                    pendingPayment?.amount.parseDoubleOrDefault(0.0).toString(),
                    2
                )
            )

            (pendingBinding.btnDone as SCMButton).text =
                getMlString(R.string.ML_Link_Wallet)

            (pendingBinding.itvCross as IconTextView).setOnClickListener {
                pendingPaymentsBottomsheet.dismiss()
            }

            (pendingBinding.btnDone as SCMButton).setOnClickListener {
                // In this class the Link Wallet button only dismisses the sheet.
                pendingPaymentsBottomsheet.dismiss()
            }

            pendingPaymentsBottomsheet.show()
        }

        // Arrives after loadAdvanceBookingInfo. The received policy fills the dialog, and
        // BookingDetailsCallback gets both the fragment and that data.
        viewModel.advanceBookingInfoData.observe(this) {

            hideLoader()

            val dialog =
                BookingCancellationPolicyDialogFragment.Builder()

            dialog.setPageTitle(
                LocalizedStrings.getResourceText(R.string.ML_Booking_And_Cancellation_Policy))

            dialog.setDialogButtonTitle(
                LocalizedStrings.getResourceText(R.string.ML_OK_Got_It))

            dialog.setCancellationPolicy(it)

            dialog.show(childFragmentManager, callback = BookingDetailsCallback(this, it))
        }

        viewModel.chargingStationsData.observe(this) {

            hideLoader()

            // The list is cleared first, so bookings always mirrors the latest response.
            bookings.clear()
            bookings.addAll(it)

            if (bookings.isNotEmpty()) {
                // Details of bookings[0] are requested next, and their arrival builds the
                // connector list.
                loadChargingStationDetails()
            } else {
                // An empty station list shows the no-chargers message and hides the connector
                // list.
                binding!!.clNoConnectors.root.showView()
                binding!!.rlConnectors.setGone()
            }
        }

        viewModel.allActiveBookingsData.observe(this) {

            hideLoader()

            // Charging state is requested only when there are no active bookings. The loader is
            // shown again because this starts a new request.
            if (it.activeBookings.isEmpty()) {
                showLoader()
                viewModel.chargingStateRequest()
            } else {
                CustomSnackbar.show(
                    requireActivity(),
                    getMlString(R.string.ML_Charging_Already_In_Progress)
                )
            }

            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }

        viewModel.connectorDetailsData.observe(this) {

            hideLoader()

            // The status is compared ignoring case, so "available" also matches. Any other status
            // shows the busy snackbar.
            if (it.status.equals("AVAILABLE", true)) {

                val bundle = Bundle()
                bundle.putBoolean("IS_FOR_CHARGE_NOW", true)
                bundle.putBoolean("ADD_TO_BACK_STACK", false)

                // Same rule as onPrimary, but it uses the response's hasDiscounts field and sets
                // the last WelteRen flag to true.
                if (it.tariffs.size == 1 && !it.hasDiscounts) {

                    val arguments = it.tariffs.firstOrNull()?.let { tariff ->
                        WelteRenFragment.createArguments(
                            tariff.toSummary(), true, false, true
                        )
                    }
                    bundle.putAll(arguments)

                    PreferenceStore.put(
                        "EV_CONNECTOR_DETAILS",
                        Gson().toJson(it.toChargerDetails().toSessionInfo())
                    )

                    // Navigation here goes through the comm listener rather than ModuleNavigator.
                    // If there is no listener, nothing happens.
                    getCommListener()?.onEvent("CHARGE_NOW", bundle)

                } else {

                    PreferenceStore.put(
                        "EV_CONNECTOR_DETAILS",
                        Gson().toJson(it.toChargerDetails().toSessionInfo())
                    )

                    // The flags here are false, true, unlike the true, false used when tariff
                    // selection is opened from the connector list.
                    bundle.putAll(
                        TariffOthersDetailsFragment.Companion.createArguments(
                            false,
                            true, 0
                        )
                    )

                    getCommListener()?.onEvent(
                        "EV_TARIFF_SELECTION_CHARGE_NOW", bundle
                    )
                }
            } else {
                CustomSnackbar.show(
                    requireActivity(),
                    getMlString(R.string.ML_Connector_Busy)
                )
            }
        }

        viewModel.chargerStatusData.observe(this) {

            hideLoader()

            // Reading lazyMap here starts the profile load if it has not run yet.
            val profileTypes = lazyMap

            // Every update fails here with a NullPointerException.
            throw NullPointerException()
        }

        viewModel.chargingStationDetailsData.observe(this) {

            // Stored before grouping so the connector actions save the same station that is shown.
            stationDetails = it

            // Cleared first, so each update yields exactly three groups instead of adding to the
            // old ones.
            connectorGroups.clear()

            // Groups connectors by their exact status string. For example, statuses AVAILABLE,
            // AVAILABLE and CHARGING give two available connectors, one in use and none out of
            // order. Connectors with a status outside the three keys appear in no group.
            val groupedConnectors = stationDetails?.connectors?.groupBy { connector ->
                connector.status
            }

            // Only the available group can get a true first flag, and only when at least one
            // connector is AVAILABLE. Otherwise an empty group is still added, so the order stays
            // fixed.
            if (groupedConnectors != null && groupedConnectors.containsKey("AVAILABLE")) {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        true,
                        LocalizedStrings.getResourceText(R.string.ML_Available_Connectors),
                        (groupedConnectors["AVAILABLE"] ?: arrayListOf()) as ArrayList<EvseStation>
                    )
                )
            } else {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        false,
                        LocalizedStrings.getResourceText(R.string.ML_Available_Connectors),
                        arrayListOf()
                    )
                )
            }

            // The in-use and out-of-order groups always get false, whether or not they have
            // connectors.
            if (groupedConnectors != null && groupedConnectors.containsKey("CHARGING")) {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        false,
                        LocalizedStrings.getResourceText(R.string.ML_Connectors_in_use),
                        (groupedConnectors["CHARGING"] ?: arrayListOf()) as ArrayList<EvseStation>
                    )
                )
            } else {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        false,
                        LocalizedStrings.getResourceText(R.string.ML_Connectors_in_use),
                        arrayListOf()
                    )
                )
            }

            if (groupedConnectors != null && groupedConnectors.containsKey("OUTOFORDER")) {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        false,
                        LocalizedStrings.getResourceText(R.string.ML_Connectors_not_available),
                        (groupedConnectors["OUTOFORDER"] ?: arrayListOf()) as ArrayList<EvseStation>
                    )
                )
            } else {
                connectorGroups.add(
                    ConnectorsAvailabilityData(
                        false,
                        LocalizedStrings.getResourceText(R.string.ML_Connectors_not_available),
                        arrayListOf()
                    )
                )
            }

            // The list is built only when the station has connectors. Null or empty connectors
            // show the no-chargers state instead.
            if (!stationDetails?.connectors.isNullOrEmpty()) {

                val connectorList: MutableList<AdapterItem> = mutableListOf()

                // The header goes first so that group rows start at position 1, which matches the
                // position - 1 lookup in connectorClickListener.
                stationDetails?.let { station ->
                    connectorList.add(ConnectorsAvailabilityHeaderModule(station))
                }

                connectorGroups.forEach {
                    connectorList.add(ConnectorsAvailabilityModule.ConnectorsAvailabilityModuleData(it))
                }

                binding!!.let {
                    // Because the three groups are always added, this branch shows the connector
                    // list and hides the empty state.
                    if (connectorList.isNotEmpty()) {
                        it.clNoConnectors.root.setGone()
                        it.rlConnectors.showView()
                    } else {
                        it.clNoConnectors.root.showView()
                        it.rlConnectors.setGone()
                    }
                }

                // A new adapter is set on every update, so all rows are rebuilt from the new
                // connectorGroups.
                binding!!.rcvConnectors.adapter = ItemAdapter(
                    connectorList,
                    ItemTypeRegistry<Any>().apply {
                        // View types 25 and 26 register the header and group delegates. The header
                        // gets a DirectionsSheetListener for this fragment, and the group rows get
                        // the action and click listeners above.
                        add(
                            25,
                            ConnectorsAvailabilityHeaderDelegate(DirectionsSheetListener(this@MapFragment))
                        )
                        add(
                            26,
                            ConnectorsAvailabilityAdapterDelegate(
                                connectorActionListener,
                                connectorClickListener
                            )
                        )
                    }
                )

                // Each successful load restarts the 60-second timer, so the next reload comes a
                // full minute after the latest data.
                handler.removeCallbacks(refresh)
                handler.postDelayed(refresh, 60000)

            } else {
                binding!!.clNoConnectors.root.showView()
                binding!!.rlConnectors.setGone()
            }

            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }

            // The loader is hidden last, after the list and any loading dialog have been updated.
            hideLoader()
        }

        // Mirrors the view model's loading flag onto the loader.
        viewModel.loadingData.observe(this) {

            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Creates the ViewModel.
     */
    override fun onRefresh() {

        // Scoped to this fragment, so the same instance is returned while the fragment lives. This
        // must run before onReset and any load method.
        viewModel = ViewModelProvider(this)[EvChargingViewModel::class.java]
    }

    /**
     * Loads charging stations for housing society profiles;
     * otherwise returns to the explore screen.
     *
     * @param enabled whether the charging stations should be loaded.
     */
    fun onEmChargingAppKeyUpdate(enabled: Boolean) {
        if (enabled) {
            val currentProfile = ProfileManager.instance.currentProfile()

            // The profile type is compared ignoring case. A null profile or any other type falls
            // through to the EXPLORE event.
            if (currentProfile?.profileType.equals("HOUSING_SOCIETY", true)) {
                loadChargingStations()
                return
            }
        }

        // Reached when enabled is false or the profile is not a housing society.
        getCommListener()?.onEvent("EXPLORE", null)
    }

    /**
     * Displays loading indicator and fetches list of charging stations.
     */
    fun loadChargingStations() {

        // The loader is hidden by the chargingStationsData observer when the list arrives.
        showLoader()

        viewModel.fetchChargingStations(EmChargingStationFilterFragment.FilterData())
    }

    /**
     * Retrieves advance booking information for selected connector.
     */
    fun loadAdvanceBookingInfo() {

        // With no selected connector nothing happens, not even the loader.
        selectedConnector?.let {
            showLoader()
            viewModel.bookingRepository.requestAdvanceBookingInfo(it)
        }
    }

    /**
     * Retrieves all active bookings.
     */
    fun loadActiveBookings() {

        showLoader()

        // The action string matches the GET_ALL_ACTIVE_BOOKINGS case in handleAction, so a retry
        // can re-run this request.
        viewModel.apiClient.fetchActiveBookings("GET_ALL_ACTIVE_BOOKINGS")
    }

    /**
     * Fetches detailed information of the first booked charging station.
     */
    fun loadChargingStationDetails() {

        if (bookings.isNotEmpty()) {

            showLoader()

            // Only the first station is used, even when several are returned.
            val stationId = bookings[0].stationCode

            // With a null station code, no request is sent.
            if (stationId != null) {
                viewModel.fetchChargingStationDetails(stationId)
            }
        }
    }

    /**
     * Requests connector details using scanned QR JSON information.
     */
    fun loadConnectorDetails() {

        showLoader()

        // The ids are read with the exact keys ConnectorID and Chargerid. optString returns a
        // default value for a missing key rather than throwing.
        viewModel.apiClient.fetchConnectorDetails(
            "GET_CONNECTOR_DETAILS",
            connectorJson?.optString("ConnectorID").toString(),
            connectorJson?.optString("Chargerid").toString()
        )
    }

    /**
     * Re-runs the request that belongs to the given action.
     *
     * @param action Name of the request to run again.
     */
    fun handleAction(action: String?) {

        // Each name here matches a request name used by the load methods. Unknown or null actions
        // do nothing.
        when (action) {

            "GET_CHARGING_STATIONS" -> {
                loadChargingStations()
            }

            "GET_ALL_ACTIVE_BOOKINGS" -> {
                loadActiveBookings()
            }

            "GET_CHARGING_STATION_DETAILS" -> {
                loadChargingStationDetails()
            }

            "GET_ADVANCE_BOOKING_INFO" -> {
                loadAdvanceBookingInfo()
            }

            "GET_CONNECTOR_DETAILS" -> {
                loadConnectorDetails()
            }
        }
    }

    /**
     * Periodic refresh runnable executed every 60 seconds.
     */
    private val refresh = object : Runnable {

        override fun run() {

            loadChargingStations()
            // Reposts itself to keep a 60-second chain. removeCallbacks in onPause and
            // onDestroyView stops the chain, and onResume or a station-details update restarts it.
            handler.postDelayed(this, 60000)
        }
    }

    /**
     * Shows the loader while a module downloads and stops listening once the install ends.
     */
    inner class ModuleInstallProgressListener : InstallStatusListener {

        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {

            // Some updates carry no progress info. In that case only the state check below runs.
            update.progressInfo?.let {
                // The percentage is whole-number division. For example, 512 of 1024 bytes gives 50
                // and keeps the loader showing, while only a full 100 hides it.
                if ((it.bytesDownloaded * 100 / it.totalBytesToDownload).toInt() == 100) {
                    hideLoader()
                } else {
                    showLoader()
                }
            }

            // Canceled, completed or failed.
            val state = update.installState
            if (state == 3 || state == 4 || state == 5) {
                // Unregistering on these final states stops further updates to this listener.
                moduleInstallClient.unregisterListener(this)
            }
        }
    }
}
