/*
 * Screen for planning a charging trip: the user enters a start and a destination, picks a
 * connector type and searches for places, with the start field filled from the device location
 * when it can be found. When the view is created, the connector options are built and a
 * location-settings check starts. If the settings are enabled, a location-permission request
 * follows. A granted permission reverse-geocodes the current fix into the start field; a denied
 * one only attaches the field watchers. Both watchers wait 300 ms on one shared main-thread
 * handler before posting a search task, and clearing a field resets its coordinates and brings the
 * trip-details panel back. The binding exists from onCreateView until onDestroy, and onRefresh
 * must assign the view model before onReset observes it.
 */
package app.evcharging

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMAutoCompleteTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.station.details.AmountBinding
import app.booking3.DirectionsResponse
import app.booking3.PlaceResult
import app.booking3.PreferenceItem
import app.booking.SearchLocationAdapter as BookingSelectionHolder
import app.booking.ConnectorAdapter
import app.maintenance.ui.NoConnectionDialogFragment
import app.brameza.TripPlannerFilterFragment
import app.brameza.ClickDispatcher as BrameZaClickDispatcher
import app.ui.ClickDispatcher as UiClickDispatcher
import app.dispatch.ClickDispatcher as DispatchClickDispatcher
import app.model3.ApiResponse
import app.camera.capture.TaskDispatcher
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.CustomSnackbar
import app.location4.LocationFinder
import app.location4.LocationCallback
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.permission.PermissionGroups
import ev.charging.viewmodel.EvChargingViewModel
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

class TripPlannerFragment : BasePickerFragment() {
    var requestBuilder: TripPlannerFilterFragment.FilterData = TripPlannerFilterFragment.FilterData()
    /**
     * Both field watchers share this handler, and each of them calls
     * removeCallbacksAndMessages(null), so typing in one field also cancels a search still pending
     * for the other.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    var _binding: AmountBinding? = null
    /**
     * Throws NullPointerException before onCreateView has run and after onDestroy has cleared
     * _binding.
     */
    val binding: AmountBinding
        get() = _binding!!
    /**
     * The start field gets this watcher only from PermissionCallback, either after a location fix
     * or on denial, and never in onViewCreated.
     */
    val sourceWatcher: SourceWatcher = SourceWatcher()
    val destinationWatcher: DestinationWatcher = DestinationWatcher()
    /**
     * Created on first use in onViewCreated and attached to both the start and the end field,
     * while btnNext starts disabled.
     */
    val tipsWatcher: TextWatcher by lazy { ButtonStateWatcher(this) }
    /**
     * Assigned only in onRefresh; if onReset runs first, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EvChargingViewModel
    /**
     * A parent fragment that implements the interface takes precedence over the host context; the
     * value is null if neither implements it.
     */
    var clickListener: TripPlannerListener? = null
    var connectorAdapter: ConnectorAdapter? = null
    /**
     * Cleared at the start of every onViewCreated, so a recreated view does not append the fixed
     * options a second time.
     */
    val connectorTypes: ArrayList<OptionItem> = ArrayList()
    var destinationLatLng: LatLng? = null
    // The chosen destination's display name, kept apart from the input text
    @JvmField var destinationName: String? = null
    /**
     * These flags become true only when a place is set (the start flag on a location fix), and a
     * watcher sets its flag back to false when its field is emptied.
     */
    var hasDestinationLocation: Boolean = false
    var hasSourceLocation: Boolean = false
    var lastQuery: String = ""
    var locationHelper: LocationFinder? = null
    /**
     * Emptied both by clearViewCache and when the view is destroyed.
     */
    val pendingRequests: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()
    var searchResults: ArrayList<PlaceResult> = ArrayList()
    var sourceLatLng: LatLng? = null
    var tripPreferences: DirectionsResponse? = null


