/*
 * Sends electric-vehicle and charging-station requests and posts their results into LiveData
 * fields that a screen observes. Each fetch method builds a parameter map and passes it to
 * ApiRequest.sendRequest together with a string tag and the provider from getRepository. The reply
 * comes back through onResult, which uses that tag to choose the LiveData to fill. Failures for
 * every tag go to the inherited apiResponse.
 */
package app.electricvehicle

import androidx.lifecycle.MutableLiveData
import app.api2.ApiRequest
import app.electric.ElectricVehicleProvider
import app.model3.ApiResponse
import result.ApiResult
import app.stations.ServiceLocation as ChargingStationData
import app.stations.ChargingStation as ElectricVehicleData
import app.stations.ChargingStationStatus as ElectricVehicleMasterData
import app.util2.CommonHelper
import viewmodel.BaseViewModel
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated

class ElectricVehicleViewModel : BaseViewModel() {

    /**
     * Built lazily on the first getRepository call, then reused by every request. It receives this
     * view model.
     */
    private val repository = lazy { ElectricVehicleProvider(this) }
    val searchedStations =
        MutableLiveData<ArrayList<ChargingStationUpdated>>()
    val vehicleData = MutableLiveData<ArrayList<ElectricVehicleData>>()
    val gpsStations = MutableLiveData<ArrayList<ChargingStationData>>()
    val vehicleMasterList = MutableLiveData<ArrayList<ElectricVehicleMasterData>>()
    val addUpdateResult = MutableLiveData<String>()
    val gpsSearchResults = MutableLiveData<ArrayList<ChargingStationData>>()
    val chargingStations = MutableLiveData<ArrayList<ChargingStationUpdated>>()


