/*
 * Gathers the app's billing, payment, scheduled-payment and rewards requests behind one view
 * model. Each public fetch or set method builds parameters from its arguments, the current user or
 * the selected address, then sends them through a lazily created BillingApi or
 * PaymentMethodRepository under a string tag. handleResult switches on that same tag and casts the
 * payload into the matching MutableLiveData that screens observe. Errors for every tag go to the
 * shared responseLiveData instead, so a screen must watch both its own field and that one. A
 * successful result whose tag has no branch in handleResult is dropped without any effect.
 */
package billing2

import app.address.ServiceAddressHelper
import androidx.lifecycle.MutableLiveData
import app.api2.ApiRequest
import viewmodel.BaseViewModel
import app.billing4.BillDetails
import app.billing4.BillDetails2
import app.billing4.CardPaymentInfo
import app.billing4.ConvenienceFeeInfo
import app.billing4.Counter
import app.billing4.CustomerAccount
import app.billing4.DuplicatePaymentResponse
import app.billing4.FuturePayment
import app.billing4.NameValue
import app.billing4.ResponseMessage
import app.billing4.RewardStatement
import app.billing4.RewardSummary
import app.billing4.TextTriple
import billing.parser.BillingApi
import com.pelnelio.scm.application.data.SecureConstant
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import app.billing2.BillResponse
import app.metrics.codec.UiHelpers
import app.billing.model2.MumbaiCurrentBillData
import payment.PaymentMethodData
import payment.TimestampedValue
import app.payment3.PaymentMethodRepository
import app.model3.ApiResponse
import result.ApiResult
import app.util2.AppUtils
import app.util2.CommonHelper

/** Billing, payments, and rewards requests and their results. */
class BillingViewModel : BaseViewModel() {

    /**
     * Both repositories are constructed only on first access and receive this view model, so a
     * screen that only uses rewards calls never creates a BillingApi.
     */
    private val billingRepo = lazy { BillingApi(this) }
    private val paymentRepo = lazy { PaymentMethodRepository(this) }

    // ── Bill & payment ──
    val paymentCustomer = MutableLiveData<BillDetails>()
    val preLoginDiscom = MutableLiveData<String>()
    /**
     * Three current-bill holders exist side by side, one per response type
     * (UtilityBillingResponse, BillResponse and MumbaiCurrentBillData), each filled by its own
     * GET_CURRENT_BILL tag.
     */
    val currentBill = MutableLiveData<UtilityBillingResponse>()
    val delhiBill = MutableLiveData<BillResponse>()
    val mumbaiBill = MutableLiveData<MumbaiCurrentBillData>()
    val billPopupDetails = MutableLiveData<BillDetails2>()
    /**
     * Shared by the PRE_LOGIN_PAYMENTS, MAKE_PAYMENT and MAKE_SCHEDULED_PAYMENT tags, so the value
     * alone does not show which of those requests produced it.
     */
    val billPaymentResult = MutableLiveData<ResponseMessage>()
    val billPdfUrl = MutableLiveData<String>()
    /**
     * Set together with SharedUser.dataStore when the GET_AUTHTOKEN_TAG request succeeds.
     */
    val paymentToken = MutableLiveData<TimestampedValue>()
    val paymentMethods = MutableLiveData<List<PaymentMethodData>>()
    val prepaidHistory = MutableLiveData<TextTriple>()
    /**
     * Declared var, so the holder itself can be replaced from outside, and observers stay bound to
     * whichever instance they subscribed to.
     */
    var invoiceAmount = MutableLiveData<String>()
    val billConfigs = MutableLiveData<List<NameValue>>()

    // ── Pre-login ──
    val preLoginBillAuth = MutableLiveData<CustomerAccount>()
    /**
     * Filled from separate tags, PRE_LOGIN_BILLING_AUTH and its _PREPAID variant, sent by the two
     * fetchPreLoginBillingAuth methods.
     */
    val preLoginPrepaidAuth = MutableLiveData<CustomerAccount>()

    // ── Payment extras ──
    val paymentExtension = MutableLiveData<String>()
    val convenienceFee = MutableLiveData<ConvenienceFeeInfo>()
    val oneTimePayment = MutableLiveData<ResponseMessage>()
    /**
     * Typed as ArrayList because handleResult casts the payload straight to ArrayList, and a
     * payload of another List class would fail that cast.
     */
    val autoPayList = MutableLiveData<ArrayList<CardPaymentInfo>>()
    val paymentDetail = MutableLiveData<DuplicatePaymentResponse>()
    val scheduledPayments = MutableLiveData<ArrayList<FuturePayment>>()
    val cancelScheduledResult = MutableLiveData<String>()