    /**
     * The LocationFinder is created only while an activity is attached; otherwise the earlier
     * helper, possibly null, is used, and a null helper skips the whole check.
     */
    fun requestCurrentLocation() {
        if (activity != null) {
            locationHelper = LocationFinder(requireActivity())
        }

        // Exceptions thrown while the settings check is being started are printed and dropped, so
        // the screen keeps working without a location.
        try {
            locationHelper?.checkSettings(object : LocationFinder.SettingsCallback {
                override fun onResult(enabled: Boolean) {
                    if (enabled) {
                        // Permissions are requested only when the settings check reports enabled,
                        // and activity!! throws if the fragment is detached by the time the result
                        // arrives.
                        PermissionGroups.requester.requestPermissions(
                            activity!!,
                            PermissionGroups.locationPermissions,
                            PermissionCallback(this@TripPlannerFragment)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Returns a one-line, trimmed address for the coordinates, or an empty string for null
     * coordinates, no match, a failed wait or an IOException, so callers can put the result
     * straight into a text field.
     */
    fun getAddressFromLatLng(lat: Double?, lng: Double?): String {
        val geocoder: Geocoder = Geocoder(requireContext(), Locale.ENGLISH)
        if (lat == null || lng == null) {
            return ""
        } else {
            try {
                var foundAddresses: List<Address>? = ArrayList()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later the geocoder result arrives through the listener;
                    // the callback holds this thread until the result or its error has come.
                    val found = Ref.ObjectRef<List<Address>>()
                    val callback = GeocodeCallback(found)
                    geocoder.getFromLocation(lat, lng, 1, callback)
                    // A false result from await is treated the same as no address being found.
                    if (!callback.await()) return ""
                    foundAddresses = found.element
                } else {
                    // Before Android 13 the lookup is synchronous and may throw IOException, which
                    // the catch below turns into an empty string.
                    foundAddresses = geocoder.getFromLocation(lat, lng, 1)
                }

                val addresses: List<Address>? = foundAddresses
                // No coordinates matched, or the geocoder reported an error: the caller gets
                // an empty address rather than an error.
                if (addresses == null || addresses.isEmpty()) {
                    return ""
                } else {
                    val address: Address = addresses[0]
                    val formattedAddress: StringBuilder = StringBuilder()
                    // getMaxAddressLineIndex is -1 when the address has no lines, and the loop is
                    // then skipped; with lines "A" and "B", the text becomes "A B ".
                    val lastLineIndex: Int = address.getMaxAddressLineIndex()
                    if (lastLineIndex >= 0) {
                        var lineIndex: Int = 0
                        while (true) {
                            formattedAddress.append(address.getAddressLine(lineIndex))
                            formattedAddress.append(" ")
                            if (lineIndex == lastLineIndex) {
                                break
                            }
                            lineIndex += 1
                        }
                    }

                    var fullAddress: String = formattedAddress.toString()
                    val featureName: String? = address.getFeatureName()
                    if (featureName != null) {
                        // Removes every case-sensitive occurrence of the feature name followed by
                        // a comma; for example, a feature "T5" turns "T5, Road X " into " Road X
                        // ".
                        val featureWithComma: String = featureName.trim() + ","
                        fullAddress = fullAddress.replace(featureWithComma, "", false)
                    }
                    val country: String? = address.getCountryName()
                    val countryCode: String? = address.getCountryCode()
                    if (country != null && countryCode != null) {
                        // Swaps every occurrence of the country name for its code, but only when
                        // both are known; for example, "…, India " becomes "…, IN ".
                        fullAddress = fullAddress.replace(country, countryCode, false)
                    }
                    // Removes the trailing space left by the line loop and any leading space left
                    // by the feature-name removal.
                    return fullAddress.trim()
                }
            } catch (ioExce: IOException) {
                ioExce.printStackTrace()
                return ""
            }
        }
    }


    /**
     * Wraps each result as an adapter item, hides the trip details and shows the results panel; an
     * empty list shows the not-found text in place of the list.
     */
    fun showSearchResults(results: ArrayList<PlaceResult>) {
        val adapterItems = ArrayList<AdapterItem>()

        results.forEach { result ->
            adapterItems.add(BookingSelectionHolder.MyAdapterDelegateModule.ModuleData(result))
        }
        val ui = binding

        if (adapterItems.size == 0) {
            AppUtils.setGone(ui.rcvSource)
            AppUtils.showView(ui.tvLocationNotFound)
            AppUtils.showView(ui.llSearchResults)
            AppUtils.setGone(ui.llTripDetails)
        } else {
            AppUtils.showView(ui.rcvSource)
            AppUtils.setGone(ui.tvLocationNotFound)
            AppUtils.showView(ui.llSearchResults)
            AppUtils.setGone(ui.llTripDetails)
        }

        val typeRegistry = ItemTypeRegistry<AdapterItem>().apply {
            // Only one delegate is registered here, so every row is shown by
            // BookingSelectionHolder with a PlaceSelectionListener bound to this fragment.
            register(7, BookingSelectionHolder(PlaceSelectionListener(this@TripPlannerFragment)))
        }

        // A new adapter is set on every call, even for an empty list, so rows from the previous
        // search are always replaced.
        ui.rcvSource.adapter = ItemAdapter(adapterItems, typeRegistry)
    }


    /**
     * The view model is scoped to this fragment, and onReset depends on this assignment having
     * been made.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[EvChargingViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        clickListener = parentFragment as? TripPlannerListener
            ?: context as? TripPlannerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
        val rootView: RelativeLayout = inflater.inflate(R.layout.em_trip_planner_fragment, container, false) as RelativeLayout

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val autocompleteConnectorType = rootView.findViewById<SCMAutoCompleteTextView>(R.id.autocompleteConnectorType)
            ?: missingView(R.id.autocompleteConnectorType)
        val btnNext = rootView.findViewById<SCMButton>(R.id.btnNext) ?: missingView(R.id.btnNext)
        val btnReset = rootView.findViewById<SCMButton>(R.id.btnReset) ?: missingView(R.id.btnReset)
        val cvLoginRegister = rootView.findViewById<CardView>(R.id.cvLoginRegister) ?: missingView(R.id.cvLoginRegister)
        val edtEndPoint = rootView.findViewById<SCMEditText>(R.id.edtEndPoint) ?: missingView(R.id.edtEndPoint)
        val edtStartPoint = rootView.findViewById<SCMEditText>(R.id.edtStartPoint) ?: missingView(R.id.edtStartPoint)
        val eltConnectorType = rootView.findViewById<TextInputLayout>(R.id.eltConnectorType)
            ?: missingView(R.id.eltConnectorType)
        // These views are looked up only to check that they exist; the results are dropped because
        // the binding does not hold them.
        rootView.findViewById<IconTextView>(R.id.itInfoIcon) ?: missingView(R.id.itInfoIcon)
        val ivSwapStations = rootView.findViewById<AppCompatImageView>(R.id.ivSwapStations)
            ?: missingView(R.id.ivSwapStations)
        rootView.findViewById<LinearLayout>(R.id.llButtons) ?: missingView(R.id.llButtons)
        rootView.findViewById<LinearLayout>(R.id.llLocationDetails) ?: missingView(R.id.llLocationDetails)
        rootView.findViewById<LinearLayout>(R.id.llSearchLocation) ?: missingView(R.id.llSearchLocation)
        val llSearchResults = rootView.findViewById<LinearLayout>(R.id.llSearchResults)
            ?: missingView(R.id.llSearchResults)
        val llTripDetails = rootView.findViewById<LinearLayout>(R.id.llTripDetails) ?: missingView(R.id.llTripDetails)
        rootView.findViewById<NestedScrollView>(R.id.nextScroll) ?: missingView(R.id.nextScroll)
        val rcvSource = rootView.findViewById<RecyclerView>(R.id.rcvSource) ?: missingView(R.id.rcvSource)
        val tvChargingStationPref = rootView.findViewById<SCMTextView>(R.id.tvChargingStationPref)
            ?: missingView(R.id.tvChargingStationPref)
        val tvLocationNotFound = rootView.findViewById<SCMTextView>(R.id.tvLocationNotFound)
            ?: missingView(R.id.tvLocationNotFound)
        val tvLoginRegister = rootView.findViewById<SCMTextView>(R.id.tvLoginRegister)
            ?: missingView(R.id.tvLoginRegister)
        val txtDestinationSearch = rootView.findViewById<IconTextView>(R.id.txtDestinationSearch)
            ?: missingView(R.id.txtDestinationSearch)
        val txtSourceSearch = rootView.findViewById<IconTextView>(R.id.txtSourceSearch)
            ?: missingView(R.id.txtSourceSearch)
        rootView.findViewById<View>(R.id.view) ?: missingView(R.id.view)

        // The constructor arguments are positional, so their order must match AmountBinding;
        // rootView is passed twice, and the second copy serves as binding.container, which onPause
        // uses.
        _binding = AmountBinding(
            rootView,
            autocompleteConnectorType,
            btnNext,
            btnReset,
            rootView,
            cvLoginRegister,
            edtEndPoint,
            edtStartPoint,
            eltConnectorType,
            ivSwapStations,
            llSearchResults,
            llTripDetails,
            rcvSource,
            tvChargingStationPref,
            tvLocationNotFound,
            tvLoginRegister,
            txtDestinationSearch,
            txtSourceSearch
        )
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here rather than in onDestroyView, so between those two callbacks
        // it still refers to the destroyed views.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the screen is hidden and the user is logged in, three preference items are built
        // keyed by their PreferenceId, in the insertion order 1, 4, 3; only the connector-type
        // item takes a value, from non-empty dropdown text, and the map is local to this block.
        if ((hidden) && SharedUser.isLoggedIn()) {
            val preferenceKeys: LinkedHashMap<Int, PreferenceItem> = LinkedHashMap()
            val preferenceItemParser: PreferenceItem.PreferenceParser = PreferenceItem.parser
            // The JSON uses single-quoted strings, which the lenient org.json parser accepts.
            preferenceKeys.put(1,preferenceItemParser.parse(JSONObject("{'PreferenceId':1,'PreferenceName':'ConnectorType','Value':''}")))
            preferenceKeys.put(4,preferenceItemParser.parse(JSONObject("{'PreferenceId':4,'PreferenceName':'TimeToAlert','Value':''}")))
            preferenceKeys.put(3,preferenceItemParser.parse(JSONObject("{'PreferenceId':3,'PreferenceName':'DistanceToAlert','Value':''}")))
            for (key in preferenceKeys.keys) {
                if (key == 1 && binding.autocompleteConnectorType.getText().toString().length > 0) {
                    // A missing or null map entry skips the key instead of throwing.
                    val preference = preferenceKeys.get(key) ?: continue
                    preference.value = binding.autocompleteConnectorType.getText().toString()
                }
            }
        } else if (!SharedUser.isLoggedIn()) {
            AppUtils.showView(binding.cvLoginRegister)
        } else if (SharedUser.isLoggedIn()) {
            AppUtils.setGone(binding.cvLoginRegister)
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden through the root container view held by the binding.
        AppUtils.hideKeyboard(binding.container)
    }

    override fun onResume() {
        super.onResume()
        // Login state is checked again on every resume, so the login card follows a login or
        // logout made elsewhere.
        if (!SharedUser.isLoggedIn()) {
            AppUtils.showView(binding.cvLoginRegister)
        } else if (SharedUser.isLoggedIn()) {
            AppUtils.setGone(binding.cvLoginRegister)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val values = ArrayList<Any?>()
        connectorTypes.clear()
        if (values.size > 0) {
            val count = values.size
            for (index in 0 until count) {
                connectorTypes.add(OptionItemImpl((values[index] as Number).toInt().toString(), (values[index] as Number).toInt().toString()))
            }
        }

        // These fixed options, with ids "1" to "3", are the list given to ConnectorAdapter below.
        connectorTypes.add(OptionItemImpl("1","TypeJ1772 (Level 1)"))
        connectorTypes.add(OptionItemImpl("2","CHAdeMO (Level 2)"))
        connectorTypes.add(OptionItemImpl("3","CCS (Level 3)"))
        // The location request starts before the listeners are set; it runs asynchronously through
        // its callbacks.
        requestCurrentLocation()

        val ui = binding
        ui.eltConnectorType.hint = getMlString(R.string.ML_Connector_Type)

        // The start field gets only a focus listener here, while the end field gets its text
        // watcher right away.
        ui.edtStartPoint.onFocusChangeListener = TextWatcherFocusListener(ui, this, 0)
        ui.edtEndPoint.addTextChangedListener(destinationWatcher)

        // The dropdown, the button state and the link texts are set up only while attached;
        // context?.let leaves connectorAdapter null when there is no context.
        if (activity != null) {
            connectorAdapter = context?.let { ConnectorAdapter(it, connectorTypes) }
            ui.autocompleteConnectorType.setAdapter(connectorAdapter)
            ui.autocompleteConnectorType.setDropDownBackgroundResource(R.drawable.drawable_background)
            ui.autocompleteConnectorType.setOnTouchListener(DropdownTouchListener2(ui))
            ui.autocompleteConnectorType.onItemClickListener = DropDownItemClickListener2(this, ui, 0)
            ui.autocompleteConnectorType.onFocusChangeListener = DropDownFocusListener(ui, this, 0)
            ui.autocompleteConnectorType.setOnDismissListener(DismissFocusClearListener(ui, 1))
            ui.autocompleteConnectorType.addTextChangedListener(FormTextWatcher(ui, this))
            // btnNext stays disabled until tipsWatcher, attached on the next two lines, reacts to
            // edits in the fields.
            ui.btnNext.isEnabled = false
            ui.edtStartPoint.addTextChangedListener(tipsWatcher)
            ui.edtEndPoint.addTextChangedListener(tipsWatcher)
            val helper = CommonHelper.Companion
            // The login text uses the same string for both the full text and its clickable span.
            helper.linkSpanText(ui.tvLoginRegister,
                getMlString(R.string.ML_Login_Register),
                getMlString(R.string.ML_Login_Register),
                LoginRegisterLinkListener.INSTANCE)
            helper.linkSpanText(ui.tvChargingStationPref,
                getMlString(R.string.ML_ChargingStation_Preferences),
                helper.getLocalizedString(R.string.ML_ChargingStation_Preferences),
                LinkClickListener(this))
        }

        ui.rcvSource.setHasFixedSize(true)
        // The list is vertical, using the default orientation of LinearLayoutManager.
        ui.rcvSource.layoutManager = LinearLayoutManager(context)
        android.support.v4.media.MiscUtils.useDefaultItemAnimator(ui.rcvSource)
        // Three different ClickDispatcher classes are imported under aliases: swap and next
        // receive the fragment, while the two search icons receive the binding, each with its own
        // integer.
        ui.btnReset.setOnClickListener(ResetClickListener(this, 0))
        ui.ivSwapStations.setOnClickListener(BrameZaClickDispatcher(this, 5))
        ui.btnNext.setOnClickListener(DispatchClickDispatcher(this, 8))
        ui.txtSourceSearch.setOnClickListener(UiClickDispatcher(ui, 9))
        ui.txtDestinationSearch.setOnClickListener(BrameZaClickDispatcher(ui, 6))
    }

    override fun onReset() {
        // The observers are tied to the fragment's own lifecycle rather than the view's, and they
        // need viewModel to have been set by onRefresh.
        viewModel.enrouteTripData.observe(this, RouteResultObserver(this, 0))
        viewModel.placesSearchData.observe(this, com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 27))
        viewModel.stationsAlongRouteData.observe(this, com.google.mlkit.vision.demo.java.MultiTypeObserver(this, 28))
        viewModel.apiResponseData.observe(this, RouteResultObserver(this, 1))
    }

    override fun clearViewCache() {
        pendingRequests.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingRequests.clear()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        // Returning null means this screen supplies no toolbar configuration of its own.
        return null
    }


    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun buildDisplayName(fragment: TripPlannerFragment, place: PlaceResult): String {
            val builder: StringBuilder = StringBuilder()
            builder.append(place.name)
            if (place.address.contains(place.name, false)) {
                var addressSuffix: String = place.address.replace(place.name, "", true).trim()
                if (addressSuffix.endsWith(",", true)) {
                    addressSuffix = addressSuffix.trimEnd(',')
                }
                if (AppUtils.hasValue(addressSuffix)) {
                    builder.append(",")
                    builder.append(addressSuffix)
                }
            } else {
                builder.append(",")
                builder.append(place.address)
            }
            return builder.toString()
        }

        @JvmStatic
        fun setLatLng(fragment: TripPlannerFragment, place: PlaceResult, isSource: Boolean) {
            if (isSource) {
                fragment.sourceLatLng = LatLng(place.latitude, place.longitude)
            } else {
                fragment.destinationLatLng = LatLng(place.latitude, place.longitude)
            }
        }
    }

    /**
     * Debounces destination searches: each edit of three or more characters replaces any pending
     * task with a new one 300 ms later, so typing "abcd" quickly runs a single search, for "abcd".
     */
    inner class DestinationWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Keeps the cursor at the end of the text; setSelection does not change the text, so
            // this callback is not triggered again.
            binding.edtEndPoint.setSelection(s?.length ?: 0)
            // A null Editable throws here, before any of the branches run.
            val length: Int = s?.length!!
            val query: Editable = s!!
            if (length >= 3) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(TaskDispatcher(this@TripPlannerFragment, query, 18), 300L)
            } else {
                // Lengths of 1 and 2 change nothing here, and only an empty field resets the
                // destination state and brings the trip-details panel back.
                if (query.length == 0) {
                    handler.removeCallbacksAndMessages(null)
                    AppUtils.setGone(binding.txtDestinationSearch)
                    destinationLatLng = null
                    AppUtils.setGone(binding.tvLocationNotFound)
                    AppUtils.setGone(binding.rcvSource)
                    AppUtils.showView(binding.llTripDetails)
                    AppUtils.setGone(binding.llSearchResults)
                    hasDestinationLocation = false
                }
            }
            // The search icon is shown from two characters up and hidden only when the field is
            // empty, so at one character it keeps its previous visibility.
            if (query.length > 1) {
                AppUtils.showView(binding.txtDestinationSearch)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Receives the outcome of the location-permission request made in requestCurrentLocation.
     */
    class PermissionCallback(val fragment: TripPlannerFragment) : PermissionGroups.PermissionRequester.PermissionCallback {
        override fun onGranted() {
            val helper = fragment.locationHelper
            // A null helper skips the location request, leaving the start field without a watcher.
            helper?.requestLocation(LocationResultListener(fragment))
        }

        override fun onDenied(deniedPermissions: List<PermissionDeniedResponse>?) {
            // Without a location, the watchers are attached to the empty fields; fragment.binding
            // throws if the view is already gone.
            fragment.binding.edtStartPoint.addTextChangedListener(fragment.sourceWatcher)
            fragment.binding.edtEndPoint.addTextChangedListener(fragment.destinationWatcher)
        }

        class LocationResultListener(val fragment: TripPlannerFragment) : LocationCallback {
            /**
             * The geocoded text is set before sourceWatcher is attached, so the prefilled address
             * does not start a place search; an empty geocode still marks the source as set and
             * stores its coordinates.
             */
            override fun onLocation(location: Location?) {
                if (location != null) {
                    fragment.hasSourceLocation = true
                    fragment.binding.edtStartPoint.setText(fragment.getAddressFromLatLng(location.getLatitude(), location.getLongitude()))
                    AppUtils.showView(fragment.binding.txtSourceSearch)
                    fragment.binding.edtStartPoint.addTextChangedListener(fragment.sourceWatcher)
                    fragment.sourceLatLng = LatLng(location.getLatitude(), location.getLongitude())
                } else {
                    // No message is shown if the fragment is detached; otherwise a snackbar offers
                    // a retry through ResetClickListener with code 1.
                    val activity: FragmentActivity = fragment.activity ?: return
                    val message: String = GlobalAccess.getResourceString(R.string.error_in_getting_current_location)
                    val actionLabel: String = GlobalAccess.getResourceString(R.string.retry)
                    CustomSnackbar.show(
                        activity,
                        message,
                        actionText = actionLabel,
                        actionListener = ResetClickListener(fragment, 1)
                    )
                }
            }
        }
    }

    class NavigationCallback(val fragment: TripPlannerFragment, val response: ApiResponse) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            // Only reads the response data; nothing else is done on retry
            response.data
        }
    }

    /**
     * Mirrors DestinationWatcher for the start field, clearing sourceLatLng and hasSourceLocation
     * when the field is emptied; it shares the same handler, so it also cancels any pending
     * destination search.
     */
    inner class SourceWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.edtStartPoint.setSelection(s?.length ?: 0)
            val length: Int = s?.length!!
            val query: Editable = s!!
            if (length >= 3) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(TaskDispatcher(this@TripPlannerFragment, query, 18), 300L)
            } else if (query.length == 0) {
                handler.removeCallbacksAndMessages(null)
                sourceLatLng = null
                AppUtils.setGone(binding.txtSourceSearch)
                AppUtils.setGone(binding.tvLocationNotFound)
                AppUtils.showView(binding.llTripDetails)
                AppUtils.setGone(binding.llSearchResults)
                AppUtils.setGone(binding.rcvSource)
                hasSourceLocation = false
            }
            if (query.length > 1) {
                AppUtils.showView(binding.txtSourceSearch)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Implemented by the parent fragment or the host context, as found in onAttach;
     * implementations may throw JSONException.
     */
    interface TripPlannerListener {
        @Throws(JSONException::class)
        fun onTripSelected(
            origin: LatLng?,
            destination: LatLng?,
            originName: String?,
            destinationName: String?,
            flag: Boolean
        )
    }
}
