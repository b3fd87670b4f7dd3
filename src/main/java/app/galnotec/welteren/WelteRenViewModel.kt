/*
 * Builds the server requests for charging, cost estimates and booking info, and publishes their
 * results as LiveData for the screen to observe. Request methods send a map of parameters through
 * clients that are created lazily with this view model as their argument, and they return nothing.
 * Results come back later through handleResult, keyed by the same request-type string the sender
 * used; each success fills its own LiveData field, and each failure fills the shared apiResponse.
 * Observers must be attached to the fields to see any outcome.
 */
package app.galnotec.welteren

import androidx.lifecycle.MutableLiveData
import app.account.UserProfile
import app.address.ServiceAddressHelper
import viewmodel.BaseViewModel
import app.booking2.BookingDetails
import app.booking3.BookingList
import app.booking3.EvseStation
import app.charging.ChargeSession
import app.charging.ChargingHistory
import app.charging2.ChargingRequests
import app.charging3.ChargingStationApi
import app.charging4.BookingInfo
import app.charging4.ChargeBill
import app.charging4.ChargerConnectors
import app.charging4.ChargingSession
import app.charging4.StartChargingRequest
import app.charging4.StringPairParcel
import app.charging4.TextPair
import app.charging5.ChargingStatusClient
import app.immutable.ProfileManager
import app.model3.ApiResponse
import result.ApiResult
import app.payment.api.PaymentApi2
import app.payment2.Toggle
import app.payment2.WalletBalance
import app.payment2.WalletData
import booking.AdvanceBookingInfoRequest
import com.pelnelio.scm.application.utils.SharedUser
import org.json.JSONArray

class WelteRenViewModel : BaseViewModel() {
    /**
     * Each client is built on first use only, and it is given this view model so it can report
     * back through handleResult; a Kotlin lazy is synchronized by default, so all callers share
     * one instance.
     */
    private val chargingRepositoryLazy: Lazy<ChargingStatusClient> =
        lazy { ChargingStatusClient(this) }
    private val chargingStationApiLazy: Lazy<ChargingStationApi> =
        lazy { ChargingStationApi(this) }
    private val paymentRepositoryLazy: Lazy<PaymentApi2> =
        lazy { PaymentApi2(this) }
    private val chargingRequestsLazy: Lazy<ChargingRequests> =
        lazy { ChargingRequests(this) }
    private val advanceBookingInfoRequestLazy: Lazy<AdvanceBookingInfoRequest> =
        lazy { AdvanceBookingInfoRequest(this) }

    /**
     * This is set only by a successful GET_ESTIMATION response, which follows a call to
     * fetchEstimatedBill.
     */
    val estimatedBill = MutableLiveData<ChargeBill>()

    var advanceBookingInfo = MutableLiveData<BookingDetails>()

    val previousSession = MutableLiveData<ChargerConnectors>()

    /**
     * The start and stop outcomes arrive in separate fields, keyed by START_CHARGING and
     * STOP_CHARGING, so an observer of one never sees the other.
     */
    val startChargingResult: MutableLiveData<StringPairParcel> = MutableLiveData()
    var stopChargingResult: MutableLiveData<String> = MutableLiveData()
    var chargerStatus: MutableLiveData<ChargingSession> = MutableLiveData()
    /**
     * This is kept apart from chargerStatus so that a status read after charging does not trigger
     * observers of the live status.
     */
    var chargerStatusPostCharging: MutableLiveData<ChargingSession> = MutableLiveData()
    var checkRating: MutableLiveData<BookingInfo> = MutableLiveData()
    var feedbackOptions: MutableLiveData<ArrayList<TextPair>> = MutableLiveData()
    var activeBookings: MutableLiveData<BookingList?> = MutableLiveData()
    var submitFeedbackResult: MutableLiveData<String> = MutableLiveData()
    val walletDetails = MutableLiveData<ArrayList<WalletData?>?>()
    val refreshedWalletDetails = MutableLiveData<ArrayList<WalletData?>?>()
    val paytmBalance = MutableLiveData<Toggle?>()
    var chargingHistory: MutableLiveData<ChargingHistory?> = MutableLiveData()
    var usageHistoryDetail: MutableLiveData<ChargeSession> = MutableLiveData()
    var sendWalletInvoiceResult: MutableLiveData<String> = MutableLiveData()
    val pendingPayments: MutableLiveData<WalletBalance?> = MutableLiveData()


