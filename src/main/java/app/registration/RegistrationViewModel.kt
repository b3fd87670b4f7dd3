/*
 * Collects customer registration input, sends it to a registration endpoint chosen by the
 * signed-in user's utility type, and publishes each tagged response on its own LiveData.
 * setCustomerRegistration merges device values, stored language and caller extras into one request
 * and tags it SET_CUSTOMER_REGISTRATION. The response comes back through handleResult, which
 * matches that tag. Successful data goes to the LiveData for its tag, and any error goes to the
 * shared responseLiveData.
 */
package app.registration

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.config2.PreferenceStore
import app.core.GeneralUtils
import app.model3.ApiResponse
import app.registration2.RegistrationRequest
import result.ApiResult
import account.service.LogoutViewModel
import com.pelnelio.scm.application.utils.SharedUser
import registration.RegistrationFormData
import registration.CustomerFieldMapping as RegistrationUserData

class RegistrationViewModel : BaseViewModel() {
    /**
     * Created lazily on first access and given this view model; every request sent from here goes
     * through it.
     */
    val repository by lazy { RegistrationRequest(this) }
    val accountRepository by lazy { LogoutViewModel(this) }
    private val unusedLiveData = MutableLiveData<Any>()

    val registrationUserDataLiveData = MutableLiveData<RegistrationUserData>()
    /**
     * Filled by two request tags, the plain registration form and the link-account form, so
     * observers see whichever arrived last.
     */
    val registrationFormLiveData = MutableLiveData<RegistrationFormData>()
    val customerRegistrationLiveData = MutableLiveData<String>()
    val addNewAccountUrlLiveData = MutableLiveData<String>()
    val usernameAvailableLiveData = MutableLiveData<Boolean>()

    /**
     * Dispatches on the request tag. Unknown tags, and results that are neither Success nor Error,
     * change nothing. Unchecked `as` casts throw ClassCastException if the data has another type,
     * while the two form branches skip data that fails the `is` check.
     */
    override fun handleResult(reqType: String?, result: ApiResult<Any>) {
        if (result is ApiResult.Success) {
            when (reqType) {
                "VALIDATE_USER_ACCOUNT" -> {
                    val result1 = result.data as RegistrationUserData
                    registrationUserDataLiveData.value = result1
                }
                "GET_REGISTRATION_FORM" -> {
                    if (result.data is RegistrationFormData) {
                        val data = result.data as RegistrationFormData
                        registrationFormLiveData.value = data
                    }
                }
                "GET_LINK_ACCOUNT_REGISTRATION_FORM" -> {
                    if (result.data is RegistrationFormData) {
                        val data = result.data as RegistrationFormData
                        registrationFormLiveData.value = data
                    }
                }
                "SET_CUSTOMER_REGISTRATION" -> {
                    customerRegistrationLiveData.value = result.data as String
                }
                "USERNAME_AVAILABLE_TAG" -> {
                    usernameAvailableLiveData.value = result.data as Boolean
                }
                "ADD_NEW_ACCOUNT_URL" -> {
                    addNewAccountUrlLiveData.value = result.data as String
                }
            }
        } else if (result is ApiResult.Error) {
            // Keeps the tag with the error so an observer of the shared LiveData can tell which
            // request failed.
            responseLiveData.value = ApiResponse(reqType, result.errorMessage, result.errorCode)
        }
    }

    /**
     * customerType is sent as text, so 2 becomes "2". isLoader is passed through as
     * isSubmittingCustomerRegistration.
     */
    fun setCustomerRegistration(
        extras: HashMap<String, Any>,
        customerType: Int,
        isLoader: Boolean
    ) {
        val splitRequest = this.repository
        val params = HashMap<String, Any>()
        val extraParams = HashMap<String, String>()
        val headers = HashMap<String, String>()
        params["CustomerType"] = customerType.toString()
        val deviceParams = HashMap<String, Any>()
        deviceParams["OSType"] = "Android"
        GeneralUtils.putStringAndInt(deviceParams, "IsVerfication", "1", 0, "IsCSRUser")
        deviceParams["ExternalLoginId"] = ""
        deviceParams["LanguageCode"] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
        // Device values go in before the extras loop, so an extra with the same key overrides
        // them; for example, an extra "OSType" replaces "Android".
        params.putAll(deviceParams)
        for ((key, value) in extras) {
            // UtilityAccountNumber alone is copied as text into both header maps and also stays in
            // the body; for example, 12345 becomes the header value "12345".
            if (key == "UtilityAccountNumber") {
                extraParams[key] = value.toString()
                headers[key] = value.toString()
            }
            params[key] = value
        }
        // Route the request to the API of the user's utility type
        var url = "https://portal-api.example/PortalAPI/Registration/SetCustomerRegistration"
        // The checks run in order and the first true one wins; if none is true the PortalAPI
        // address is kept. For example, utility type one yields the SolarAPI path ending
        // Registration/SetCustomerRegistration.
        if (SharedUser.isUtilityTypeOne()) {
            url = "https://portal-api.example/PortalAPI/Registration/SetCustomerRegistration".replace(
                "https://portal-api.example/PortalAPI/",
                "https://portal-api.example/SolarAPI/",
                false
            )
        } else if (SharedUser.isUtilityTypeTwo()) {
            url = "https://portal-api.example/PortalAPI/Registration/SetCustomerRegistration".replace(
                "https://portal-api.example/PortalAPI/",
                "https://portal-api.example/RegionA-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeThree()) {
            url = "https://portal-api.example/PortalAPI/Registration/SetCustomerRegistration".replace(
                "https://portal-api.example/PortalAPI/",
                "https://portal-api.example/RegionB-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeFour()) {
            url = "https://portal-api.example/PortalAPI/Registration/SetCustomerRegistration".replace(
                "https://portal-api.example/PortalAPI/",
                "https://ev-svc.example/EVAPI/",
                false
            )
        }
        splitRequest.sendPostRequest(
            url,
            "SET_CUSTOMER_REGISTRATION",
            params,
            headers = headers,
            headersForRegistration = extraParams,
            isSubmittingCustomerRegistration = isLoader
        )
    }

}
