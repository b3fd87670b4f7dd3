/*
 * Routes API results, identified by a string tag, to observable state. On success, the tag selects
 * one LiveData, and most branches publish the payload only after a runtime type check. On error,
 * every code except 106 becomes an ApiResponse on the apiError LiveData from BaseViewModel. The
 * repositories are created lazily, each constructed with this view model.
 */
package login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.api.TwoFactorAuthApiProvider
import app.core2.Preconditions
import app.model3.ApiResponse
import app.response.UserRepository
import viewmodel.BaseViewModel
import accountinfo.ServiceAddress
import models.ContactInfo as TwoFAData
import app.maintenance.UserProfile as LogInUser
import java.util.ArrayList

class TwoFactorAuthViewModel : BaseViewModel() {
    val primaryRepository by Preconditions.lazy { TwoFactorAuthApiProvider(this) }
    private val secondaryRepository by Preconditions.lazy { UserRepository(this) }
    /**
     * This field holds the object returned by Preconditions.lazy itself, unlike the two delegated
     * properties above.
     */
    @JvmField val otpRepository = Preconditions.lazy { UserRepository(this) }
    /**
     * Read-only alias of primaryRepository.
     */
    val repository: TwoFactorAuthApiProvider get() = primaryRepository

    @JvmField val twoFactorData = MutableLiveData<TwoFAData>()
    @JvmField val twoFactorResult = MutableLiveData<TwoFAData>()
    @JvmField val logInUser = MutableLiveData<LogInUser>()
    @JvmField val serviceAddresses = MutableLiveData<ArrayList<ServiceAddress>>()
    @JvmField val forgotOtpResult = MutableLiveData<String>()

    override fun onApiResult(apiTag: String?, apiResponse: result.ApiResult<out Any>) {
        when (apiResponse) {
            is result.ApiResult.Success -> {
                when (apiTag) {
                    "GetUserTwoFactorAuthentication" -> {
                        val twoFactorInfo = apiResponse.data
                        // A payload of another type is ignored, and twoFactorData keeps its
                        // previous value.
                        if (twoFactorInfo is TwoFAData) {
                            twoFactorData.value = twoFactorInfo
                        }
                    }
                    "CreateUserTwoFactorAuthenticationToken","ResentUserTwoFactorAuthenticationToken"->
                    {
                        // Both the create and the resend tags publish to twoFactorResult, so
                        // observers cannot tell which call produced the value.
                        val twoFactorInfo = apiResponse.data
                        if (twoFactorInfo is TwoFAData) {
                            twoFactorResult.value = twoFactorInfo
                        }
                    }
                    "VerifyUserTwoFactorAuthenticationTokenAsync"->{
                    val twoFactorInfo = apiResponse.data
                    // Successful verification publishes the returned user profile to logInUser.
                    if (twoFactorInfo is LogInUser) {
                        logInUser.value = twoFactorInfo
                    }
                }
                    "GET_ACCOUNT_ADDRESS_TAG" -> {
                        val info = apiResponse.data
                        serviceAddresses.value = (info as ArrayList<ServiceAddress>)

                    }
                    "VerifyForgotPasswordOtp"->{
                    val result = apiResponse.data
                    if (result  is String) {
                        forgotOtpResult.value = result
                    }
                }
                }
            }
            is result.ApiResult.Error -> {
                // Error code 106 is dropped without updating apiError.
                if (apiResponse.code == 106)
                    return
                // Any other error posts its tag, message and code together, so observers can tell
                // which call failed.
                apiError.value = ApiResponse(
                    apiTag,
                    apiResponse.message,
                    apiResponse.code
                )
            }

        }
    }
}