    // ── Rewards ──
    val rewardsBalance = MutableLiveData<Counter>()
    val rewardsSummary = MutableLiveData<RewardSummary>()
    val rewardsStatement = MutableLiveData<RewardStatement>()
    /**
     * rewardsReferrer and referrerUpdate are filled with result.data.toString() rather than a
     * cast, so any payload type is accepted and stored as text.
     */
    val rewardsReferrer = MutableLiveData<String>()
    val referrerUpdate = MutableLiveData<String>()

    /**
     * Routes a finished request by its tag. A Success payload is cast to its field's type and
     * assigned through the value setter, which LiveData requires on the main thread. An Error
     * becomes an ApiResponse carrying tag, code and message. The list casts check only the outer
     * class, so wrong element types surface later when items are read.
     */
    override fun handleResult(requestType: String?, result: ApiResult<*>) {
        // Any ApiResult subtype other than Success and Error falls into the empty else branch and
        // is ignored.
        when (result) {
            is ApiResult.Success -> when (requestType) {
                "GET_CURRENT_BILL" -> currentBill.value = (result.data as UtilityBillingResponse)
                "GET_CURRENT_BILL_DELHI" -> delhiBill.value = (result.data as BillResponse)
                "GET_CURRENT_BILL_MUMBAI" -> mumbaiBill.value = (result.data as MumbaiCurrentBillData)
                "GET_BILLING_POPUP_DETAILS" -> billPopupDetails.value = (result.data as BillDetails2)
                "GET_CURRENT_BILL_PDF" -> billPdfUrl.value = (result.data as String)
                "GET_INVOICE_AMOUNT" -> invoiceAmount.value = (result.data as String)
                "GET_BILLING_HISTORY_PREPAID" -> prepaidHistory.value = (result.data as TextTriple)
                "GET_PAYMENT_DETAIL" -> paymentDetail.value = (result.data as DuplicatePaymentResponse)
                "GET_AUTOPAY" -> autoPayList.value = (result.data as ArrayList<CardPaymentInfo>)
                "GET_PAYMENT_METHOD_TAG" -> paymentMethods.value = (result.data as List<PaymentMethodData>)
                "GET_AUTHTOKEN_TAG" -> {
                    (result.data as? TimestampedValue)?.let { tv ->
                        SharedUser.dataStore = tv
                        // The token is stored in SharedUser.dataStore before it is published, so
                        // an observer reacting to paymentToken already finds it there; a payload
                        // that is not a TimestampedValue is skipped by the safe cast.
                        paymentToken.value = tv
                    }
                }
                "PRE_LOGIN_PAYMENTS" -> billPaymentResult.value = (result.data as ResponseMessage)
                "PRE_LOGIN_BILLING_AUTH" -> preLoginBillAuth.value = (result.data as CustomerAccount)
                "PRE_LOGIN_BILLING_AUTH_PREPAID" -> preLoginPrepaidAuth.value = (result.data as CustomerAccount)
                "PAYMENT_EXTENSION" -> paymentExtension.value = (result.data as String)
                "CONVENIENCE FEE" -> convenienceFee.value = (result.data as ConvenienceFeeInfo)
                "ONE_TIME_PAYMENT" -> oneTimePayment.value = (result.data as ResponseMessage)
                "GET_NET_CONFIGURE_BILLING" -> billConfigs.value = (result.data as List<NameValue>)
                "GET_PAYMENT_CUSTOMER_DETAILS" -> paymentCustomer.value = (result.data as BillDetails)
                "GET_PRELOGIN_DISCOM" -> preLoginDiscom.value = (result.data as String)
                "GET_REWARDS_POINTS_BALANCE" -> rewardsBalance.value = (result.data as Counter)
                "GET_REWARDS_REFERRER" -> rewardsReferrer.value = (result.data.toString())
                "SET_REWARDS_REFERRER" -> referrerUpdate.value = (result.data.toString())
                "GET_REWARDS_POINTS_SUMMARY" -> rewardsSummary.value = (result.data as RewardSummary)
                "GET_REWARDS_POINTS_STATEMENT" -> rewardsStatement.value = (result.data as RewardStatement)
                "GET_SCHEDULED_PAYMENT_LIST" -> scheduledPayments.value = (result.data as ArrayList<FuturePayment>)
                "MAKE_PAYMENT", "MAKE_SCHEDULED_PAYMENT" -> billPaymentResult.value = (result.data as ResponseMessage)
                "CANCEL_SCHEDULED_PAYMENT" -> cancelScheduledResult.value = (result.data as String)
            }
            is ApiResult.Error -> responseLiveData.value = ApiResponse(requestType, result.code, result.message)
            else -> {}
        }
    }

