/*
 * Holds the registration screen's state. Requests go out through a lazily created CityStateLookup
 * that is given this view model. Each outcome comes back through handleResponse, which routes a
 * successful payload by its request type into the matching LiveData. A failure is wrapped in an
 * ApiResponse on responseLiveData.
 */
package app.galnotec.registration

import address.Address2
import androidx.lifecycle.MutableLiveData
import app.api.CityStateLookup
import app.core.GeneralUtils
import app.model3.ApiResponse
import app.util.SingleUseValue
import viewmodel.WrappedViewModel as BaseRegistrationViewModel
import result.ApiResult

class RegistrationViewModel : BaseRegistrationViewModel() {
    val registrationRepository by lazy { CityStateLookup(this) }
    val sendOtpResult = MutableLiveData<String>()
    val createSubscriptionResult = MutableLiveData<String>()
    val cityStateResult = MutableLiveData<SingleUseValue<Address2>>()


    fun getRepository(): CityStateLookup {
        return registrationRepository
    }

    override fun handleResponse(requestType: String?, status: ApiResult<*>) {
        when(status) {
            is ApiResult.Success -> {
                // The request type must exactly match the string passed when the call was made,
                // for example "SEND_REGISTRATION_OTP" from sendRegistrationOtp. A success for any
                // other type is silently dropped.
                when (requestType) {
                    "SEND_REGISTRATION_OTP" -> {sendOtpResult.value = status.data as String}
                    "CREATE_CUSTOMER_SUBSCRITPION" -> {createSubscriptionResult.value = status.data as String}
                    "GET_CITY_STATE_DETAIL" -> {
                        cityStateResult.value = SingleUseValue(status.data as Address2)
                    }
                }
            }

            is ApiResult.Error-> {
                // Every failure lands on the one shared responseLiveData, tagged with requestType,
                // so observers must check that tag to know which call failed.
                responseLiveData.value = SingleUseValue<ApiResponse>(ApiResponse(requestType,
                    status.errorMessage, status.errorCode, status.errorType))
            }
        }
    }

    fun sendRegistrationOtp(userName : String) {
        // This request type string is what handleResponse later matches on to fill sendOtpResult.
        getRepository().sendWithAuth(
            "https://ev-service.example/EVAPI/UserAccount/SendOTP",
            "SEND_REGISTRATION_OTP", GeneralUtils.singletonStringMap("UserName", userName) as Map<String, Any?>
        )
    }

}