    /**
     * A success whose tag matches no branch is dropped. The `as String` cast throws if the data is
     * not a String. The list casts only check for ArrayList, because the element type is erased,
     * so a wrong element type fails later at the observer. Setting `.value` requires the main
     * thread.
     */
    override fun onResult(tag: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success<*> -> {
                when (tag) {
                    "ADD_UPDATE_ELECTRIC_VEHICLE" -> addUpdateResult.value =
                        result.data as String

                    "GET_ELECTRIC_VEHICLE" ->
                        vehicleData.value = result.data as ArrayList<ElectricVehicleData>

                    "GET_GPS_CHARGING_STATION" ->
                        gpsStations.value = result.data as ArrayList<ChargingStationData>

                    "GET_ALL_ELECTRIC_VEHICLE" ->
                        vehicleMasterList.value = result.data as ArrayList<ElectricVehicleMasterData>

                    "GET_CHARGING_STATIONS" ->
                        chargingStations.value = result.data as ArrayList<ChargingStationUpdated>

                    "GET_GPS_CHARGING_STATION_SEARCH" ->
                        gpsSearchResults.value = result.data as ArrayList<ChargingStationData>

                    "SEARCH_CHARGING_STATIONS" ->
                        searchedStations.value = result.data as ArrayList<ChargingStationUpdated>
                }
            }
            is ApiResult.Error -> {
                // One LiveData receives the errors for every request, so the tag is passed along
                // for the observer to tell which call failed.
                apiResponse.value = ApiResponse(
                    tag,
                    result.errorMessage,
                    result.errorCode
                )

            }
        }
    }

    /**
     * The four portal requests share the same AccountNumber, LanguageCode and UserId fields.
     */
    fun addOrUpdateElectricVehicle(electricVehicleId: String) {
        val providerForChat = getRepository()
        val parameters: MutableMap<String, Any?> = HashMap()
        // With no current user, AccountNumber and UserId are sent as empty strings rather than
        // null.
        parameters["AccountNumber"] =
            (CommonHelper.getCurrentUserData()?.accountNumber ?: "")
        parameters["LanguageCode"] = (CommonHelper.getLanguageCode())
        parameters["UserId"] =
            (CommonHelper.getCurrentUserData()?.userId ?: "")
        parameters["ElectricVehicleId"] = electricVehicleId
        // The tag string must match its branch in onResult exactly, or a successful reply is
        // ignored.
        ApiRequest.sendRequest(
            providerForChat,
            CommonHelper.resolvePortalUrl("https://portal-api.example/PortalAPI/ElectricVehicle/AddUpdateElectricVehicle"),
            "ADD_UPDATE_ELECTRIC_VEHICLE",
            parameters,
        )
    }

    fun fetchElectricVehicle() {
        val providerForChat = getRepository()
        val parameters: MutableMap<String, Any?> = HashMap()
        parameters["AccountNumber"] =
            (CommonHelper.getCurrentUserData()?.accountNumber ?: "")
        parameters["LanguageCode"] = (CommonHelper.getLanguageCode())
        parameters["UserId"] =
            (CommonHelper.getCurrentUserData()?.userId ?: "")
        ApiRequest.sendRequest(
            providerForChat,
            CommonHelper.resolvePortalUrl("https://portal-api.example/PortalAPI/ElectricVehicle/GetElectricVehicle"),
            "GET_ELECTRIC_VEHICLE",
            parameters,
        )
    }

    /**
     * The location is fixed, not taken from the device. Radius and NoofRecords are sent as strings
     * and the coordinates as doubles.
     */
    fun fetchGpsChargingStations() {
        val providerForChat = getRepository()
        val parameters: MutableMap<String, Any?> = HashMap()
        parameters["AccountNumber"] =
            (CommonHelper.getCurrentUserData()?.accountNumber ?: "")
        parameters["LanguageCode"] = (CommonHelper.getLanguageCode())
        parameters["UserId"] =
            (CommonHelper.getCurrentUserData()?.userId ?: "")
        parameters["Radius"] = "50"
        parameters["Latitude"] = 40.235027
        parameters["Longitude"] = -76.813445
        parameters["NoofRecords"] = "10"
        ApiRequest.sendRequest(
            providerForChat,
            CommonHelper.resolvePortalUrl("https://portal-api.example/PortalAPI/ElectricVehicle/GetGPSChargingStation"),
            "GET_GPS_CHARGING_STATION",
            parameters,
        )
    }

    fun fetchAllElectricVehicles() {
        val providerForChat = getRepository()
        val parameters: MutableMap<String, Any?> = HashMap()
        parameters["AccountNumber"] =
            (CommonHelper.getCurrentUserData()?.accountNumber ?: "")
        parameters["LanguageCode"] = (CommonHelper.getLanguageCode())
        parameters["UserId"] =
            (CommonHelper.getCurrentUserData()?.userId ?: "")
        // Always asks with ElectricVehicleId "1", whatever the caller holds.
        parameters["ElectricVehicleId"] = "1"
        ApiRequest.sendRequest(
            providerForChat,
            CommonHelper.resolvePortalUrl("https://portal-api.example/PortalAPI/ElectricVehicle/GetElectricVehicleMaster"),
            "GET_ALL_ELECTRIC_VEHICLE",
            parameters,
        )
    }

    /**
     * Only searchText varies here. The account and user fields are fixed values with lowercase
     * keys. The URL is not passed through resolvePortalUrl. A null argument is sent as a null
     * searchText.
     */
    fun searchChargingStations(serViceLocationNumber: String?) {
        val providerForChat = getRepository()
        val parameters: MutableMap<String, Any?> = HashMap()
        parameters["accountNumber"] = 0
        parameters["languageCode"] = ""
        parameters["searchText"] = serViceLocationNumber
        parameters["userID"] = 0
        parameters["utilityAccountNumber"] = "0"
        ApiRequest.sendRequest(
            providerForChat,
            "https://ev-search.example/ChargingStationsAPI/EV/SearchChargingStation",
            "SEARCH_CHARGING_STATIONS",
            parameters,
        )
    }

    /**
     * The first call creates the provider; later calls return the same instance.
     */
    fun getRepository(): ElectricVehicleProvider {
        return repository.value
    }
}
