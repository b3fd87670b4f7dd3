/*
 * Backs the charging screens with one view model that builds request parameters, hands each
 * request to a lazily created client together with a string tag, and exposes the answers as
 * LiveData. Results come back through handleResult, which matches the tag and writes a successful
 * payload into exactly one LiveData field, while any error for any tag goes to the shared
 * apiResponseData instead. A screen calls a fetch method and then observes the field its tag maps
 * to. Several tags can feed one field, and some fetch methods use a tag whose field is not the one
 * its name suggests. The caller must therefore check the tag inside the method, not the method
 * name.
 */
package ev.charging.viewmodel

import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import app.charging3.ChargingStationApi
import app.charging5.ChargingStatusClient
import app.immutable.ProfileManager
import app.location2.PreferredLocationRequest
import app.model3.ApiResponse
import app.payment.api.PaymentApi2
import viewmodel.BaseViewModel
import booking.AdvanceBookingInfoRequest
import com.pelnelio.scm.application.utils.SharedUser
import app.booking2.BookingDetails as AdvanceReservationBookingInfo
import app.charging4.ChargingSession as ChargingStatusData
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import app.booking3.BookingList as ActiveBookingsData
import app.booking3.UsageRecord as ChargingStationUsageDetails
import app.booking3.ChargerInfo as ConnectorDetailsAPI
import app.booking3.DirectionRoute as DirectionsData
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated
import app.booking3.Vehicle as EMElectricVehicleData
import app.booking3.VehicleList as EMEVFilterData
import app.booking3.ChooserOption as EVMakeModel
import app.booking3.ChargingStation as EmChargingStationDetails
import app.booking3.TariffItem as FilterTarrifDetailsData
import app.booking3.PlaceResult as PlaceData
import app.payment2.WalletBalance as PendingPaymentsData
import app.location.SavedPlace as PreferredLocationData
import result.ApiResult

/**
 * Besides handleResult it holds no state of its own: every value lives in the LiveData fields, and
 * the request clients are built on demand.
 */
class EvChargingViewModel : BaseViewModel() {

    // Repositories
    val apiClient                   by lazy { ChargingStationApi(this) }
    /**
     * Each client is created on first access by lazy and receives this view model, so a client
     * never touched by a screen is never built; apiClient carries most of the calls below.
     */
    val locationRepository          by lazy { PreferredLocationRequest(this) }
    private val paymentRepository   by lazy { PaymentApi2(this) }
    private val profileRepository   by lazy { ChargingStatusClient(this) }
    val bookingRepository           by lazy { AdvanceBookingInfoRequest(this) }

    // ── LiveData fields ──────────────────────────────────────────────────

    // Vehicle
    val electricVehiclesData  = MutableLiveData<ArrayList<EMElectricVehicleData>>()
    /**
     * Fields declared var can be swapped for a new MutableLiveData instance, and observers
     * attached to the old instance would then stop getting values; the val fields cannot be
     * replaced.
     */
    val filterVehicleData     = MutableLiveData<EMEVFilterData>()
    val tariffFilterData      = MutableLiveData<ArrayList<FilterTarrifDetailsData>>()
    val editVehicleData       = MutableLiveData<String>()
    val evMakeModelData       = MutableLiveData<ArrayList<EVMakeModel>>()
    val addVehicleData        = MutableLiveData<String>()
    val removeVehicleData     = MutableLiveData<String>()

    // Route
    val enrouteDirectionsData = MutableLiveData<DirectionsData>()
    val enrouteTripData       = MutableLiveData<String>()
    val stationsAlongRouteData= MutableLiveData<String>()

    // Station
    val chargingStationDetailsData        = MutableLiveData<EmChargingStationDetails>()
    val refreshStationDetailsData         = MutableLiveData<EmChargingStationDetails>()
    val guestStationDetailsData           = MutableLiveData<EmChargingStationDetails>()
    val stationDetailsData                = MutableLiveData<EmChargingStationDetails>()
    val chargingStationImageData          = MutableLiveData<String>()
    val chargingStationsData              = MutableLiveData<ArrayList<EMChargingStationUpdated>>()
    val placesSearchData = MutableLiveData<ArrayList<PlaceData>>()
    var connectorDetailsData              = MutableLiveData<ConnectorDetailsAPI>()
    val preferredLocationsData            = MutableLiveData<ArrayList<PreferredLocationData>>()
    var chargerStatusData                 = MutableLiveData<ChargingStatusData>()
    val refreshedChargingStationsData     = MutableLiveData<ArrayList<EMChargingStationUpdated>>()