    /**
     * Setting LiveData.value must happen on the main thread, so the clients must call this method
     * there. A null result, or any result that is neither Success nor Error, falls into the empty
     * else branch and is dropped.
     */
    override fun handleResult(requestType: String?, result: ApiResult<out Any>?) {
        when (result) {
            is ApiResult.Success -> {
                // A success whose request type matches no branch is ignored. Each cast is
                // unchecked, so data of another type throws ClassCastException; for example, a
                // GET_ESTIMATION payload that is not a ChargeBill fails here, not in the observer.
                when (requestType) {
                    "START_CHARGING" -> startChargingResult.value = result.data as StringPairParcel

                    "GET_CHARGER_STATUS" -> chargerStatus.value = result.data as ChargingSession

                    "GET_CHARGER_STATUS_POST_CHARGING" -> chargerStatusPostCharging.value =
                        result.data as ChargingSession

                    "CHECK_RATING" -> checkRating.value = result.data as BookingInfo

                    "GET_ALL_FEEDBACK_OPTION" ->
                        feedbackOptions.value = result.data as ArrayList<TextPair>

                    "STOP_CHARGING" -> stopChargingResult.value = result.data as String

                    "SUBMIT_FEEDBACK" -> submitFeedbackResult.value = result.data as String

                    "GET_ALL_ACTIVE_BOOKINGS" -> activeBookings.value = result.data as BookingList

                    "GET_ESTIMATION" -> estimatedBill.value = result.data as ChargeBill

                    "GET_ADVANCE_BOOKING_INFO" -> {
                        // For example, after fetchAdvanceBookingInfo(station) succeeds, the
                        // BookingDetails lands here and observers of advanceBookingInfo are
                        // notified.
                        advanceBookingInfo.value = result.data as BookingDetails
                    }

                    "GET_CHARGING_HISTORY" -> chargingHistory.value = result.data as ChargingHistory

                    "GET_CHARGING_SUMMARY" -> usageHistoryDetail.value = result.data as ChargeSession
                    "GET_WALLET_DETAILS" -> walletDetails.value = result.data as java.util.ArrayList<WalletData?>
                    "GET_REFRESHED_WALLET_DETAILS" -> refreshedWalletDetails.value =
                        result.data as java.util.ArrayList<WalletData?>
                    "CHECK_PAYTM_BALANCE" -> paytmBalance.value = result.data as Toggle

                    "GET_PREVIOUS_SESSION" -> previousSession.value = result.data as ChargerConnectors
                    "GET_PENDING_PAYMENTS" ->
                        pendingPayments.value = result.data as WalletBalance

                    "SEND_WALLET_INVOICE" -> sendWalletInvoiceResult.value = result.data as String

                }
            }

            is ApiResult.Error -> {
                // Errors from every request type share this one field. The requestType is copied
                // in so that an observer can tell, for example, a failed START_CHARGING from a
                // failed GET_ESTIMATION.
                apiResponse.value = ApiResponse(
                    requestType,
                    result.message,
                    result.errorCode,
                    result.code,
                    result.errorDetails
                )
            }

            else -> {}
        }

    }

    // Only the profile is passed on; the other arguments are unused.
    fun recordSession(
        selectedStation: String,
        selectedEvse: String,
        selectedConnector: Int,
        userProfile: UserProfile
    ) {
        // The numeric arguments are passed as strings, and 0.toString() gives "0".
        getChargingRequests().requestChargingHistory(
            "RECORD",
            "20",
            0.toString(),
            userProfile
        )
    }