    /**
     * Reading either property triggers the lazy delegate above, creating its repository the first
     * time.
     */
    val billingRepository: BillingApi
        get() = billingRepo.value

    val paymentRepository: PaymentMethodRepository
        get() = paymentRepo.value

    fun fetchNetConfigureBilling() {
        val repo = billingRepository
        val params = HashMap<String, Any>()
        params["ModuleID"] = "3"
        val helper = CommonHelper.Companion
        params["LanguageCode"] = helper.getLanguageCode()
        // User id and account number fall back to empty strings when there is no current user
        // data, so the request is still sent instead of being skipped.
        params["Userid"] = helper.getCurrentUserData()?.userId ?: ""
        params["AccountNumber"] = helper.getCurrentUserData()?.accountNumber ?: ""
        // The default portal address passes through resolvePortalUrl, and the resolved address is
        // what gets sent; the reply fills billConfigs.
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/NetConfigureBilling"), "GET_NET_CONFIGURE_BILLING", params)
    }

    /**
     * Sends the account and utility account numbers, each defaulting to an empty string; the reply
     * is cast to TextTriple and fills prepaidHistory.
     */
    fun fetchBillingHistoryPrepaid() {
        val repo = billingRepository
        val params = HashMap<String, Any>()
        val helper = CommonHelper.Companion
        params["AccountNumber"] = helper.getCurrentUserData()?.accountNumber ?: ""
        params["UtilityAccountNumber"] = helper.getCurrentUserData()?.utilityAccountNumber ?: ""
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetBillingHistoryPrepaid"), "GET_BILLING_HISTORY_PREPAID", params)
    }

    fun getBillPdf(requestNumber: String, billType: String) {
        // Delegates to BillingApi.getCurrentBillDelhi with zeros for the last two arguments; the
        // tag, and so the field that receives the reply, is chosen inside that call.
        BillingApi.getCurrentBillDelhi(billingRepository, requestNumber, billType, 0, 0)
    }

    fun fetchInvoiceAmount(utilityAccountNumber: String, leadingZeros: Int) {
        // Passes both arguments unchanged to getCurrentBillMumbai; the tag, and so the field that
        // receives the reply, is chosen inside that call.
        billingRepository.getCurrentBillMumbai(utilityAccountNumber, leadingZeros)
    }

    fun fetchPaymentDetails(userId: String?, amount: String) {
        val repo = billingRepository
        // The map allows null values, so a null userId is sent as a null ServiceAccountNumber.
        val params = hashMapOf<String, Any?>("ServiceAccountNumber" to userId)
        params["Amount"] = "" + amount
        val headers = HashMap<String, String>()
        // The isTFAEnable header is always "false" for this call and travels alongside the body
        // parameters.
        headers["isTFAEnable"] = "false"
        // Swap the portal base for the API base of the current utility
        val paymentUrl: String
        // The checks run in order and the first true one wins: if both isUtilityTypeSix and
        // isUtilityTypeFive were true, the DistributionA-API branch would be taken.
        if (SharedUser.isUtilityTypeFour()) {
            paymentUrl = "https://payment-svc.example/PaymentAdapter/api/Payment/GetPaymentDetails".replace("https://portal-api.example/PortalAPI/", "https://portal-api.example/SolarAPI/", false)
        } else if (SharedUser.isUtilityTypeSix()) {
            paymentUrl = "https://payment-svc.example/PaymentAdapter/api/Payment/GetPaymentDetails".replace("https://portal-api.example/PortalAPI/", "https://portal-api.example/DistributionA-API/", false)
        } else if (SharedUser.isUtilityTypeFive()) {
            paymentUrl = "https://payment-svc.example/PaymentAdapter/api/Payment/GetPaymentDetails".replace("https://portal-api.example/PortalAPI/", "https://portal-api.example/DistributionB-API/", false)
        } else if (SharedUser.isUtilityTypeSeven()) {
            paymentUrl = "https://payment-svc.example/PaymentAdapter/api/Payment/GetPaymentDetails".replace("https://portal-api.example/PortalAPI/", "https://payment-svc.example/EVAPI/", false)
        } else {
            paymentUrl = "https://payment-svc.example/PaymentAdapter/api/Payment/GetPaymentDetails"
        }
        // The reply is cast to DuplicatePaymentResponse and fills paymentDetail.
        ApiRequest.sendRequest(repo, paymentUrl, "GET_PAYMENT_DETAIL", params, headers = headers)
    }

