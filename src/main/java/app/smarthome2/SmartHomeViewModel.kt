/*
 * Holds the smart home screen's state as LiveData and sends its portal requests through a
 * SmartHomeClient. Each request method builds a parameter map and calls sendWithAuth with an
 * endpoint and a tag string. Results come back through handleResult, which uses that same tag to
 * pick the LiveData to update. A successful result is posted only when its data has the type that
 * LiveData expects, and every failure goes to the shared errorData instead. Observers get
 * read-only LiveData views, while the mutable holders stay private.
 */
package app.smarthome2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import viewmodel.BaseViewModel
import app.core2.Preconditions
import result.ApiResult
import app.util2.AppUtils
import com.pelnelio.scm.module.smart_home.model.dataset_honeywell.HoneywellAllLocationResult
import devices.AccountList as CheckInStateinDB
import devices.StringHolder as HoneyWellTokensData
import devices.SmartDeviceList as SmartDeviceData
import smarthome.SmartHomeClient

class SmartHomeViewModel : BaseViewModel() {

    /**
     * Construction is placed in the block handed to Preconditions.lazy, and the client is given
     * this view model; every request below reaches it through getRepository.
     */
    private val lazyRepository =
        Preconditions.lazy<SmartHomeClient> { SmartHomeClient(this) }

    fun getRepository(): SmartHomeClient = lazyRepository.value

    // ─────────────────────────────────────────────
    // LiveData holders
    // ─────────────────────────────────────────────

    private val _devices = MutableLiveData<SmartDeviceData>()
    /**
     * Each public property is a getter over its private MutableLiveData, so only this class can
     * change the value while screens just observe it.
     */
    val devices: LiveData<SmartDeviceData> get() = _devices

    // Whether the user's thermostat is stored in the DB
    private val _thermostatState = MutableLiveData<CheckInStateinDB>()
    val thermostatState: LiveData<CheckInStateinDB> get() = _thermostatState

    // Thermostat URL
    private val _thermostatUrl = MutableLiveData<String>()
    val thermostatUrl: LiveData<String> get() = _thermostatUrl

    // Ecobee PIN
    private val _ecobeePin = MutableLiveData<String>()
    val ecobeePin: LiveData<String> get() = _ecobeePin

    // Honeywell token
    private val _honeywellTokenNet = MutableLiveData<String>()
    val honeywellTokenNet: LiveData<String> get() = _honeywellTokenNet

    // Honeywell: save refresh token
    private val _savedRefreshToken = MutableLiveData<String>()
    val savedRefreshToken: LiveData<String> get() = _savedRefreshToken

    // Honeywell: get existing token
    private val _honeywellTokens = MutableLiveData<HoneyWellTokensData>()
    val honeywellTokens: LiveData<HoneyWellTokensData> get() = _honeywellTokens

    // Honeywell: fetch refresh token
    private val _refreshToken = MutableLiveData<String>()
    val refreshToken: LiveData<String> get() = _refreshToken

    // Honeywell: all locations
    private val _allLocations = MutableLiveData<HoneywellAllLocationResult>()
    val allLocations: LiveData<HoneywellAllLocationResult> get() = _allLocations

    // Honeywell: set thermostat
    private val _thermostat = MutableLiveData<String>()
    val thermostat: LiveData<String> get() = _thermostat

    // ─────────────────────────────────────────────
    // handleResult — wires ApiResult onto LiveData
    // ─────────────────────────────────────────────