    /**
     * Only connectorDetails is required; every other argument defaults to an empty string, so a
     * call that passes only amount = "100" sends "100" for Amount and "" for Kwh, Duration and
     * IsTaxable.
     */
    fun fetchEstimatedBill(
        amount: String = "",
        kWh: String = "",
        connectorDetails: EvseStation,
        duration: String = "",
        isTaxable: String = ""
    ) {
        // The map allows null values, so any field read from connectorDetails is passed on even if
        // it is null.
        val requestParams: HashMap<String, Any?> = HashMap()
        requestParams["IsTaxable"] = isTaxable
        requestParams["Amount"] = amount
        requestParams["ConnectorId"] = connectorDetails.connectorCode
        requestParams["EvseId"] = connectorDetails.evseCode
        requestParams["Kwh"] = kWh
        // When no address is selected, an empty string is sent, as startCharging does.
        requestParams["UserID"] =
            ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        // This is the negation of the login state, so a logged-out user sends IsPreLogin = true.
        requestParams["IsPreLogin"] = !SharedUser.isLoggedIn()
        requestParams["Soc"] = connectorDetails.soc
        requestParams["Duration"] = duration
        requestParams["UserName"] = SharedUser.getLoginData()?.userName ?: ""
        requestParams["ProfileId"] = ProfileManager.userProfile?.profileId ?: ""
        requestParams["ProfileType"] =
            ProfileManager.userProfile?.profileType ?: ""
        requestParams["UserGroupList"] =
            JSONArray(ProfileManager.userProfile?.userGroupIds)

        // The reply returns through handleResult under GET_ESTIMATION and fills estimatedBill.
        getChargingRepository().sendWithAuth(
            "https://charging.example/EVAPI/ChargeEV/GetEstimatedBill",
            "GET_ESTIMATION",
            requestParams
        )
    }

    /**
     * The request builds the parameter map from the request object and the current user state,
     * then sends it. With the split in UserGroupList, "a, b," becomes ["a","b"]: each part is
     * trimmed, and the empty part after the trailing comma is dropped.
     */
    fun startCharging(request: StartChargingRequest) {

        val requestParams: HashMap<String, Any?> = HashMap()

        requestParams["ConnectorId"] = request.connectorDetails.connectorCode
        requestParams["EvseId"] = request.connectorDetails.evseCode
        requestParams["Amount"] = request.amount
        requestParams["IsFree"] = request.isFreeCharger
        requestParams["DeviceId"] = request.deviceId
        requestParams["PaymentMethod"] = request.walletId
        requestParams["WalletProfileId"] = request.walletProfileId
        requestParams["IsLocalDiscountFlag"] = request.isLocalDiscountFlag
        requestParams["IsGlobalDiscountFlag"] = request.isGlobalDiscountFlag
        requestParams["IsPreAuthRequired"] = request.isPreAuthRequired
        // userGroupList holds the group ids joined with ", "; they are split again, so the server
        // receives them as a flat array, as fetchEstimatedBill sends them.
        requestParams["UserGroupList"] =
            JSONArray(request.userGroupList.split(",").map { it.trim() }.filter { it.isNotEmpty() })
        // The single estimate is wrapped in a one-element JSON array rather than sent as a bare
        // object.
        requestParams["EstimatedPriceInfo"] =
            JSONArray().put(request.estimatedPriceInfo)
        requestParams["UserID"] =
            ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        requestParams["UserName"] = SharedUser.getLoginData()?.userName ?: ""
        requestParams["ProfileId"] = ProfileManager.userProfile?.profileId ?: ""
        requestParams["ProfileType"] =
            ProfileManager.userProfile?.profileType ?: ""

        // Success fills startChargingResult through handleResult; a failure fills apiResponse with
        // the request type START_CHARGING.
        getChargingRepository().sendWithAuth(
            "https://charging.example/EVAPI/ChargeEV/StartCharging",
            "START_CHARGING",
            requestParams
        )
    }


    /** Asks for the advance booking info of the station; it arrives in advanceBookingInfo. */
    fun fetchAdvanceBookingInfo(station: EvseStation) {
        // The first call creates the booking request client; later calls reuse it.
        advanceBookingInfoRequestLazy.value.requestAdvanceBookingInfo(station)
    }

    /**
     * Every call returns the same lazily created instance, so requests made through it all report
     * back to this view model.
     */
    fun getChargingRepository(): ChargingStatusClient {
        return chargingRepositoryLazy.value
    }

    fun getPaymentRepository(): PaymentApi2 {
        return paymentRepositoryLazy.value
    }

    fun getChargingRequests(): ChargingRequests {
        return chargingRequestsLazy.value
    }
}