    // Booking / Payment
    var activeBookingsData                = MutableLiveData<ActiveBookingsData>()
    val pendingPaymentsData               = MutableLiveData<PendingPaymentsData>()
    var allActiveBookingsData             = MutableLiveData<ActiveBookingsData>()
    var connectorBookingData              = MutableLiveData<ConnectorDetailsAPI>()
    var advanceBookingInfoData            = MutableLiveData<AdvanceReservationBookingInfo>()
    var chargingStationUsageData          = MutableLiveData<ArrayList<ChargingStationUsageDetails>>()
    /** Loader state a screen may follow; no request here sets it. */
    val loadingData                       = MutableLiveData<Boolean>()

    // ── API result callback → route to LiveData ──────────────────────────

    override fun handleResult(tag: String?, result: ApiResult<out Any>) {
        // Results that are neither Success nor Error are dropped without touching any field.
        if (result is ApiResult.Success) {
            // A Success whose tag is not listed is ignored. Each cast runs on the main-thread
            // setter path, and a payload of another class throws ClassCastException. For the
            // ArrayList casts only the list class itself is checked, because generics are erased;
            // a wrong element type fails later, when an observer reads an element. The two guest
            // tags share one target, so a guest refresh replaces the guest fetch result in place.
            when (tag) {
                "GET_CHARGING_STATIONS"              -> chargingStationsData.value          = result.data as ArrayList<EMChargingStationUpdated>
                "REFRESH_CHARGING_STATIONS"          -> refreshedChargingStationsData.value = result.data as ArrayList<EMChargingStationUpdated>
                "GET_CONNECTOR_DETAILS"              -> connectorDetailsData.value          = result.data as ConnectorDetailsAPI
                "GET_CONNECTOR_DETAILS_BOOKING"      -> connectorBookingData.value          = result.data as ConnectorDetailsAPI
                "GET_CHARGING_STATION_DETAILS"       -> chargingStationDetailsData.value    = result.data as EmChargingStationDetails
                "REFRESH_CHARGING_STATION_DETAILS_DATA" -> refreshStationDetailsData.value  = result.data as EmChargingStationDetails
                "GET_STATION_DETAILS_GUEST",
                "REFRESH_STATION_DETAILS_DATA_GUEST" -> guestStationDetailsData.value       = result.data as EmChargingStationDetails
                "GET_CHARGING_STATION_IMAGE"         -> chargingStationImageData.value      = result.data as String
                "GET_CHARGING_STATION_USAGE"         -> chargingStationUsageData.value      = result.data as ArrayList<ChargingStationUsageDetails>
                "GET_ADVANCE_BOOKING_INFO"           -> advanceBookingInfoData.value        = result.data as AdvanceReservationBookingInfo
                "REFRESHED_ACTIVE_BOOKINGS_DATA"     -> activeBookingsData.value            = result.data as ActiveBookingsData
                "GET_ALL_ACTIVE_BOOKINGS"            -> allActiveBookingsData.value         = result.data as ActiveBookingsData
                "GET_PENDING_PAYMENTS"               -> pendingPaymentsData.value           = result.data as PendingPaymentsData
                "GET_ELECTRIC_VEHICLE"               -> electricVehiclesData.value          = result.data as ArrayList<EMElectricVehicleData>
                "FETCH_FILTER_VEHICLE"               -> filterVehicleData.value             = result.data as EMEVFilterData
                "GET_PREFERRED_LOCATION"             -> preferredLocationsData.value        = result.data as ArrayList<PreferredLocationData>
                "GET_CHARGER_STATUS"                 -> chargerStatusData.value             = result.data as ChargingStatusData
                "GET_TARRIF_DETAILS_FILTER"          -> tariffFilterData.value              = result.data as ArrayList<FilterTarrifDetailsData>
                "GET_PLACES_SEARCH"                  -> placesSearchData.value              = result.data as ArrayList<PlaceData>
                "ADD_ELECTRIC_VEHICLE"               -> addVehicleData.value                = result.data as String
                "EDIT_EV"                            -> editVehicleData.value               = result.data as String
                "GET_EV_MAKE_MODEL"                  -> evMakeModelData.value               = result.data as ArrayList<EVMakeModel>
                "REMOVE_ELECTRIC_VEHICLE"            -> removeVehicleData.value             = result.data as String
                "GET_STATIONS_ALONG_ROUTE"           -> stationsAlongRouteData.value        = result.data as String
                "ENROUTE_DIRECTION"                  -> enrouteDirectionsData.value         = result.data as DirectionsData
                "ENROUTE_DIRECTION_TRIP"             -> enrouteTripData.value               = result.data as String
            }
        } else if (result is ApiResult.Error) {
            // Route errors to shared apiResponseData
            apiResponseData.value = ApiResponse(tag, result.errorMessage, result.errorCode, result.statusCode, result.errorDetails).apply { status = result.status }
        }
    }

