/*
 * Hosts a station map, a trip planner and a station list as child fragments that share one
 * container, and shows one of them at a time according to viewMode. Stations are fetched through
 * the view model using the coordinates and filterData held in the companion object. The location
 * path runs from initLocation through a settings check and a permission request to
 * PermissionResultListener and then CurrentLocationListener, which stores the fix and refetches.
 * onReset registers the observers that replace stations, save them as JSON and push them to the
 * map. initViewModel must run before any fetch, because viewModel is lateinit.
 */
package app.evcharging

import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment.FilterData
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import com.pelnelio.tatapower.R
import app.account.TextHolder as PreLoginTokenId
import app.account.UserProfile
import app.base2.BaseBottomSheetFragment
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing3.ActionClickListener
import app.booking3.DirectionsResponse
import app.booking3.PlaceResult
import app.callbacks2.EnabledChecker
import app.config2.PreferenceStore
import app.feedback2.LiveDataObserver
import app.immutable.ProfileManager
import app.location.SavedPlace
import app.location4.LocationCallback
import app.location4.LocationFinder
import app.maintenance.ui.NoConnectionDialogFragment
import app.mediapicker.DispatchingObserver
import app.model3.ApiResponse
import app.util2.CommonHelper
import app.util2.CustomSnackbar
import app.util2.ScmAlertDialog
import app.wallet4.EvHomeFragment
import charging.listener.ChangeCameraPosition
import charging.listener.CancelListener
import charging.listener.ChargingSessionListener
import charging.listener.DefaultProfileUpdated
import charging.listener.PositionCallback
import charging.listener.RefreshToggleable
import charging.listener.SelectedPlaceAware
import charging.listener.StationsUpdatable
import charging.listener.StatusListener
import ev.charging.viewmodel.EvChargingViewModel
import analytics.Analytics
import callback.ResultCallback
import result.ApiResult
import app.permission.PermissionGroups
import fingerprint.BiometricAuthHelper as BiometricHelper
import org.json.JSONObject

/**
 * The map, list and trip planner children call back into this fragment through these listener
 * interfaces, so each callback ends in a view switch, a fetch or a forwarded event.
 */
