/*
 * Turns account-related API results into LiveData values for the UI and builds the requests that
 * produce some of them. Request methods pick a base address from SharedUser's utility-type checks,
 * then call sendWithAuth on the lazily built ParserProvider with a tag string. onResult later
 * switches on that same tag to choose which LiveData receives the payload. Failures for any tag go
 * into the inherited apiResponseLiveData instead. Results are written with setValue, so onResult
 * has to run on the main thread.
 */
package app.account.viewmodel

import account.model.AccountInfo
import accountinfo.StateInfo
import androidx.lifecycle.MutableLiveData
import app.account.UtilityAccount
import viewmodel.BaseViewModel
import app.consumerinfo.ConsumerInfo
import app.core.GeneralUtils
import app.model3.ApiResponse
import result.ApiResult
import app.registration2.RegistrationRequest
import app.response.UserRepository
import app.servicerequest.ParserProvider
import com.pelnelio.scm.application.utils.SharedUser
import java.util.ArrayList
import java.util.HashMap

class AccountViewModel : BaseViewModel() {

    /**
     * Each helper is created only on first access and receives this view model at construction.
     */
    val accountApiLazy = lazy { ParserProvider(this) }
    val addressApiLazy = lazy { RegistrationRequest(this) }
    val whatsappApiLazy = lazy { UserRepository(this) }

    /**
     * There is one LiveData per success tag, and observers see only the latest payload for that
     * tag. A failed call leaves the matching LiveData untouched.
     */
    val nickNameLiveData = MutableLiveData<String>()
    val defaultServiceAddressLiveData = MutableLiveData<String>()
    val mailingAddressLiveData = MutableLiveData<String>()
    val linkAccountLiveData = MutableLiveData<Boolean>()
    val deleteAccountLiveData = MutableLiveData<Boolean>()
    val addressTagsLiveData = MutableLiveData<ArrayList<UtilityAccount>>()
    val validateUserAccountLiveData = MutableLiveData<String>()
    val accountByIdLiveData = MutableLiveData<AccountInfo>()
    val stateListLiveData = MutableLiveData<ArrayList<StateInfo>>()