    override fun handleResult(tag: String, result: ApiResult<*>) {
        // Success and error results are split first. Within success, the tag must match one of
        // these strings exactly, and an unmatched tag is ignored without any update.
        when (result) {
            is ApiResult.Success<*> -> when (tag) {

                "GET_DEVICES" -> {
                    val body = result.data
                    // The is-check both narrows the untyped data and guards it: a body of another
                    // type, or null, leaves the LiveData unchanged and reports nothing.
                    if (body is SmartDeviceData) _devices.setValue(body)
                }

                "GET_THERMOSTATE_IN_DB" -> {
                    val body = result.data
                    if (body is CheckInStateinDB) _thermostatState.setValue(body)
                }

                "GET_THERMOSTAT_URL" -> {
                    val body = result.data
                    // Several tags carry a plain String, so the tag alone decides which holder a
                    // String reaches.
                    if (body is String) _thermostatUrl.setValue(body)
                }

                "GET_ECOBEE_PIN" -> {
                    val body = result.data
                    if (body is String) _ecobeePin.setValue(body)
                }

                "GET_HONEYWELL_TOKEN_NET" -> {
                    val body = result.data
                    if (body is String) _honeywellTokenNet.setValue(body)
                }

                "HONEYWELL_SAVE_REFRESH_TOKEN" -> {
                    val body = result.data
                    if (body is String) _savedRefreshToken.setValue(body)
                }

                "GET_SAVED_REFRESH_HONEY_TOKEN" -> {
                    val body = result.data
                    if (body is HoneyWellTokensData) _honeywellTokens.setValue(body)
                }

                "GET_HONEYWELL_REFRESH_TOKEN" -> {
                    val body = result.data
                    if (body is String) _refreshToken.setValue(body)
                }

                "GET_ALL_LOCATION_HONEYWELL" -> {
                    val body = result.data
                    if (body is HoneywellAllLocationResult) _allLocations.setValue(body)
                }

                "SET_HONEYWELL_THERMOSTAT" -> {
                    val body = result.data
                    if (body is String) _thermostat.setValue(body)
                }
            }

            is ApiResult.Error -> {
                // Every failure goes to the shared errorData with its tag, so a single
                // observer can tell which call failed.
                errorData.setValue(
                    app.model3.ApiResponse(tag, result.code, result.message)
                )
            }
        }
    }

    // ─────────────────────────────────────────────
    // Smart Home specific API calls
    // ─────────────────────────────────────────────

    /** GetSmartDevices */
    fun requestSmartDevices() {
        // No parameters are needed, but the empty map is still sent, and the GET_DEVICES tag
        // routes the reply to devices.
        val params = HashMap<String, String>()
        getRepository().sendWithAuth("https://portal-api.example/PortalAPI/SmartHome/GetSmartDevices", "GET_DEVICES", params)
    }

    /** CheckUserThermostatInDb */
    fun requestThermostatState() {
        val params = HashMap<String, String>()
        // The account number comes from whichever service address is selected at the moment this
        // runs.
        val acc = ServiceAddressHelper.getSelectedAddress()
        params["AccountNumber"] = AppUtils.trimToEmpty(acc?.accountNumber)
        params["Mode"]          = "1"
        getRepository().sendWithAuth("https://portal-api.example/PortalAPI/SmartHome/CheckUserThermostatInDb", "GET_THERMOSTATE_IN_DB", params)
    }

    /** GetExistingToken */
    fun requestSavedHoneywellTokens() {
        val params = HashMap<String, String>()
        val acc = ServiceAddressHelper.getSelectedAddress()
        // Without a selected address, UserId falls back to an empty string and the request is
        // still sent.
        val userId = acc?.userId ?: ""
        params["UserId"]        = userId
        // The selected address is looked up a second time here for the account number.
        params["AccountNumber"] = AppUtils.trimToEmpty(ServiceAddressHelper.getSelectedAddress()?.accountNumber)
        // The three token fields are sent as the literal NA rather than left out; the reply,
        // tagged GET_SAVED_REFRESH_HONEY_TOKEN, updates honeywellTokens.
        params["RefreshToken"]  = "NA"
        params["AccessToken"]   = "NA"
        params["LoginToken"]    = "NA"
        getRepository().sendWithAuth("https://portal-api.example/PortalAPI/HoneyWell/GetExistingToken", "GET_SAVED_REFRESH_HONEY_TOKEN", params)
    }
}
