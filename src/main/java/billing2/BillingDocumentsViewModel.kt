/*
 * Requests bill PDFs, account statements, PPA-flagged bill PDFs and monthly bill summaries, and
 * publishes each reply on its own LiveData. Most requests build a parameter map from the current
 * user data and language code and send it through BillingApi.makeRequest under a tag. onApiResult
 * uses that tag to pick the target LiveData. Bill history instead goes through
 * BillingApi.getBillHistory. For summaries, the caller supplies the tag and so chooses which
 * LiveData receives the reply. Errors from any request are posted to the shared apiResponse
 * together with their tag.
 */
package billing2

import androidx.lifecycle.MutableLiveData
import app.address.ServiceAddressHelper
import result.ApiResult
import app.billing4.BillHistory
import app.billing4.BillSummary
import app.billing4.HeaderInfo
import billing.BillingHistoryDates
import app.model3.ApiResponse
import app.util2.CommonHelper
import viewmodel.BaseViewModel
import billing.parser.BillingApi

/** Handles downloading of bill PDFs, account statements, and solar billing documents. */
class BillingDocumentsViewModel : BaseViewModel() {

    val billingHistory     = MutableLiveData<BillHistory>()
    val billingSummaries   = MutableLiveData<ArrayList<HeaderInfo>>()
    val billSummary        = MutableLiveData<BillSummary>()
    val solarPdfData       = MutableLiveData<String>()
    val accountStatementPdf = MutableLiveData<String>()
    /**
     * Both GET_BILL_DOWNLOAD and GET_BILL_DOWNLOAD_MUMBAI replies land here, so an observer cannot
     * tell which request produced the string it receives.
     */
    val billDownloadPdf    = MutableLiveData<String>()
    val paymentReceiptPdf  = MutableLiveData<String>()

    /**
     * Created on first access with this view model as its argument. Every request in this class
     * uses this one instance.
     */
    val billingRepo: BillingApi by lazy { BillingApi(this) }

    /** The history type the history screen shows (bills, payments or the account statement). */
    @JvmField
    var selectedHistoryType = BillingHistoryDates.HistoryType.BILLING_HISTORY

    /** Fetches the bill history for the given date range. */
    fun fetchBillingHistory(fromDate: String, toDate: String, page: Int) {
        // Delegates to BillingApi.getBillHistory, so this class builds no parameter map for it.
        billingRepo.getBillHistory(fromDate, toDate, page)
    }

    /** Downloads the bill PDF for the given billing ID from the billing portal. */
    fun fetchBillPdf(billingId: String) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["IsBillPDF"] = "1"
        // The backend expects "Z2" in place of the "MR" language code.
        params["LanguageCode"] = if (CommonHelper.getLanguageCode() == "MR") "Z2" else CommonHelper.getLanguageCode()
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["BillingId"] = billingId
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Billing/GetBillHistoryPdf"),
            "GET_BILL_DOWNLOAD", params
        )
    }

    /** Fetches an account statement PDF for the given date range. */
    fun fetchAccountStatement(fromDate: String, toDate: String) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        // Unlike the other requests, this one reads the utility account from the selected service
        // address and sends only that and the date range. It posts to a full URL that is not
        // passed through getPortalApiUrl.
        params["UtilityAccountNumber"] = ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: ""
        params["FromDate"] = fromDate
        params["ToDate"] = toDate
        repository.makeRequest(
            "https://portal-api.example/StatementAPI/Billing/GetAccountStatementPdf",
            "GET_ACCOUNT_STATEMENT", params
        )
    }

    /** Fetches the bill PDF from the billing portal, flagging PPA accounts. */
    fun fetchSolarPdf(billingId: String?) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["IsBillPDF"] = "1"
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["BillingId"] = billingId
        // Kotlin's String?.equals with ignoreCase returns false for a null receiver, so isPPA is
        // always a Boolean. For example, "ppa" or "PPA" gives true, while a null or any other
        // solarUserType gives false.
        params["isPPA"] = CommonHelper.getCurrentUserData()?.solarUserType.equals("PPA", ignoreCase = true)
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Billing/GetBillPDFFilePortal"),
            "GET_SOLAR_PDF_DATA", params
        )
    }

    /**
     * Requests the summary of the bill dated [billingDate]; the reply comes back under [tag]
     * (GET_BILL_SUMMARY lands in billSummary, GET_BILL_SUMMERY in billingSummaries).
     */
    fun getBillHistoryData(tag: String, billingDate: String, fromDate: String, toDate: String, pageIndex: Int, historyType: Int) {
        // Only GET_BILL_SUMMARY and GET_BILL_SUMMERY have success branches in onApiResult. With
        // any other tag the reply reaches no LiveData, although an error is still posted to
        // apiResponse.
        val params = HashMap<String, Any?>()
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        params["BillingDate"] = billingDate
        params["FromDate"] = fromDate
        params["ToDate"] = toDate
        params["PageIndex"] = pageIndex
        params["HistoryType"] = historyType
        billingRepo.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Billing/GetMonthlyBillingData"),
            tag, params
        )
    }

    /**
     * Each branch casts the payload to the type its tag expects. The PDF tags expect a String, and
     * a successful reply with an unknown tag is ignored.
     */
    override fun onApiResult(tag: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> when (tag) {
                "GET_BILL_HISTORY"          -> billingHistory.value = result.data as BillHistory
                "GET_BILL_DOWNLOAD"         -> billDownloadPdf.value = result.data as String
                "GET_ACCOUNT_STATEMENT"     -> accountStatementPdf.value = result.data as String
                "GET_SOLAR_PDF_DATA"        -> solarPdfData.value = result.data as String
                "GET_BILL_DOWNLOAD_MUMBAI"  -> billDownloadPdf.value = result.data as String
                "GET_PAYMENT_RECEIPT"       -> paymentReceiptPdf.value = result.data as String

                "GET_BILL_SUMMERY" -> {
                    billingSummaries.value = result.data as ArrayList<HeaderInfo>
                }

                "GET_BILL_SUMMARY" -> {
                    billSummary.value = result.data as BillSummary
                }

            }

            is ApiResult.Error ->
                apiResponse.value = ApiResponse(tag, result.errorDetails, result.message)
        }
    }
}