    fun fetchPaymentAuth(accessToken: String) {
        val repo = paymentRepository
        // The selected address is read once per field, and user id, utility account number and
        // account number each default to an empty string before going to fetchPaymentModes with
        // the caller's token.
        repo.fetchPaymentModes(ServiceAddressHelper.getSelectedAddress()?.userId ?: "", ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: "", ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: "", accessToken)
    }

    fun setPaymentExtension(billingId: String?) {
        val repo = billingRepository
        val params = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        // AccountNumber comes from defaultAccountNumber here rather than accountNumber as in the
        // other billing calls; a null billingId is sent as null.
        params["AccountNumber"] = helper.getCurrentUserData()?.defaultAccountNumber ?: ""
        params["BillingId"] = billingId
        params["LanguageCode"] = helper.getLanguageCode()
        params["UserID"] = helper.getCurrentUserData()?.userId ?: ""
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/SetPaymentExtension"), "PAYMENT_EXTENSION", params)
    }

    /**
     * Requests a client_credentials token from the identity endpoint using the SecureConstant
     * client id and secret; the reply is handled by the GET_AUTHTOKEN_TAG branch of handleResult.
     */
    fun fetchPaymentToken() {
        val repo = paymentRepository
        val params = HashMap<String, Any>()
        params["grant_type"] = "client_credentials"
        params["client_id"] = SecureConstant.clientId
        params["client_secret"] = SecureConstant.clientSecret
        // The same empty map is passed for all three map arguments of sendWithAuth.
        val handler = emptyMap<String, Nothing>()
        repo.sendWithAuth("https://payment-svc.example/PaymentIdentity/connect/token", "GET_AUTHTOKEN_TAG", params, handler, handler, false, true, 2, 2, handler, false)
    }

    /**
     * Both customerAccount and customerInfo are dereferenced with !!, so passing null for either
     * throws NullPointerException before any request is built.
     */
    fun submitPreLoginPayment(customerAccount: CustomerAccount?, customerInfo: PaymentMethodData?, paymentAmount: String, payKey: String?, paymentConfiguration: String?, cisFee: String) {
        val repo = billingRepository
        val params = HashMap<String, Any>()
        params["IsPreLogin"] = 1
        params["UtilityAccountNumber"] = customerAccount!!.utilityAccountNumber
        params["AccountNumber"] = customerAccount.accountNumber
        params["Name"] = customerAccount.name
        params["EmailID"] = customerAccount.emailId
        val helper = CommonHelper.Companion
        // putTwoEntries receives the helper, the map, both keys and the amount; how LanguageCode
        // and TotalPayment get their values is decided there.
        UiHelpers.putTwoEntries(helper, params, "LanguageCode", "TotalPayment", paymentAmount)
        params["PaymentMode"] = "2"
        // A cardBrand of exactly "0" selects the bank branch with PaymentTypeId "2". Any other
        // value, including null, takes the card branch with PaymentTypeId "1" and a PaymentSubType
        // from getCardTypeCode.
        if (customerInfo!!.cardBrand == "0") {
            params["BankAccountNumber"] = customerInfo.bankAccountNumber
            params["AccountHolderName"] = customerInfo.securityCode
            params["BankName"] = customerInfo.bankName
            params["AchType"] = customerInfo.billingLabel
            params["PaymentTypeId"] = "2"
            params["RoutingNumber"] = customerInfo.bankAccountType
            params["BankEnable"] = "1"
        } else {
            params["CCNumber"] = customerInfo.cardNumber
            params["CVV"] = customerInfo.address
            params["PaymentTypeId"] = "1"
            params["ExpYear"] = customerInfo.description
            params["ExpMonth"] = customerInfo.postalCode
            params["PaymentSubType"] = helper.getCardTypeCode(customerInfo.cardBrand)
            // BankEnable is the integer 0 in this branch but the string "1" in the bank branch, so
            // its value type depends on the branch taken.
            params["BankEnable"] = 0
        }
        params["ChannelType"] = "2"
        params["conveniencefee"] = cisFee
        params["UtilityId"] = "1"
        params["UserType"] = customerAccount.customerTypeDesc
        // This address is sent as written, without resolvePortalUrl; the reply is cast to
        // ResponseMessage and fills billPaymentResult.
        ApiRequest.sendRequest(repo, "https://portal-api.example/PortalAPI/Billing/SetPaymentInfo", "PRE_LOGIN_PAYMENTS", params)
    }

