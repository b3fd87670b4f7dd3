/*
 * Exposes a FAQ list to observers. onResult posts the ArrayList from a successful "GET_FAQ" result
 * to faqList and wraps any error in an ApiResponse on errorLiveData.
 */
package app.contactsupport2

import androidx.lifecycle.MutableLiveData
import app.model3.ApiResponse
import result.ApiResult
import app.savings.FaqViewModel
import viewmodel.BaseViewModel
import faq.FaqItem as FaqData

class ContactSupportViewModel : BaseViewModel() {

    /**
     * This field holds a Lazy wrapper, not the instance; callers read its value to create the
     * FaqViewModel bound to this view model.
     */
    @JvmField val repository = lazy { FaqViewModel(this) }
    @JvmField val faqList = MutableLiveData<java.util.ArrayList<FaqData>>()

    override fun onResult(tag: String?, result: ApiResult<out Any>?) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "GET_FAQ" -> faqList.setValue(result.data as java.util.ArrayList<FaqData>)
                }
            }

            is ApiResult.Error -> {
                errorLiveData.setValue(ApiResponse(tag, result.errorMessage, result.errorCode))
            }
        }
    }
}
