/*
 * Builds request parameters for AutoPay enrollment, AutoPay removal and a direct-debit lookup, and
 * passes each to the lazily created BillingApi along with a string tag. The same tag is what
 * onApiResult matches on to route each reply to its LiveData. Account, user and language fields
 * are read from CommonHelper at call time, while fetchAuthToken reads the selected service address
 * and goes through PaymentMethodRepository instead. Each successful payload is cast to the type
 * its tag expects and published on its own LiveData. Every error, whatever its tag, goes to the
 * shared apiResponse with the tag attached, so observers can tell which call failed.
 */
package billing2

import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import result.ApiResult
import app.billing4.AccountDetails
import app.billing4.CardPaymentInfo
import app.billing4.IdLabel
import app.model3.ApiResponse
import app.payment3.PaymentMethodRepository
import app.util2.CommonHelper
import viewmodel.BaseViewModel
import billing.parser.BillingApi
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import payment.PaymentMethodData
import payment.TimestampedValue

/** Manages AutoPay enrollment, direct-debit retrieval, and deletion. */
class AutoPayViewModel : BaseViewModel() {

    /**
     * Created on first access with this view model as its argument, and shared by the enroll,
     * delete and direct-debit requests.
     */
    val billingRepo: BillingApi by lazy { BillingApi(this) }

    val paymentRepo: PaymentMethodRepository by lazy { PaymentMethodRepository(this) }

    val directDebitData = MutableLiveData<ArrayList<AccountDetails>>()

    val paymentMethods = MutableLiveData<List<PaymentMethodData>>()

    val paymentToken = MutableLiveData<TimestampedValue>()

    val autoPayData = MutableLiveData<ArrayList<CardPaymentInfo>>()

    val deleteAutoPayResult = MutableLiveData<IdLabel>()

    val enrollAutoPayResult = MutableLiveData<IdLabel>()

    val currentBill = MutableLiveData<UtilityBillingResponse>()

    /** Enrolls the current account into AutoPay with the given payment date, payment type and payment ID. */
    fun enrollAutoPay(recPaymentDate: String?, payTypeId: String?, payId: String?, paymentSubType: Int) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        // Each field calls getCurrentUserData again. With no current user, the account, utility
        // account and user fields are sent as empty strings rather than being omitted.
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["PayTypeId"] = payTypeId
        params["PayId"] = payId
        params["RecPaymentDate"] = recPaymentDate
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["PaymentConfigID"] = 1
        params["PaymentSubType"] = paymentSubType
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Billing/SetAccountRecurringPayment"),
            "ENROLL_AUTOPAY", params
        )
    }

    /**
     * Reuses the enrollment endpoint but sets IsDeleted to "1" and names the record by
     * recurringId, so no date, pay type or sub-type is sent. The reply comes back under
     * DELETE_AUTOPAY.
     */
    fun deleteAutoPay(recurringId: String) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["IsDeleted"] = "1"
        params["Id"] = recurringId
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Billing/SetAccountRecurringPayment"),
            "DELETE_AUTOPAY", params
        )
    }

    /** Fetches the direct-debit details for the given customer. */
    fun fetchDirectDebit(customerNumber: String, postCode: String, customerType: String, dateOfBirth: String, abnNumber: String) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        params["CustomerNo"] = customerNumber
        params["PostalCode"] = postCode
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["CustomerType"] = customerType
        params["DOB"] = dateOfBirth
        params["ABN"] = abnNumber
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Account/GetEBilling"),
            "GET_DIRECT_DEBIT", params
        )
    }

    /**
     * Asks PaymentMethodRepository for payment modes, passing the given token with the user ID,
     * utility account number and account number taken from the selected service address. Each
     * value becomes an empty string when no address is selected.
     */
    fun fetchAuthToken(token: String) {
        paymentRepo.fetchPaymentModes(
            ServiceAddressHelper.getSelectedAddress()?.userId ?: "",
            ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: "",
            ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: "",
            token
        )
    }

    /**
     * MutableLiveData.setValue must run on the main thread, so this must be invoked there. A
     * successful reply whose tag has no branch is ignored. ENROLL_AUTOPAY and DELETE_AUTOPAY check
     * the payload with is before casting and drop anything else. The other branches cast directly,
     * and the generic list casts check only the container type.
     */
    override fun onApiResult(tag: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> when (tag) {
                "GET_DIRECT_DEBIT"    -> {
                    directDebitData.value = result.data as ArrayList<AccountDetails>
                }
                "GET_AUTOPAY" -> {
                    autoPayData.value = result.data as ArrayList<CardPaymentInfo>
                }
                "GET_PAYMENT_METHOD_TAG" -> {
                    paymentMethods.value = result.data as List<PaymentMethodData>
                }
                "GET_AUTHTOKEN_TAG" -> {
                    // The token is stored in SharedUser.dataStore before paymentToken is set, so
                    // an observer that reads SharedUser when notified already sees the new value.
                    SharedUser.dataStore = result.data as TimestampedValue
                    paymentToken.value = result.data as TimestampedValue
                }
                "ENROLL_AUTOPAY" -> {
                    if (result.data is IdLabel) enrollAutoPayResult.value = result.data as IdLabel
                }
                "GET_CURRENT_BILL" -> {
                    currentBill.value = result.data as UtilityBillingResponse
                }
                "DELETE_AUTOPAY" -> {
                    if (result.data is IdLabel) deleteAutoPayResult.value = result.data as IdLabel
                }
            }

            is ApiResult.Error ->
                apiResponse.value = ApiResponse(tag, result.errorDetails, result.message)
        }
    }
}