class ChargingStationsFragment2 : BaseBottomSheetFragment(), EnabledChecker, 
    PositionCallback, ChargingSessionListener, TripPlannerFragment.TripPlannerListener, 
    EmEVStationMapFragment.ChargingStationMapListener, ChargingStationListFragment.ChargingStationClickListener, 
    StatusListener, CancelListener {

    /**
     * Assigned only in initViewModel, so refreshStations, onCancel and onReset throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var viewModel: EvChargingViewModel
    var presenter: BiometricHelper? = null
    /**
     * Created in initLocation only while an activity is attached. If it stays null, the whole
     * settings, permission and location flow is skipped.
     */
    var locationHelper: LocationFinder? = null
    /**
     * The three children are created lazily on first use and then reused. Later switches hide and
     * show them rather than replacing them.
     */
    var mapFragment: EmEVStationMapFragment? = null
    var listFragment: ChargingStationListFragment? = null
    var tripPlannerFragment: TripPlannerFragment? = null
    /**
     * Set by onStatusChanged and passed to the list in showCurrentView, either as an argument or
     * through SelectedPlaceAware.
     */
    var selectedPlace: PlaceResult? = null
    /**
     * 1 is the map, 2 the trip planner and 3 the station list. Changing it has no effect until
     * showCurrentView or showMap runs.
     */
    var viewMode: Int = 1
    /**
     * Replaced as a whole by the refreshed-stations observer in onReset. Children get this list
     * through resetStations each time they are shown again.
     */
    var stations: ArrayList<EMChargingStationUpdated>
    /**
     * Put into the map's arguments only when the map is first built, so later changes never reach
     * an existing map.
     */
    var preferredLocations: ArrayList<SavedPlace>
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    private var cache: MutableMap<Any?, Any?> = LinkedHashMap()

    /**
     * Routes the outcome of the location permission request. A grant asks for a location fix, and
     * a denial still loads stations.
     */
    internal class PermissionResultListener(private val fragment: ChargingStationsFragment2) 
        : PermissionGroups.PermissionRequester.PermissionCallback {

        override fun onGranted() {
            val locationFinder = fragment.locationHelper
            // With no locationHelper a grant does nothing, and no refresh is triggered.
            if (locationFinder != null) {
                locationFinder.requestLocation(CurrentLocationListener(fragment))
            }
        }

        override fun onDenied(permissions: List<PermissionDeniedResponse>) {
            // Refetches using whatever coordinates the companion already holds, which on first run
            // are the default ones.
            fragment.refreshStations()
        }

        internal class CurrentLocationListener(private val fragment: ChargingStationsFragment2) 
            : LocationCallback {

            override fun onLocation(location: Location?) {
                // A null fix shows a retry snackbar and triggers no station refresh. Nothing is
                // shown if the fragment is detached when the callback arrives.
                if (location == null) {
                    val fragment = fragment
                    val activity = fragment.activity ?: return
                    val snackbarMessage: String = GlobalAccess.getGlobalAppContext().resources
                        .getString(R.string.error_in_getting_current_location)
                    val retryLabel: String = GlobalAccess.getGlobalAppContext().resources
                        .getString(R.string.retry)
                    val retryClick = ActionClickListener2(fragment, 1)
                    CustomSnackbar.SnackbarUtils.show(
                        activity,
                        snackbarMessage,
                        actionText = retryLabel,
                        actionListener = retryClick
                    )
                } else {
                    // The current and last coordinates both take the same fix, so they match until
                    // onPositionUpdate changes only the current pair.
                    currentLatitude = location.getLatitude()
                    currentLongitude = location.getLongitude()
                    lastLongitude = location.getLongitude()
                    lastLatitude = location.getLatitude()
                    fragment.refreshStations()
                }
            }
        }
    }

    /**
     * The shared dialog is dismissed for every result. Only a success tagged USERLOGIN_GETID
     * stores the token and replays the pending action, and failures change nothing else.
     */
    internal class UserLoginCallback(private val fragment: ChargingStationsFragment2) : ResultCallback {

        override fun onResult(tag: String, result: ApiResult<Any>) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success) {
                if (tag == "USERLOGIN_GETID") {
                    val loginId = result.data as PreLoginTokenId
                    SharedUser.savePreLoginToken(loginId)
                    val fragment = fragment
                    val cached = BasePickerFragment.cachedTag
                    // handleAction ignores any cached key other than its two known actions.
                    fragment.handleAction(cached)
                }
            }
        }
    }

    /**
     * On retry, replays the action carried by the failed response through handleAction.
     */
    internal class DialogActionListener(
        val fragment: ChargingStationsFragment2, 
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {
            val action = response.action
            fragment.handleAction(action)
        }
    }

    /**
     * These values are shared by all instances and outlive any single fragment. Location
     * callbacks, onPositionUpdate and the filter resets write to them directly.
     */
    companion object {
        /**
         * Starting coordinates, used by every fetch until a location fix or onPositionUpdate
         * overwrites them.
         */
        var currentLatitude = 22.790876
        var currentLongitude = 86.14727
        /**
         * Written only when a location fix arrives, and never by onPositionUpdate.
         */
        var lastLatitude = 0.0
        var lastLongitude = 0.0
        /**
         * Replaced with a fresh FilterData when the view is created and when the profile changes
         * without navigating away.
         */
        var filterData: FilterData = FilterData()

        fun newInstance(args: Bundle?): ChargingStationsFragment2 {
            val fragment = ChargingStationsFragment2()
            fragment.arguments = args
            return fragment
        }

        /**
         * Counts the total number of active filters in [filterData].
         */
        fun getFilterCount(): Int {
            // Example: AC on and DC off gives 1; free chargers on gives 1; availability off gives
            // 0; 2 discounts give 2; connector standards A, A, B give 2 distinct; 1 facility gives
            // 1. The total is 7. If AC and DC are both on or both off, the mode adds nothing.
            var count = 0
            // Mode: count once if AC xor DC is set
            if (filterData.getAC() != filterData.getDC()) {
                count++
            }
            if (filterData.getFreeChargers()) {
                count++
            }
            if (filterData.getAvailability()) {
                count++
            }
            count += filterData.getCheckedDiscounts().size
            // Distinct connector standards
            count += filterData.getCheckedConnectorsStandards()
                .distinctBy { it }
                .count()
            count += filterData.getCheckedConnectorsFacilities().size
            return count
        }
    }

    /**
     * Both lists start empty, so the map arguments and resetStations never receive null.
     */
    init {
        stations = ArrayList()
        preferredLocations = ArrayList()
    }

    /**
     * Switches to the station list (mode 3).
     */
    override fun onBackRequested() {
        viewMode = 3
        showCurrentView()
    }

    override fun onStartRequested() {}

    override fun onStopRequested() {}

    /**
     * Returns to the map when the list closes.
     */
    override fun onListClosed() {
        viewMode = 1
        showCurrentView()
    }

    /**
     * The header is rebuilt first so it shows the new profile.
     */
    override fun onUserProfileChanged(navigateToExplore: Boolean) {
        applyHeader()
        Analytics.logEvent(10, "Closed")
        // With a listener present, the EXPLORE event is forwarded and nothing else runs. If the
        // listener is null, the profile change ends without a refresh.
        if (navigateToExplore) {
            val listener = commListener
            if (listener != null) {
                listener.onEvent("EXPLORE", null)
                return
            }
        } else {
            // viewMode is reset, but showCurrentView is not called, so the visible child stays as
            // it is. Clearing filters here makes the refetch ignore the previous profile's
            // filters.
            viewMode = 1
            filterData = FilterData()
            refreshStations()
            val mapFragment = mapFragment
            if (mapFragment is DefaultProfileUpdated) {
                (mapFragment as DefaultProfileUpdated).resetBottomSheet()
            }
        }
    }

    /**
     * Creates the [LocationFinder] and, once location settings are satisfied, requests location permissions.
     */
    fun initLocation() {
        // Each call replaces any earlier helper.
        if (activity != null) {
            locationHelper = LocationFinder(requireActivity())
        }
        // Any exception from the settings check is printed and swallowed, and in that case no
        // stations are loaded.
        try {
            val helper = locationHelper
            if (helper != null) {
                helper.checkSettings(object : LocationFinder.SettingsCallback {
                    override fun onResult(success: Boolean) {
                        // If the settings check fails, no permission request is made and no
                        // refresh happens.
                        if (success) {
                            // The activity is read again inside the callback, because the fragment
                            // can detach while the settings check runs.
                            val activity = activity
                            if (activity != null) {
                                val requester = PermissionGroups.requester
                                val permissions: ArrayList<String> = PermissionGroups.locationPermissions
                                requester.requestPermissions(activity, permissions, PermissionResultListener(this@ChargingStationsFragment2))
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
     * Hides one fragment and shows another within this fragment's child fragment manager.
     */
    fun swapFragments(hideFragment: Fragment?, showFragment: Fragment?) {
        // Either argument may be null, in which case that half is skipped. commit() schedules the
        // transaction rather than running it immediately.
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        if (hideFragment != null) {
            transaction.hide(hideFragment)
        }
        if (showFragment != null) {
            transaction.show(showFragment)
        }
        transaction.commit()
    }

    /**
     * Refreshes stations using current [filterData].
     */
    fun refreshStations() {
        // Uses the shared filterData from the companion. Coordinates are not passed in here.
        hideLoader()
        viewModel.fetchChargingStations(filterData)
    }

    /**
     * Shows the map view. If it doesn't exist yet, creates and adds it.
     * Otherwise swaps between map/list/planner based on current visibility.
     */
    fun showMap() {
        // The first call only creates and adds the map and does not push stations. Later calls
        // push stations through resetStations.
        if (mapFragment == null) {
            // Build initial args, add any preferred locations
            val fragmentArgs = arguments
            val mapArgs = Bundle()
            mapArgs.putParcelableArrayList("com.pelnelio.scm.PREFERRED_LOCATION_DATA", preferredLocations)
            // putAll runs after the preferred locations are stored, so an argument with the same
            // key overwrites them.
            if (fragmentArgs != null) {
                mapArgs.putAll(fragmentArgs)
            }
            val mapFrag = EmEVStationMapFragment()
            mapFrag.arguments = mapArgs
            mapFragment = mapFrag
            val helper = CommonHelper
            val fm = childFragmentManager
            val containerId = R.id.fragmentContainer
            helper.addFragment(fm, containerId, mapFragment!!, "EMChargingStationMapFragment", true, false)
        } else {
            // If list is visible, swap back to map
            val listFrag = listFragment
            // Leaving the list also turns the map's refresh off. Leaving the planner does not.
            // Every branch refreshes the map with the current stations.
            if (listFrag != null && listFrag.isVisible) {
                swapFragments(listFragment, mapFragment)
                mapFragment?.let {
                    if (it is StationsUpdatable) {
                        it.resetStations(stations, false)
                    }
                }
                mapFragment?.let {
                    if (it is RefreshToggleable) {
                        it.toggleRefresh(false)
                    }
                }
            } else {
                // If planner is visible, bring back map
                val planner = tripPlannerFragment
                if (planner != null && planner.isVisible) {
                    swapFragments(tripPlannerFragment, mapFragment)
                    mapFragment?.let {
                        if (it is StationsUpdatable) {
                            it.resetStations(stations, false)
                        }
                    }
                } else {
                    // Otherwise just ensure map shows the latest chargingStations
                    mapFragment?.let {
                        if (it is StationsUpdatable) {
                            it.resetStations(stations, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a string “action” key returned from UI or API.
     */
    fun handleAction(action: String?) {
        // A null or unknown action is ignored. GET goes through the view model, while REFRESH goes
        // through onCancel, which calls the api client directly.
        if (action == "GET_CHARGING_STATIONS") {
            refreshStations()
        } else if (action == "REFRESH_CHARGING_STATIONS") {
            onCancel()
        }
    }

    /**
     * Shows the child view selected by [viewMode]: 1 map, 2 trip planner, 3 station list.
     */
    fun showCurrentView() {
        // Any value other than 1, 2 or 3 changes nothing.
        when (viewMode) {
            1 -> showMap()
            2 -> {
                val planner = tripPlannerFragment
                // A new planner is added and then swapped in over the map. If the map is null, the
                // planner is only shown.
                if (planner == null) {
                    val plannerFrag = TripPlannerFragment()
                    plannerFrag.arguments = Bundle()
                    tripPlannerFragment = plannerFrag
                    val helper = CommonHelper
                    val fm = childFragmentManager
                    helper.addFragment(fm, R.id.fragmentContainer, tripPlannerFragment!!, "EmEVTripPlannerFragment", true, true)
                    swapFragments(mapFragment, tripPlannerFragment)
                } else {
                    swapFragments(mapFragment, planner)
                }
            }
            3 -> {
                val list = listFragment
                if (list == null) {
                    // Pass the selected place on to the new list
                    if (selectedPlace != null) {
                        // Writes into this fragment's own arguments, so the place also stays there
                        // for later copies. With null arguments it is dropped, and the list gets
                        // an empty bundle.
                        arguments?.putParcelable("SELECTED_PLACE", selectedPlace)
                    }
                    val fragmentArgs = arguments
                    val listFrag = ChargingStationListFragment()
                    val listArgs = Bundle()
                    // The arguments are copied so the list owns a separate bundle.
                    if (fragmentArgs != null) {
                        listArgs.putAll(fragmentArgs)
                    }
                    listFrag.arguments = listArgs
                    listFragment = listFrag
                    val helper = CommonHelper
                    val fm = childFragmentManager
                    helper.addFragment(fm, R.id.fragmentContainer, listFragment!!, "ChargingStationListFragment", true, true)
                    // The map's refresh is turned on while the list is shown. showMap turns it off
                    // again when it leaves the list.
                    mapFragment?.let {
                        if (it is RefreshToggleable) {
                            it.toggleRefresh(true)
                        }
                    }
                } else {
                    // An existing list is updated with the current place and stations. A newly
                    // created list gets only its arguments.
                    swapFragments(mapFragment, list)
                    mapFragment?.let {
                        if (it is RefreshToggleable) {
                            it.toggleRefresh(true)
                        }
                    }
                    val listFrag = listFragment
                    if (listFrag is SelectedPlaceAware) {
                        listFrag.selectedPlace = selectedPlace
                    }
                    if (listFrag is StationsUpdatable) {
                        listFrag.resetStations(stations, false)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.em_ev_chargingstations_fragment, container, false)
    }

    /**
     * filterData is reset on every view creation, so filters do not survive leaving and returning
     * to this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset filters each time view is created
        filterData = FilterData()
        // Initialize location helper
        initLocation()

        arguments?.let {
            val favTrips = it.getBoolean("com.pelnelio.scm.FAVORITE_SMART_FILTER")
            val checkedStoresText = it.getString("com.pelnelio.scm.KEY_SEARCH_TEXT")
            val isSearched = it.getBoolean("com.pelnelio.scm.KEY_IS_SEARCH")
        }

        // Check if user already enabled biometric; if not, prompt
        if (EvHomeFragment.touchIdPromptPending && !PreferenceStore.contains("TOUCHENABBLED")) {
            EvHomeFragment.touchIdPromptPending = false
            val popup = ScmAlertDialog
            val title = getMlString(R.string.ML_TouchIdPermit)
            val currentActivity = requireActivity()
            val subtitle = getMlString(R.string.ML_Enable_Security)
            val positiveText = getMlString(R.string.ML_Enable)
            val negativeText = getMlString(R.string.ML_Not_Now)
            // Resolve secondary text color
            val ctx = requireContext()
            val typedValue = TypedValue()
            ctx.theme.resolveAttribute(R.attr.scmTextColorSecondary, typedValue, true)
            // Types 28 to 31 are the TypedValue colour integer types, so data holds a colour only
            // in that range. Otherwise -1 is passed.
            val weightSecondaryColor = if (typedValue.type in 28..31) {
                typedValue.data
            } else {
                -1
            }
            popup.show3(
                title,
                currentActivity,
                subtitle,
                null,
                null,
                positiveText,
                PopupClickListener(this, 0),
                negativeText,
                ActionClickListener.ACTION_ENABLE_TOUCH,
                false,
                weightSecondaryColor,
                0,
                0,
                0
            )
        }
    }

    /**
     * Removes the station JSON that onReset saves, together with the saved search results.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clear saved station data
        PreferenceStore.remove("EM_CHARGING_STATIONS_DATA")
        PreferenceStore.remove("EM_SEARCH_CHARGING_STATIONS_DATA")
    }

    /**
     * Logs the same analytics event as a profile change, then empties the cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Analytics.logEvent(10, "Closed")
        clearViewCache()
    }

    /**
     * The header is rebuilt on each resume, so a login or logout made elsewhere shows up here.
     */
    override fun onResume() {
        super.onResume()
        applyHeader()
    }

    /**
     * Delegates to the fragment that the child manager finds for the container. Returns false when
     * there is none or it does not implement EnabledChecker.
     */
    override fun isEnabled(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is EnabledChecker) {
            val checker = fragment as EnabledChecker
            return checker.isEnabled()
        }
        return false
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        var config: ToolbarViews.ToolbarConfig
        // Logged-in users get the address header for their profile. Guests get a placeholder GUEST
        // profile, a back arrow and the explore title.
        if (SharedUser.isLoggedIn()) {
            config = buildAddressHeader(
                false,
                false,
                ProfileManager.userProfile,
                ActionClickListener2(this, 0)
            )
        } else {
            config = ToolbarViews.ToolbarConfig()
            config.showEvToolbar = true
            val tp = UserProfile()
            tp.profileId = "GUEST"
            tp.profileType = "GUEST"
            tp.accountId = "Guest"
            config.selectedProfile = tp
            ToolbarViews.ToolbarConfig.withLeftIcon(config,
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_pointed_arrow_back),
                PopupClickListener(this, 1), 0, "", 0, 28
            )
            ToolbarViews.ToolbarConfig.withCenterText(config, getMlString(R.string.ML_Explore_Charging_Stations))
            config.useEvHeader = true
        }
        return config
    }

    /**
     * Only the current coordinates change here, and the last ones are kept, before the refetch.
     */
    override fun onPositionUpdate(lat: Double, lng: Double) {
        currentLatitude = lat
        currentLongitude = lng
        refreshStations()
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the same view model is returned again after a configuration
        // change.
        viewModel = ViewModelProvider(this).get(EvChargingViewModel::class.java)
    }

    override fun clearViewCache() {
        cache.clear()
    }

    /**
     * All three observers use this fragment as lifecycle owner, so they stay registered until the
     * fragment itself is destroyed.
     */
    override fun onReset() {
        viewModel.refreshedChargingStationsData.observe(this, LiveDataObserver({ result ->
            @Suppress("UNCHECKED_CAST") val updatedList = result as ArrayList<EMChargingStationUpdated>
            // 1. Hide any loaders
            dismissSharedDialog()
            // 2. Replace our local `stations` collection
            this@ChargingStationsFragment2.stations = updatedList
            // 3. Persist updated stations as a JSON string
            val gson = Gson()
            // Saved as JSON under a key that onDestroy removes.
            PreferenceStore.put("EM_CHARGING_STATIONS_DATA", gson.toJson(stations))
            // 4. If the mapFragment is instantiated (and visible ), push updates
            if (mapFragment is StationsUpdatable && (mapFragment?.let { it.isVisible } == true)) {
                mapFragment?.let { map ->
                    // a) replace the map's station list and update all markers/clusters
                    map.chargingStations.clear()
                    map.chargingStations.addAll(updatedList)
                    map.updateChargingStations(updatedList, false)
                    // b) if the user has already selected one station, refresh its detail info
                    if (!EmEVStationMapFragment.showMarkers) {
                        val selectedStation = map.selectedChargingStation
                        if (selectedStation != null) {
                            map.hideLoader()
                            val code = selectedStation.stationCode
                            if (code != null) {
                                // Refresh details based on login state
                                if (SharedUser.isLoggedIn()) {
                                    map.viewModel.apiClient
                                        .fetchChargingStationDetails(
                                            "REFRESH_CHARGING_STATION_DETAILS_DATA",
                                            code
                                        )
                                } else {
                                    map.viewModel.apiClient
                                        .fetchGuestChargingStationDetails(
                                            "REFRESH_STATION_DETAILS_DATA_GUEST",
                                            code
                                        )
                                }
                            }
                        }
                        // The selected station is highlighted even when it has no station code and
                        // no details were requested.
                        map.selectedChargingStation?.let { map.highlightStation(it) }
                    }
                }
            }

        }, 7))
        viewModel.chargingStationsData.observe(this, com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 25))
        this.viewModel.events
            .observe(this, DispatchingObserver(this, 26))
    }

    /**
     * Only stored here, and used the next time the list is shown.
     */
    override fun onStatusChanged(placeData: PlaceResult) {
        selectedPlace = placeData
    }

    /**
     * Forces map mode, shows the map, then moves the camera to the place at zoom 15 when the map
     * supports it.
     */
    override fun onSessionUpdate(placeData: PlaceResult) {
        viewMode = 1
        showMap()
        if (mapFragment is ChangeCameraPosition) {
            val latLng = LatLng(
                placeData.latitude,
                placeData.longitude
            )
            (mapFragment as ChangeCameraPosition).moveCamera(
                mapFragment?.map,
                latLng,
                15f
            )
        }
    }

    /**
     * Both paths send the same source and destination bundle. A preview also adds the first route
     * parsed from the saved directions.
     */
    override fun onTripSelected(sourceLatLng: LatLng?, destLatLng: LatLng?, sourceName: String?, destinationName: String?, isPreview: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("com.pelnelio.scm.SOURCE_DATA", sourceLatLng)
        bundle.putParcelable("com.pelnelio.scm.DEST_DATA", destLatLng)
        bundle.putString("com.pelnelio.scm.SOURCE_NAME", sourceName)
        bundle.putString("com.pelnelio.scm.DESTINATION_NAME", destinationName)
        // A preview needs TRIP_DIRECTIONS_DATA to hold directions JSON with at least one route.
        if (isPreview) {
            val directions = PreferenceStore.get("TRIP_DIRECTIONS_DATA", "") as String?
            val directionsResponse = DirectionsResponse.parse(JSONObject(directions!!))
            bundle.putParcelable("com.pelnelio.scm.DIRECTIONS_DATA", directionsResponse.routes.get(0))
            val listener = commListener
            if (listener != null) {
                listener.onEvent("EV_PREVIEW_TRIP", bundle)
            }
        } else {
            val listener2 = commListener
            if (listener2 != null) {
                listener2.onEvent("EV_TRIP_DIRECTIONS_PREVIEW", bundle)
            }
        }
    }

    /**
     * Uses the current filterData and the REFRESH_CHARGING_STATIONS tag, bypassing
     * fetchChargingStations on the view model.
     */
    override fun onCancel() {
        hideLoader()
        viewModel.apiClient.fetchChargingStations("REFRESH_CHARGING_STATIONS", filterData)
    }
}
