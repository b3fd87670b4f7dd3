/*
 * Holds the live data for advance bookings, bills, cancelled and upcoming bookings, wallet
 * balances and pending payments, and exposes three lazily built repositories that each receive
 * this view model. Requests start through the repositories or the two forwarding methods. Each
 * completed call arrives in handleResult with a tag. A success is cast to that tag's type and
 * posted to the matching field, while an error for any tag is wrapped with its tag into the
 * inherited apiResponse. Observers therefore tell results apart by field, and errors by the tag
 * carried in ApiResponse.
 */
package app.galnotec

import androidx.lifecycle.MutableLiveData
import app.booking2.BookingDetails as AdvanceReservationBookingInfo
import app.booking2.BookingDetails
import app.booking2.CancelledBookings as CancelledBookingData
import app.booking2.BookingDetails3 as UpcomingBookingDetailsData
import app.booking3.EvseStation
import app.charging4.ChargeBill as EstimatedBillData
import app.charging5.ChargingStatusClient
import app.model3.ApiResponse
import app.payment.api.PaymentApi2
import app.payment2.Toggle as CheckPaytmBalanceData
import app.payment2.WalletBalance as PendingPaymentsData
import app.payment2.WalletData as WalletDetailsData
import booking.AdvanceBookingInfoRequest
import viewmodel.BaseViewModel
import result.ApiResult

class PaymentBookingViewModel : BaseViewModel() {

    /**
     * Built on the first read of bookingRepository, so a view model that never makes booking calls
     * never creates it; the two repositories below work the same way.
     */
    private val bookingRepoLazy: Lazy<AdvanceBookingInfoRequest> = lazy {
        AdvanceBookingInfoRequest(this)
    }
    val bookingRepository: AdvanceBookingInfoRequest
        get() = bookingRepoLazy.value

    private val paymentRepoLazy: Lazy<ChargingStatusClient> = lazy {
        ChargingStatusClient(this)
    }
    val paymentRepository: ChargingStatusClient
        get() = paymentRepoLazy.value

    private val welteRenRepoLazy: Lazy<PaymentApi2> = lazy {
        PaymentApi2(this)
    }
    val welteRenRepository: PaymentApi2
        get() = welteRenRepoLazy.value

    /**
     * Both this field and bookingDetails carry BookingDetails, imported under two names, so only
     * the tag decides which one a result lands in.
     */
    var advanceBookingInfo = MutableLiveData<AdvanceReservationBookingInfo?>()
    var bookingDetails = MutableLiveData<BookingDetails?>()
    val estimatedBill = MutableLiveData<EstimatedBillData?>()
    @JvmField val upcomingBookings = MutableLiveData<ArrayList<UpcomingBookingDetailsData>?>()
    val cancelledBookings = MutableLiveData<CancelledBookingData?>()
    @JvmField val advanceCancelResult = MutableLiveData<String?>()
    val advanceBookingResult = MutableLiveData<String?>()
    val walletDetails = MutableLiveData<ArrayList<WalletDetailsData>?>()
    @JvmField val refreshedWalletDetails = MutableLiveData<ArrayList<WalletDetailsData>?>()
    val paytmBalance = MutableLiveData<CheckPaytmBalanceData?>()
    val pendingPayments = MutableLiveData<PendingPaymentsData?>()

    // Routes each finished request to the live data for its tag
    override fun handleResult(tag: String?, result: ApiResult<out Any>) {
        // setValue is used throughout, so results must reach this method on the main thread; a
        // success whose tag is not listed below is dropped without touching any field.
        if (result is ApiResult.Success) {
            when (tag) {
                "GET_ADVANCE_BOOKING_INFO" -> advanceBookingInfo.setValue(result.data as AdvanceReservationBookingInfo)
                "POST_ADVANCE_RESERVATION_BOOKING" -> bookingDetails.setValue(result.data as BookingDetails)
                "GET_ESTIMATION" -> estimatedBill.setValue(result.data as EstimatedBillData)
                "GET_ALL_CANCELLED_BOOKINGS" -> cancelledBookings.setValue(result.data as CancelledBookingData)
                "GET_ALL_UPCOMING_BOOKINGS" -> upcomingBookings.setValue(result.data as ArrayList<UpcomingBookingDetailsData>)
                "CHECK_PAYTM_BALANCE" -> paytmBalance.setValue(result.data as CheckPaytmBalanceData)
                "GET_PENDING_PAYMENTS" -> pendingPayments.setValue(result.data as PendingPaymentsData)
                "POST_CANCEL_ADVANCED_BOOKING" -> advanceCancelResult.setValue(result.data as String)
                "GET_WALLET_DETAILS" -> walletDetails.setValue(result.data as ArrayList<WalletDetailsData>)
                "GET_REFRESHED_WALLET_DETAILS" -> refreshedWalletDetails.setValue(result.data as ArrayList<WalletDetailsData>)
            }
        } else if (result is ApiResult.Error) {
            apiResponse.setValue(ApiResponse(tag,
                result.message,
                result.errorCode,
                result.code,
                result.errorDetails))
        }
    }

    /**
     * Starts the advance-booking-info request for the station; its result comes back as
     * GET_ADVANCE_BOOKING_INFO and fills advanceBookingInfo.
     */
    fun forwardAction(station: EvseStation) {
        bookingRepository.requestAdvanceBookingInfo(station)
    }

    /** Starts the cancelled-bookings request; the page arrives through the GET_ALL_CANCELLED_BOOKINGS tag. */
    fun getCancelledBookings(startTime: String, endTime: String, pageIndex: Int) {
        bookingRepository.requestCancelledBookings(startTime, endTime, pageIndex)
    }

}