    fun fetchPreLoginBillingAuth(email: String?, payloadT: String?, selectedBillType: String) {
        // Both pre-login authorization methods share verifyOneTimePayment and differ only in tag,
        // the boolean flag and the bill type; this one always sends false for the flag.
        billingRepository.verifyOneTimePayment("PRE_LOGIN_BILLING_AUTH", email, payloadT, false, selectedBillType)
    }

    fun fetchPreLoginBillingAuthPrepaid(email: String?, payloadPayload: String?, role: Boolean) {
        // The prepaid variant forwards the caller's flag and always sends an empty bill type.
        billingRepository.verifyOneTimePayment("PRE_LOGIN_BILLING_AUTH_PREPAID", email, payloadPayload, role, "")
    }

    fun fetchRewardsReferrer() {
        val repo = paymentRepository
        val params = HashMap<String, Any>()
        // Rewards calls go through paymentRepository and send userID as an integer produced by
        // parseIntOrDefault from the login user id, with 0 as the fallback.
        params["userID"] = AppUtils.parseIntOrDefault(SharedUser.getLoginData()?.userId, 0)
        val helper = CommonHelper.Companion
        params["languageCode"] = helper.getLanguageCode()
        // The reply is turned into text with toString and fills rewardsReferrer.
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/GetReferralCode"), "GET_REWARDS_REFERRER", params)
    }

    fun setRewardsReferrer(referralCode: String) {
        val repo = paymentRepository
        val params = HashMap<String, Any>()
        params["userID"] = AppUtils.parseIntOrDefault(SharedUser.getLoginData()?.userId, 0)
        // The referral code is sent as given, alongside the same userID and languageCode fields as
        // fetchRewardsReferrer; the reply text fills referrerUpdate.
        params["referralCode"] = referralCode
        val helper = CommonHelper.Companion
        params["languageCode"] = helper.getLanguageCode()
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/SetReferralCode"), "SET_REWARDS_REFERRER", params)
    }

    fun fetchRewardsPointsBalance() {
        val repo = paymentRepository
        val params = HashMap<String, Any>()
        params["userID"] = AppUtils.parseIntOrDefault(SharedUser.getLoginData()?.userId, 0)
        val helper = CommonHelper.Companion
        // accountNumber is also converted with parseIntOrDefault, falling back to 0, while the
        // utility account number stays text and goes through trimToEmpty.
        params["accountNumber"] = AppUtils.parseIntOrDefault(helper.getCurrentUserData()?.accountNumber, 0)
        params["utilityAccountNumber"] = AppUtils.trimToEmpty(helper.getCurrentUserData()?.utilityAccountNumber)
        params["languageCode"] = helper.getLanguageCode()
        // The reply is cast to Counter and fills rewardsBalance.
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Account/RewardsPointBalance"), "GET_REWARDS_POINTS_BALANCE", params)
    }

    fun fetchScheduledPaymentList() {
        val repo = billingRepository
        val params = HashMap<String, Any>()
        val helper = CommonHelper.Companion
        params["UtilityAccountNumber"] = helper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["UserID"] = helper.getCurrentUserData()?.userId ?: ""
        params["LanguageCode"] = helper.getLanguageCode()
        // The reply is cast to ArrayList<FuturePayment> and fills scheduledPayments.
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/GetSchedulePayment"), "GET_SCHEDULED_PAYMENT_LIST", params)
    }

    fun cancelScheduledPayment(payload: Int) {
        val repo = billingRepository
        val params = HashMap<String, Any>()
        val helper = CommonHelper.Companion
        params["UtilityAccountNumber"] = helper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["UserID"] = helper.getCurrentUserData()?.userId ?: ""
        params["LanguageCode"] = helper.getLanguageCode()
        // The payload is sent as FuturePayId, together with the same account, user and language
        // fields as fetchScheduledPaymentList.
        params["FuturePayId"] = payload
        // The reply is cast to String and fills cancelScheduledResult.
        ApiRequest.sendRequest(repo, helper.resolvePortalUrl("https://portal-api.example/PortalAPI/Billing/CancelSchedulePayment"), "CANCEL_SCHEDULED_PAYMENT", params)
    }
}
