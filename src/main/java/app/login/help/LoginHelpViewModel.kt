/*
 * Sends a login-help request through an AuthProvider and turns the replies into LiveData updates.
 * requestLoginHelp builds the parameter map and sends it under the FORGOT_PASSWORD_TAG tag.
 * onResult then puts the string payload of a success for that tag, or for two related tags, on
 * tagLiveData, and puts any error on statusLiveData.
 */
package app.login.help

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.config2.PreferenceStore
import app.core.GeneralUtils
import app.model3.ApiResponse
import auth.AuthProvider
import result.ApiResult

class LoginHelpViewModel : BaseViewModel() {
    /**
     * Built lazily on the first read of repository and given this view model.
     */
    private val viewModel = lazy { AuthProvider(this) }
    val tagLiveData = MutableLiveData<String>()
    val repository: AuthProvider
        get() = viewModel.value


    override fun onResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "PROBLEM_SIGN_IN", "FORGOT_PASSWORD_TAG", "FORGOT_USERNAME_TAG" -> {
                        // The cast assumes the success payload for these tags is a String; a
                        // payload of any other type throws here.
                        tagLiveData.value = result.data as String
                    }
                    else -> {
                    }
                }
            }
            is ApiResult.Error -> {
                // Errors for every tag, including a null tag, are republished with their message
                // and code.
                statusLiveData.value = ApiResponse(tag, result.errorMessage, result.code)
            }
            else -> {
            }
        }
    }

    fun requestLoginHelp(emailAddress: String, accountNumber: String) {
        val params =
            hashMapOf<String, Any>()
        // Falls back to "EN" when no language code is stored.
        params["LanguageCode"] = PreferenceStore.getValue(
            "com.pelnelio.scm.language_code",
            "EN"
        ) as String
        params["type"] = 1
        GeneralUtils.putStringAndInt(params, "Email", emailAddress, 0, "UtilityId")
        params["Reason"] = ""
        params["IsForgotPassword"] = 1
        params["IsShow"] = false
        params["UtilityAccountNumber"] = accountNumber

        repository.sendWithAuth(
            "https://portal-api.example/PortalAPI/UserLogin/GetLoginHelp",
            "FORGOT_PASSWORD_TAG",
            params
        )
    }
}