    var whatsappPreferenceDataLiveData: MutableLiveData<ConsumerInfo> = MutableLiveData()
    var whatsappPreferenceLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Routes a completed call by its tag. A Success with a null tag publishes nothing, and an
     * unknown tag falls through the when with no effect. The first seven branches check the
     * payload type and silently drop a mismatch. For example, a GET_ACCOUNT_BY_ID payload that is
     * not an AccountInfo never reaches accountByIdLiveData. Results that are neither Success nor
     * Error are ignored.
     */
    override fun onResult(tag: String?, result: ApiResult<*>) {
        run {
            when(result) {
                is ApiResult.Success -> {
                    val responseData = result.data
                    tag?.run {
                        when(this) {
                            "POST_NICK_NAME" -> {
                                if (responseData is String) {
                                    nickNameLiveData.value = responseData
                                }
                             }
                            "PUT_DEFAULT_SERVICE_ADDRESS" -> {
                                if (responseData is String) {
                                    defaultServiceAddressLiveData.value = responseData
                                }
                            }
                            "PUT_MAILING_ADDRESS" -> {
                                if (responseData is String) {
                                    mailingAddressLiveData.value = responseData
                                }
                            }
                            "LINK_ACCOUNT" -> {
                                if (responseData is Boolean) {
                                    linkAccountLiveData.value = responseData
                                }
                            }
                            "DELETE_ACCOUNT" -> {
                                if (responseData is Boolean) {
                                    deleteAccountLiveData.value = responseData
                                }
                            }
                            "GET_ACCOUNT_ADDRESS_TAG" -> {
                                // Only the fact that the payload is a list can be checked here.
                                // Generics are erased at runtime, so the element type is assumed
                                // to be UtilityAccount rather than verified.
                                if (responseData is ArrayList<*>) {
                                    addressTagsLiveData.value = responseData as ArrayList<UtilityAccount>
                                }
                            }
                            "GET_ACCOUNT_BY_ID" -> {
                                if (responseData is AccountInfo) {
                                    accountByIdLiveData.value = responseData
                                }
                            }
                            "GET_STATE_LIST_FOR_MAILING" -> {
                                stateListLiveData.value = responseData as ArrayList<StateInfo>
                            }
                            "VALIDATE_USER_ACCOUNT" -> {
                                validateUserAccountLiveData.value = responseData as String
                            }
                            "SET_WHATSAPP_PREFERENCE" -> {
                                whatsappPreferenceLiveData.value = responseData as String
                            }
                            "GET_WHATSAPP_PREFERENCE" -> {
                                whatsappPreferenceDataLiveData.value = responseData as ConsumerInfo
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    // The tag is carried into ApiResponse so that one shared error observer can
                    // tell which request failed.
                    apiResponseLiveData.value = ApiResponse(tag, result.errorDetails, result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Requests the state list for the given user. The reply arrives in onResult under
     * GET_STATE_LIST_FOR_MAILING and lands in stateListLiveData.
     */
    fun loadStateList(userId: String) {
        val api = getAccountApi()
        val params = GeneralUtils.singletonStringMap("UserID", userId)

        var path = "https://api.example/PortalAPI/Account/LoadState"

        // The checks run in the order Four, Six, Five, Seven, and the first true one wins, so a
        // user for whom several hold gets only the first matching base. Replacement is
        // case-sensitive. The path starts with the exact prefix being replaced, so it always
        // matches. When no check holds, the portal base is kept.
        if (SharedUser.isUtilityTypeFour()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false)
        } else if (SharedUser.isUtilityTypeSix()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionOneAPI/", false)
        } else if (SharedUser.isUtilityTypeFive()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionTwoAPI/", false)
        } else if (SharedUser.isUtilityTypeSeven()) {
            path = path.replace("https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false)
        }
        api.sendWithAuth(path, "GET_STATE_LIST_FOR_MAILING", params as Map<String, Any?>)
    }

    /**
     * Puts the account number and the current number into the body directly. It then passes the
     * map, the key names IIdnumberNew and Status, countryCode and type to
     * GeneralUtils.putStringAndInt.
     */
    fun setWhatsappPreference(countryCode: String?, currentNumber: String, type: Int, accountNumber: String) {
        val api = getAccountApi()
        val params = HashMap<String, Any?>()
        params.apply {
            put("CANumber", accountNumber)
            put("IIdnumberCurr", currentNumber)
            GeneralUtils.putStringAndInt(this, "IIdnumberNew", countryCode, type, "Status")
        }
        var path = "https://api.example/PortalAPI/Account/SetWhatsAppNotification"

        if (SharedUser.isUtilityTypeFour()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false)
        } else if (SharedUser.isUtilityTypeSix()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionOneAPI/", false)
        } else if (SharedUser.isUtilityTypeFive()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionTwoAPI/", false)
        } else if (SharedUser.isUtilityTypeSeven()) {
            path = path.replace("https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false)
        }

        api.sendWithAuth(path, "SET_WHATSAPP_PREFERENCE", params)
    }

    /**
     * Posts to the same endpoint and with the same tag as setWhatsappPreference, but the body
     * holds only source and mobile. Its reply therefore also ends up in
     * whatsappPreferenceLiveData.
     */
    fun setWhatsappMobile(mobile: String?) {
        val api = getAccountApi()
        val params = HashMap<String, String?>()
        params.apply {
            put("source", "APPS")
            put("mobile", mobile)
        }
        var path = "https://api.example/PortalAPI/Account/SetWhatsAppNotification"

        if (SharedUser.isUtilityTypeFour()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/SolarAPI/", false)
        } else if (SharedUser.isUtilityTypeSix()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionOneAPI/", false)
        } else if (SharedUser.isUtilityTypeFive()) {
            path = path.replace("https://api.example/PortalAPI/", "https://api.example/RegionTwoAPI/", false)
        } else if (SharedUser.isUtilityTypeSeven()) {
            path = path.replace("https://api.example/PortalAPI/", "https://ev.example/EVAPI/", false)
        }

        api.sendWithAuth(path, "SET_WHATSAPP_PREFERENCE", params)
    }

    /**
     * Reading the lazy value creates the ParserProvider on the first call and returns that same
     * instance on every later call.
     */
    fun getAccountApi(): ParserProvider {
        return accountApiLazy.value
    }
}
