/*
 * Backs the EV dashboard. Four lazily created repositories, each given this view model, send
 * requests, and handleResponse receives their outcomes. Each successful payload is cast to the
 * type expected for its request type and set on the matching LiveData for screens to observe.
 * Failures become an ApiResponse on responseLiveData.
 */
package app.galnotec.viewmodel

import androidx.lifecycle.MutableLiveData
import app.booking3.BookingList
import app.booking3.ChargerInfo
import app.charging.ChargeSession
import app.charging2.ChargingRequests
import app.charging3.ChargingStationApi
import app.model3.ApiResponse
import app.payment.api.PaymentApi2
import app.payment2.WalletBalance
import app.payment2.WalletData
import app.response.UserRepository
import app.usage5.UsageReport
import viewmodel.BaseViewModel
import result.ApiResult
import app.images.ImagesDataItem

class EvDashboardViewModel : BaseViewModel() {
    val chargingRepository by lazy { ChargingStationApi(this) }
    val bookingRepository by lazy { ChargingRequests(this) }
    val paymentRepository by lazy { PaymentApi2(this) }
    val walletRepository by lazy { UserRepository(this) }

    /**
     * allActiveBookings and activeBookings hold the same BookingList type but are fed by different
     * request types: GET_ALL_ACTIVE_BOOKINGS and REFRESHED_ACTIVE_BOOKINGS_DATA.
     */
    var allActiveBookings = MutableLiveData<BookingList>()
    var activeBookings = MutableLiveData<BookingList>()
    var homeUsage = MutableLiveData<UsageReport>()
    val walletDetails = MutableLiveData<ArrayList<WalletData>>()
    val pendingPayments = MutableLiveData<WalletBalance>()
    var connectorDetails = MutableLiveData<ChargerInfo>()
    var chargingSummary = MutableLiveData<ChargeSession>()
    @JvmField val lastCarousalData = MutableLiveData<ArrayList<ImagesDataItem>>()
    val carousalData = MutableLiveData<ArrayList<ImagesDataItem>>()


    override fun handleResponse(requestType: String?, status:ApiResult<*>) {
        when(status) {
            is ApiResult.Success -> {
                // A request type not listed here is ignored on success. Casts to generic lists
                // such as ArrayList<WalletData> check only the ArrayList part at runtime, so a
                // wrong element type shows up later, where the items are read. Setting value
                // directly means this must run on the main thread.
                when (requestType) {
                    "GET_USAGE_HOME" -> homeUsage.value = status.data as UsageReport
                    "GET_WALLET_DETAILS" -> walletDetails.value = status.data as ArrayList<WalletData>
                    "GET_PENDING_PAYMENTS" -> pendingPayments.value = status.data as WalletBalance
                    "GET_CHARGING_SUMMARY" -> chargingSummary.value = status.data as ChargeSession
                    "GET_ALL_ACTIVE_BOOKINGS" -> allActiveBookings.value = status.data as BookingList
                    "GET_CONNECTOR_DETAILS" -> connectorDetails.value = status.data as ChargerInfo
                    "GET_LAST_CAROUSAL_DATA" -> lastCarousalData.value = status.data as ArrayList<ImagesDataItem>
                    "GET_CAROUSAL_DATA" -> carousalData.value = status.data as ArrayList<ImagesDataItem>
                    "REFRESHED_ACTIVE_BOOKINGS_DATA" -> activeBookings.value = status.data as BookingList
                }
            }

            is ApiResult.Error->{
                // All errors share responseLiveData, keyed by requestType, so one observer sees
                // failures from every dashboard request.
                responseLiveData.value = ApiResponse(requestType, status.errorMessage, status.errorCode, status.errorType)
            }
        }
    }
}
