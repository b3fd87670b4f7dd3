/*
 * Holds payment method state for the UI and issues the billing requests that change it. Each
 * request method builds a parameter map and sends it through a repository with a tag. The reply
 * comes back through handleResponse, which uses that tag to pick the LiveData it posts to, so each
 * request only ever fills its matching LiveData. Errors of any tag go to the inherited errorData.
 * Both repositories are created lazily with this view model as their owner.
 */
package app.payment4

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.billing4.OptionData as AchTypeData
import app.billing4.CardPaymentInfo as GetAutoPayData
import billing.parser.BillingApi as BillingRepository
import com.pelnelio.scm.application.utils.SharedUser
import app.core.GeneralUtils
import app.core2.Preconditions
import app.address.DatabaseTask
import app.model3.ApiResponse as ErrorData
import app.metrics.codec.UiHelpers
import logging.ErrorLogger
import payment.BankInfo as BankRoutingData
import payment.PaymentMethodData
import payment.StringPair as PaymentMethodResponse
import payment.TimestampedValue as PaymentToken
import app.payment3.PaymentMethodRepository
import app.maintenance.UserProfile
import result.ApiResult
import app.util2.CommonHelper
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class PaymentMethodViewModel : BaseViewModel() {
    @JvmField
    val repository: Lazy<PaymentMethodRepository> = Preconditions.lazy { PaymentMethodRepository(this) }
    val billingRepository: Lazy<BillingRepository> = Preconditions.lazy { BillingRepository(this) }
    val paymentMethodResponse = MutableLiveData<PaymentMethodResponse>()
    val deleteCreditCardResult = MutableLiveData<String>()

    init {
        // an extra live data that nothing keeps
        MutableLiveData<Any>()
    }

    val defaultCardResult = MutableLiveData<String>()
    val paymentMethods = MutableLiveData<List<PaymentMethodData>>()
    val paymentToken = MutableLiveData<PaymentToken>()
    val achTypes = MutableLiveData<ArrayList<AchTypeData>>()
    val routingNumber = MutableLiveData<BankRoutingData>()
    val autoPayData = MutableLiveData<ArrayList<GetAutoPayData>>()

    /**
     * Dispatches a Success by tag with unchecked casts, so a payload of another type for a listed
     * tag throws; unknown tags are ignored. Results that are neither Success nor Error are
     * dropped.
     */
    override fun handleResponse(tag: String?, response: ApiResult<out Any>?) {
        if (response is ApiResult.Success) {
            when (tag) {
                "GET_PAYMENT_METHOD_TAG" -> paymentMethods.value = response.data as List<PaymentMethodData>
                "GET_ROUTING_NUMBER" -> routingNumber.value = response.data as BankRoutingData
                "UPDATE_DEFAULT_CARD_TAG" -> defaultCardResult.value = response.data as String
                "GET_AUTHTOKEN_TAG" -> {
                    // The token is stored in SharedUser.dataStore as well as posted, and only when
                    // the payload really is a PaymentToken.
                    if (response.data is PaymentToken) {
                        SharedUser.dataStore = response.data as PaymentToken
                        paymentToken.value = response.data as PaymentToken
                    }
                }
                "UPDATE_PAYMENT_METHOD_TAG" -> paymentMethodResponse.value = response.data as PaymentMethodResponse
                "GET_ACH_TYPE" -> achTypes.value = response.data as ArrayList<AchTypeData>
                "DELETE_CREDIT_CARD_TAG" -> deleteCreditCardResult.value = response.data as String
                "GET_AUTOPAY" -> autoPayData.value = response.data as ArrayList<GetAutoPayData>
                else -> {}
            }
        } else if (response is ApiResult.Error) {
            // One error LiveData serves all requests; the tag tells observers which request
            // failed.
            errorData.value = ErrorData(tag, response.message, response.errorCode)
        }
    }

    /**
     * Updates an existing payment method (Mode 2); the reply arrives under
     * UPDATE_PAYMENT_METHOD_TAG, the same tag addPaymentMode uses.
     */
    fun updatePaymentMethod(allPaymentMethodData: PaymentMethodData) {
        val helper = CommonHelper.Companion
        val userData = helper.getCurrentUserData()
        val paymentRepository = getRepository()
        // Throws if there is no current user, before any request is built.
        val userId = userData!!.getUserId()
        val utilityAccountNumber = userData.getUtilityAccountNumber()
        val accountNumber = userData.getAccountNumber()
        val map = GeneralUtils.singletonStringMap("ChannelType", "0")
        map["PayTypeId"] = 0
        map["Mode"] = 2
        // A linked token marks a bank account: it sends the account number and linkedToken as
        // CustomerRefNum, while a card sends cardNumber and otherId. Both send
        // bankAccountHolderName as UserProfileId.
        map["IsBankAccount"] = if (allPaymentMethodData.hasLinkedToken()) "1" else "0"
        if (allPaymentMethodData.hasLinkedToken()) {
            map["BankAccount"] = allPaymentMethodData.bankAccountNumber
            map["UserProfileId"] = allPaymentMethodData.bankAccountHolderName
            map["CustomerRefNum"] = allPaymentMethodData.linkedToken
        } else {
            map["CardNumber"] = allPaymentMethodData.cardNumber
            map["UserProfileId"] = allPaymentMethodData.bankAccountHolderName
            map["CustomerRefNum"] = allPaymentMethodData.otherId
        }

        UiHelpers.putTwoEntries(helper, map, "LanguageCode", "UserID", userId)
        // The stored login user is loaded by a single-thread executor, and get() blocks the caller
        // until it finishes.
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(DatabaseTask.LOAD_LOGIN_USERS)
        service.shutdown()

        val result: Any? = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }

        // An interrupted or failed load leaves null, which becomes an empty paymentMode rather
        // than aborting the request.
        val userProfile = result as UserProfile?
        val paymentMode = userProfile?.getPaymentMode() ?: ""
        map["paymentMode"] = paymentMode
        map["UtilityAccountNumber"] = utilityAccountNumber
        map["AccountNumber"] = accountNumber
        paymentRepository.sendRequest(
            helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/SetInsertBillPayMode"),
            "UPDATE_PAYMENT_METHOD_TAG",
            map as Map<String, Any?>
        )
    }

    fun updateDefaultCard(userId: String, accountNumber: String, allPaymentMethodData: PaymentMethodData) {
        val paymentRepository = getRepository()
        val map = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        map["LanguageCode"] = helper.getLanguageCode()
        map["PayTypeId"] = allPaymentMethodData.creditCardType
        // Type "1" sends otherId as DefaultPayId; any other type, e.g. "2", sends linkedToken.
        if (allPaymentMethodData.creditCardType == "1") {
            map["DefaultPayId"] = allPaymentMethodData.otherId
        } else {
            map["DefaultPayId"] = allPaymentMethodData.linkedToken
        }

        map["UserID"] = userId
        map["AccountNumber"] = accountNumber
        paymentRepository.sendRequest(
            helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/UpdatePaymentInfo"),
            "UPDATE_DEFAULT_CARD_TAG",
            map
        )
    }

    fun deleteCreditCard(userId: String, utilityAccountNumber: String, accountNumber: String, accessToken: String?) {
        // Forwards all four arguments to the repository's fetchPaymentModes; its reply is expected
        // under DELETE_CREDIT_CARD_TAG to reach deleteCreditCardResult.
        getRepository().fetchPaymentModes(userId, utilityAccountNumber, accountNumber, accessToken)
    }

    /** Fetches the ACH account types (checking, savings ...); the list lands in achTypes. */
    fun fetchAchTypes() {
        val params = HashMap<String, Any?>()
        params["LanguageCode"] = CommonHelper.Companion.getLanguageCode()
        // Unlike the other requests, this one uses billingRepository, so that repository must
        // report back with the GET_ACH_TYPE tag.
        billingRepository.value.sendPostRequest(
            CommonHelper.Companion.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetAchType"),
            "GET_ACH_TYPE", params
        )
    }

    /** Looks up the bank of a routing number; the bank lands in routingNumber. */
    fun fetchRoutingNumber(routingNumber: String) {
        val params = HashMap<String, Any?>()
        params["RoutingNumber"] = routingNumber
        params["LanguageCode"] = CommonHelper.Companion.getLanguageCode()
        getRepository().sendPostRequest(
            CommonHelper.Companion.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetBankRoutingName"),
            "GET_ROUTING_NUMBER", params
        )
    }

    /** Adds a bank account as a payment mode (Mode 1); the reply lands in paymentMethodResponse. */
    fun addPaymentMode(paymentMethodData: PaymentMethodData) {
        // With no current user, the user ID and both account numbers are sent as empty strings.
        val address = CommonHelper.Companion.getCurrentUserData()
        val params = HashMap<String, Any>()
        params["Mode"] = 1
        params["IsBankAccount"] = "1"
        // The repository adds the account and payment details to params before they are sent.
        getRepository().buildAddPaymentParams(
            address?.getUserId() ?: "", address?.getUtilityAccountNumber() ?: "", address?.getAccountNumber() ?: "",
            paymentMethodData, params
        )
        getRepository().sendPostRequest(
            CommonHelper.Companion.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/SetInsertBillPayMode"),
            "UPDATE_PAYMENT_METHOD_TAG", params as Map<String, Any?>
        )
    }

    fun getRepository(): PaymentMethodRepository {
        // Reading the Lazy here creates the repository on first use and returns the same instance
        // afterwards.
        return repository.value
    }
}
