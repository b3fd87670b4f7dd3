/*
 * Holds the LiveData for the contact-support screen and fills it from FaqAppInfoRequest results.
 * The request object is given this view model when it is created and reports back through
 * handleResponse with a tag. Successful results go to the LiveData that matches the tag, and
 * errors go to responseLiveData from BaseViewModel.
 */
package galnotec.contact.support

import androidx.lifecycle.MutableLiveData
import result.ApiResult
import viewmodel.BaseViewModel
import app.faq.FaqContent
import app.faq.FaqItem
import app.faq2.FaqAppInfoRequest
import app.model3.ApiResponse

class ContactSupportViewModel : BaseViewModel() {

    /**
     * Lazy, so the request object is created on the first sendMail, sendGuestMail or getModule
     * call.
     */
    private val faqModule: FaqAppInfoRequest by lazy {FaqAppInfoRequest(this)}

    val faqAppInfo: MutableLiveData<FaqContent> = MutableLiveData<FaqContent>()
    val generalFaqList: MutableLiveData<ArrayList<FaqItem>> = MutableLiveData<ArrayList<FaqItem>>()
    val personaFaqList: MutableLiveData<ArrayList<FaqItem>> = MutableLiveData<ArrayList<FaqItem>>()
    val mailResult = MutableLiveData<String>()
    val guestMailResult = MutableLiveData<String>()


    /**
     * Successful results with a tag not listed below are dropped silently. Each cast assumes the
     * payload type for its tag and throws ClassCastException on a mismatch, but list element types
     * are not checked.
     */
    public override fun handleResponse(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "GET_FAQ_APP_INFO" -> {
                        // Assigning value must happen on the main thread, since LiveData.setValue
                        // enforces this.
                        faqAppInfo.value = result.data as FaqContent
                    }
                    "GET_FAQ_GENERAL_LIST" -> {
                        generalFaqList.value = result.data as ArrayList<FaqItem>
                    }
                    "GET_FAQ_PERSONA_SPECIFIC_LIST" -> {
                        personaFaqList.value = result.data as ArrayList<FaqItem>
                    }

                    "SEND_MAIL" -> {
                        mailResult.value= result.data as String
                    }
                    "SEND_MAIL_GUEST" -> {
                        guestMailResult.value= result.data as String
                    }

                }
            }
            is ApiResult.Error -> responseLiveData.value = ApiResponse(tag, result.errorMessage, result.errorCode, result.errorType)
        }
    }


    /** Sends the signed-in user's comment to support (SEND_MAIL). */
    fun sendMail(comment: String) = faqModule.sendMail(comment)

    /** Sends a guest's comment and e-mail address to support (SEND_MAIL_GUEST). */
    fun sendGuestMail(email: String, comment: String) = faqModule.sendGuestMail(email, comment)

    /**
     * Exposes the lazily created request object, and calling this creates it if it does not exist
     * yet.
     */
    fun getModule() = faqModule
}