    // ═════════════════════════ API Calls ════════════════════════════════

    fun fetchChargingStations(emChargingStationFilterData: EmChargingStationFilterFragment.FilterData) {
        // The filter object from the filter dialog is passed unchanged to the client; the matching
        // stations arrive in chargingStationsData, not in refreshedChargingStationsData.
        apiClient.fetchChargingStations("GET_CHARGING_STATIONS", emChargingStationFilterData)
    }

    /**
     * A null stationId is forwarded as is, and the answer fills chargingStationDetailsData.
     */
    fun fetchChargingStationDetails(stationId: String?) {
        apiClient.fetchChargingStationDetails("GET_CHARGING_STATION_DETAILS", stationId)
    }

    // isRefresh is accepted but not forwarded to the search request
    fun searchPlaces(query: String?, latitude: Double, longitude: Double, isRefresh: Boolean) {
        // No tag is passed here, so which LiveData receives the places depends on the client;
        // placesSearchData is filled only for the GET_PLACES_SEARCH tag.
        apiClient.searchPlaces(query, latitude, longitude)
    }

    fun fetchPendingPayments() {
        // No tag is passed here either; pendingPaymentsData is set only when the result carries
        // GET_PENDING_PAYMENTS.
        paymentRepository.getPendingPayments()
    }

    /** The user's charging status with no booking named; the result fills chargerStatusData. */
    fun chargingStateRequest() {
        profileRepository.requestChargingStatus("")
    }

    fun fetchElectricVehicles() {
        // The user id comes from the selected service address, not from the login record, and
        // falls back to an empty string when no address is selected.
        val senderID = (ServiceAddressHelper.getSelectedAddress())?.getUserId() ?: ""
        val jsonParams = HashMap<String, Any?>().apply {
            put("UserID", senderID)
            put("UserName", SharedUser.getLoginData()?.userName ?: "")
            // The profile is fixed to PUBLIC here, unlike fetchChargingStationUsage, which reads
            // the current profile.
            put("ProfileId", "PUBLIC")
            put("ProfileType", "PUBLIC")
        }
        // The vehicle list lands in electricVehiclesData as an ArrayList of vehicles.
        apiClient.sendWithAuth(
            apiName    = "https://ev-service.example/EVAPI/Vehicle/GetVehicles",
            requestTag = "GET_ELECTRIC_VEHICLE",
            params     = jsonParams
        )
    }

    fun fetchMakeAndModel() {
        // Same identity parameters as fetchElectricVehicles; the make and model list fills
        // evMakeModelData.
        val senderID = (ServiceAddressHelper.getSelectedAddress())?.getUserId() ?: ""
        val jsonParams = HashMap<String, Any?>().apply {
            put("UserID", senderID)
            put("UserName", SharedUser.getLoginData()?.userName ?: "")
            put("ProfileId", "PUBLIC")
            put("ProfileType", "PUBLIC")
        }
        apiClient.sendWithAuth(
            apiName    = "https://ev-service.example/EVAPI/Vehicle/GetMakeAndModel",
            requestTag = "GET_EV_MAKE_MODEL",
            params     = jsonParams
        )
    }

