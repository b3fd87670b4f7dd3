/*
 * Loads the list of payment locations and publishes it on paymentLocations. fetchPaymentLocations
 * derives the pre-login flag from a stored login preference and adds the language code and user
 * id. It then sends the request under the PAYMENT_LOCATION tag. onApiResult places a successful
 * list in paymentLocations and sends any failure to errorLiveData.
 */
package billing2

import androidx.lifecycle.MutableLiveData

import app.util2.CommonHelper

import app.model3.ApiResponse

import app.billing4.PaymentLocation

import app.config2.PreferenceStore

import billing.parser.BillingApi

import com.pelnelio.scm.application.utils.SharedUser

import viewmodel.BaseViewModel

import result.ApiResult

import java.util.ArrayList

class PaymentLocationViewModel : BaseViewModel() {
    private val apiClient: BillingApi by lazy { BillingApi(this) }

    // LiveData for payment locations
     val paymentLocations = MutableLiveData<ArrayList<PaymentLocation>>()
    /**
     * Handle API response
     */
    override fun onApiResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "PAYMENT_LOCATION" -> {
                        val locations =  result.data as ArrayList<PaymentLocation>
                        paymentLocations.value = locations

                    }
                }
            }
            is ApiResult.Error -> {
                errorLiveData.value = ApiResponse(
                    tag,
                    result.statusCode,
                    result.message
                )
            }
        }
    }

    /**
     * Fetch payment location
     */
    fun fetchPaymentLocations() {
        // A stored login flag of true sends "0" and anything else sends "1". So a user who has not
        // logged in is asked about as pre-login.
        val isPreLogin = if ( PreferenceStore.getBoolean("com.pelnelio.scm.isLogin") ) "0" else "1"
        // An empty string when there is no current user, which matches the pre-login case.
        val userId = CommonHelper.helper.getCurrentUserData()?.getUserId() ?: ""


        val queryParams = hashMapOf<String, Any>(
            "LanguageCode" to CommonHelper.helper.getLanguageCode(),
            "IsPreLogin" to isPreLogin,
            "Userid" to userId
        )

        // The endpoint goes through resolvePortalUrl only for utility type four. Every other case
        // sends the literal address unchanged.
        if (SharedUser.isUtilityTypeFour()) {
            val endPoint = CommonHelper.helper.resolvePortalUrl("https://portal-prod.api.example/PortalAPI/Billing/GetPaymentLocation")
            apiClient.sendRequest(
                apiName = endPoint,
                requestTag = TAG_PAYMENT_LOCATION,
                params = queryParams,

                )
        } else {
            apiClient.sendRequest(
                apiName = "https://portal-prod.api.example/PortalAPI/Billing/GetPaymentLocation",
                requestTag = TAG_PAYMENT_LOCATION,
                params = queryParams

            )
        }
    }


    companion object {
        private const val TAG_PAYMENT_LOCATION = "PAYMENT_LOCATION"
    }
}
