/*
 * Sends a billing query to the contact endpoint and uploads files meant to travel with it,
 * publishing each reply on its own LiveData. submitBillingQuery builds a fixed-shape parameter map
 * from the current user data and sends it under BILLING_QUERIES. uploadAttachment delegates to
 * AttachmentUploader. A caller can upload a file first and then pass the string published on
 * attachmentXml into submitBillingQuery.
 */
package billing2

import androidx.lifecycle.MutableLiveData
import result.ApiResult
import app.forms.ResponseItem
import app.model3.ApiResponse
import app.util2.CommonHelper
import viewmodel.BaseViewModel
import billing.parser.BillingApi
import notifications.AttachmentUploader
import java.io.File

/** Submits billing-related queries to the support system with optional attachments. */
class BillingQueryViewModel : BaseViewModel() {

    val billingRepo: BillingApi                 by lazy { BillingApi(this) }
    val contactRepo: AttachmentUploader         by lazy { AttachmentUploader(this) }
    val garvaVioResult = MutableLiveData<ResponseItem>()
    val attachmentXml   = MutableLiveData<String>()

    /** Submits a billing query (ConnectMeRequest) with an optional XML attachment. */
    fun submitBillingQuery(
        subject: String?, message: String?, attachmentName: String,
        attachmentXml: String, responseXml: String?
    ) {
        val repository = billingRepo
        val params = HashMap<String, Any?>()
        params["Reason"] = "Billing"
        params["Subject"] = subject
        params["AccountNumber"] = CommonHelper.getCurrentUserData()?.accountNumber ?: ""
        params["MessageBody"] = message
        params["TopicId"] = "1"
        params["AttachmentName"] = attachmentName
        params["IsPreLogin"] = "false"
        params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.utilityAccountNumber ?: ""
        params["LanguageCode"] = CommonHelper.getLanguageCode()
        // Inside this method, attachmentXml refers to the String parameter, which shadows the
        // LiveData field of the same name. An empty string leaves the AttachmentXML key out of the
        // map entirely, while ResponseXML below is always added, even when null.
        if (attachmentXml.length > 0) {
            params["AttachmentXML"] = attachmentXml
        }
        params["UserID"] = CommonHelper.getCurrentUserData()?.userId ?: ""
        params["IsBillingQuery"] = "1"
        params["UtilityId"] = "0"
        params["ResponseXML"] = responseXml
        params["TemplateTypeId"] = 252
        repository.makeRequest(
            CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/ContactUs/SetConnectMeRequest"),
            "BILLING_QUERIES", params
        )
    }

    /** Uploads a file as a billing query attachment. */
    fun uploadAttachment(file: File) {
        contactRepo.uploadAttachment(file)
    }

    /**
     * The UPLOAD_ATTACHMENT branch publishes only String payloads and ignores any other type. The
     * BILLING_QUERIES branch casts straight to ResponseItem.
     */
    override fun onApiResult(tag: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> when (tag) {
                "BILLING_QUERIES" -> garvaVioResult.value = result.data as ResponseItem
                "UPLOAD_ATTACHMENT" -> if (result.data is String) attachmentXml.value = result.data as String
            }
            is ApiResult.Error -> apiResponse.value = ApiResponse(tag, result.errorDetails, result.message)
        }
    }
}
