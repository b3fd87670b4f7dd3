/*
 * Drives the payment screens. Request methods hand a string key to PaymentApi2, and handleResult
 * later routes each result by that key into one typed LiveData field per operation. These cover
 * wallet details, transaction history, Paytm OTP, balance and linking, GST details, Opel and
 * BillDesk payment flows, and pending-balance payments. Success payloads are cast to the field's
 * type, while failures of any key go to the shared errorLiveData with their details. Only the
 * wallet-details and pending-balance requests are started here; the other keys are matched in
 * handleResult alone.
 */
package galnotec.payment

import androidx.lifecycle.MutableLiveData
import app.model3.ApiResponse
import app.payment.api.PaymentApi2
import app.payment2.MessageBody
import app.payment2.Note
import app.payment2.PaymentMethodList
import app.payment2.PaymentSession
import app.payment2.RefundQueryResult
import app.payment2.RefundStatus
import app.payment2.SignedPayload
import app.payment2.StringTriple
import app.payment2.TaxDetails
import app.payment2.Toggle
import app.payment2.TransactionHistory
import app.payment2.WalletData
import result.ApiResult
import viewmodel.BaseViewModel

class PaymentViewModel : BaseViewModel() {
    /**
     * Kept as a Lazy object rather than a delegate, so the repository is created on the first
     * getPaymentRepo call and reached through .value.
     */
    private val paymentRepo = lazy { PaymentApi2(this) }
    val walletDetails = MutableLiveData<ArrayList<WalletData>>()
    @JvmField val defaultPaymentMethod = MutableLiveData<String>()

    @JvmField val transactionHistory = MutableLiveData<TransactionHistory>()
    val paytmTransactionStatus = MutableLiveData<RefundQueryResult>()
    @JvmField val paytmOtp = MutableLiveData<Note>()
    val walletInvoice = MutableLiveData<String>()
    @JvmField val paytmOtpValidation = MutableLiveData<String>()
    @JvmField val delinkPaytm = MutableLiveData<String>()
    val paytmBalance = MutableLiveData<Toggle>()
    @JvmField val addMoneyPaytm = MutableLiveData<StringTriple>()

    @JvmField val gstDetails = MutableLiveData<TaxDetails>()
    val opelInitiateParams = MutableLiveData<SignedPayload>()
    @JvmField val opelProcessParams = MutableLiveData<PaymentSession>()
    val opelOrderStatus = MutableLiveData<MessageBody>()
    @JvmField val billDeskPaymentUrl = MutableLiveData<String>()
    val billDeskStatus = MutableLiveData<RefundStatus>()
    val publicPaymentMethods = MutableLiveData<PaymentMethodList>()
    @JvmField val refreshedWalletDetails = MutableLiveData<ArrayList<WalletData>>()
    @JvmField val ezCardPayment = MutableLiveData<String>()

    @JvmField val paymentStatus = MutableLiveData<String>()

    /**
     * Public, so code outside this class can use the same lazily created repository.
     */
    fun getPaymentRepo() = paymentRepo.value
    fun fetchWalletDetails(deviceID: String) {
        // "GET_WALLET_DETAILS" is the key handleResult matches to fill walletDetails. For example,
        // a device ID of "abc" leads on success to walletDetails receiving the
        // ArrayList<WalletData> payload.
        getPaymentRepo().getWalletDetails("GET_WALLET_DETAILS", deviceID)
    }

    /**
     * Pays a pending charging balance from the Paytm wallet; the result arrives under
     * "PAY_PENDING_BALANCE_PAYTM" and is published to ezCardPayment.
     */
    fun payPendingBalancePaytm(amount: String?, bookingId: String?) {
        getPaymentRepo().payPendingBalance("PAY_PENDING_BALANCE_PAYTM", amount, bookingId)
    }

    /**
     * Pays a pending charging balance from the EZ card wallet; the result arrives under
     * "PAY_PENDING_BALANCE_EZ_CARD" and is published to ezCardPayment.
     */
    fun payPendingBalanceEZCard(amount: String?, bookingId: String?) {
        getPaymentRepo().payPendingBalance("PAY_PENDING_BALANCE_EZ_CARD", amount, bookingId)
    }

    /**
     * Assigns LiveData.value, which must happen on the main thread. A success with an unlisted key
     * changes nothing. A payload of a different type than its branch expects throws
     * ClassCastException, though the ArrayList casts check only the list, not its elements.
     */
    override fun handleResult(key: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> {
                when (key) {
                    "GET_WALLET_DETAILS" -> {
                        walletDetails.value = result.data as ArrayList<WalletData>
                    }
                    "GET_TRANSACTION_HISTORY" -> {
                        transactionHistory.value = result.data as TransactionHistory
                    }
                    "SET_DEFAULT_PAYMENT_METHOD" -> {
                        defaultPaymentMethod.value = result.data as String
                    }
                    "CHECK_PAYTM_TRANSACTION_STATUS" -> {
                        paytmTransactionStatus.value = result.data as RefundQueryResult
                    }
                    "GET_PAYTM_OTP" -> {
                        paytmOtp.value = result.data as Note
                    }

                    "GET_WALLET_TRANSACTION_INVOICE" -> {
                        walletInvoice.value = result.data as String
                    }
                    "VALIDATE_PAYTM_OTP" -> {
                        paytmOtpValidation.value = result.data as String
                    }
                    "DELINK_PAYTM" -> {
                        delinkPaytm.value = result.data as String
                    }
                    "CHECK_PAYTM_BALANCE" -> {
                        paytmBalance.value = result.data as Toggle
                    }
                    "ADD_MONEY_PAYTM" -> {
                        addMoneyPaytm.value = result.data as StringTriple
                    }
                    "FETCH_GST_DETAILS" -> {
                        gstDetails.value = result.data as TaxDetails
                    }
                    "GET_OPEL_INITIATE_PARAMS" -> {
                        opelInitiateParams.value = result.data as SignedPayload
                    }
                    "GET_OPEL_PROCESS_PARAMS" -> {
                        opelProcessParams.value = result.data as PaymentSession
                    }
                    "GET_OPEL_ORDER_STATUS" -> {
                        opelOrderStatus.value = result.data as MessageBody
                    }
                    "ADD_MONEY_BILL_DESK" -> {
                        billDeskPaymentUrl.value = result.data as String
                    }
                    "BILL_DESK_TRANSACTION_STATUS" -> {
                        billDeskStatus.value = result.data as RefundStatus
                    }
                    "GET_PUBLIC_PAYMENT_METHODS" -> {
                        publicPaymentMethods.value = result.data as PaymentMethodList
                    }
                    "GET_REFRESHED_WALLET_DETAILS" -> {
                        // This is a separate field from walletDetails, so observers of one are not
                        // notified by the other's key.
                        refreshedWalletDetails.value = result.data as ArrayList<WalletData>
                    }
                    "PAY_PENDING_BALANCE_EZ_CARD" -> {
                        ezCardPayment.value = result.data as String
                    }
                    "PAY_PENDING_BALANCE_PAYTM" -> {
                        // Both pending-balance keys publish to ezCardPayment, so its observer gets
                        // the string from either wallet and cannot tell from the value alone which
                        // key produced it.
                        ezCardPayment.value = result.data as String
                    }
                }
            }
            is ApiResult.Error -> {
                // Unlike NotificationViewModel, this also forwards errorDetails. Every failing key
                // lands in the same errorLiveData, which holds only the latest error.
                errorLiveData.value = ApiResponse(key, result.message, result.code, result.errorType, result.errorDetails)
            }
        }
    }
}