    fun fetchEnrouteDirections(
        fromLatitude: Double, fromLongitude: Double,
        toLatitude: Double, toLongitude: Double
    ) {
        // The coordinates are sent as raw doubles, with no range check, and the distance unit is
        // always imperial.
        val jsonParams = HashMap<String, Any?>().apply {
            put("FromLatitude",  fromLatitude)
            put("FromLongitude", fromLongitude)
            put("ToLatitude",    toLatitude)
            put("ToLongitude",   toLongitude)
            put("Unit", "imperial")
            put("BundleId", "com.pelnelio.galnotec")
            put("WithMappingCoordinates", true)
        }
        // With this tag the answer is stored as a String in enrouteTripData, so
        // enrouteDirectionsData is not updated by this call.
        apiClient.sendWithAuth(
            apiName    = "https://ev-service.example/EVAPI/GoogleApis/GetGoogleDirection",
            requestTag = "ENROUTE_DIRECTION_TRIP",
            params     = jsonParams
        )
    }

    fun fetchStationsAlongRoute(mappingCoordinates: String) {
        // The id is read from the login data through a string template. When the user is logged in
        // but getLoginData() returns null, the template yields the text "null" rather than an
        // empty string.
        val senderID = if (SharedUser.isLoggedIn())
            "${SharedUser.getLoginData()?.userId}" else ""
        val jsonParams = HashMap<String, Any?>().apply {
            put("UserID", senderID)
            put("noofRecords", 1000)
            put("MappingCoordinates", mappingCoordinates)
            put("RadiusFromRoute", "1".toDouble())
            put("ZipCodes", "")
        }
        // Unlike the other calls, this one uses dispatchRequest, which takes every transport
        // option spelled out. The result is kept as a raw String in stationsAlongRouteData.
        apiClient.dispatchRequest(
            apiName    = "https://ev-service.example/SCM_10.0_S-ChargingStationsAPI/EV/MappingChargingStationsNew",
            requestTag = "GET_STATIONS_ALONG_ROUTE",
            params     = jsonParams,
            paramsAdditional = emptyMap(), dataMap = emptyMap(), useEncryption = false,
            isAuthRequired = true, requestType = 2, encryptMode = 1,
            headers = emptyMap(), isAddAuthHeader = true
        )
    }

    fun fetchChargingStationUsage(
        connectorID: String, chargerID: String,
        dayFilter: String, locationId: String, modelFilter: String
    ) {
        // The user id comes from the selected address, with an empty string when none is selected.
        // The filters are passed through as strings without validation.
        val senderID = (ServiceAddressHelper.getSelectedAddress())?.getUserId() ?: ""
        val jsonParams = HashMap<String, Any?>().apply {
            put("ChargerId", chargerID)
            put("ConnectorId", connectorID)
            put("ModelFilter", modelFilter)
            put("DayFilter", dayFilter)
            put("LocationId", locationId)
            put("UserID", senderID)
            put("UserName", SharedUser.getLoginData()?.userName ?: "")
            // Profile id and type come from the current user profile, and each becomes an empty
            // string when no profile is loaded.
            put("ProfileId", ProfileManager.getUserProfile()?.profileId ?: "")
            put("ProfileType", ProfileManager.getUserProfile()?.profileType ?: "")
        }
        apiClient.sendWithAuth(
            apiName    = "https://ev-service.example/EVAPI/ChargingStation/GetChargeStationUsage",
            requestTag = "GET_CHARGING_STATION_USAGE",
            params     = jsonParams
        )
    }

    fun fetchChargingStationImage(locationId: String?) {
        val jsonParams = HashMap<String, Any?>().apply {
            // A guest sends only LocationId; UserID and UserName are added only for a logged-in
            // user.
            if (SharedUser.isLoggedIn()) {
                put("UserID", (ServiceAddressHelper.getSelectedAddress())?.getUserId() ?: "")
                put("UserName", SharedUser.getLoginData()?.userName ?: "")
            }
            // A null locationId is stored as a null map value rather than left out; the image
            // answer arrives as a String in chargingStationImageData.
            put("LocationId", locationId)
        }
        apiClient.sendWithAuth(
            apiName    = "https://ev-service.example/EVAPI/ChargingStation/GetChargeStationImage",
            requestTag = "GET_CHARGING_STATION_IMAGE",
            params     = jsonParams
        )
    }
}
