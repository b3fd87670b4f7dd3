/*
 * Drives splash-time setup by posting configuration, maintenance, language, feature and login-id
 * requests, each under its own tag. handleResult routes each result to a matching LiveData, and
 * errors go to the shared responseLiveData. Several requests first run a stored-value task on a
 * single-thread executor and block on its result before building parameters. isValueChanged uses
 * the same blocking pattern on two tasks to decide whether a table's last-updated value differs.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import app.account.AppConfig
import app.account.UtilityConfig
import app.account.Role
import app.account.Feature
import app.account.ControlResource
import app.account.MaintenanceInfo
import app.account.ServiceInfo
import app.account.ControlProperty
import app.account.TextHolder
import viewmodel.BaseViewModel
import app.billing8.LazyPresenterHolder
import app.config2.PreferenceStore
import app.core.GeneralUtils
import app.syvaro.BillRequestFlags
import app.guestuser.data.GuestUserRequest
import logging.ErrorLogger
import app.address.AccountLoadTask
import app.address.ThemeConfigTask
import app.address.UtilityQuery
import app.model3.ApiResponse
import app.response.UserRepository
import result.ApiResult
import app.util2.AppUtils
import app.util2.DateUtils
import com.pelnelio.scm.application.utils.SharedUser
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class SplashViewModel : BaseViewModel() {
    /**
     * Every request method here posts through this lazily built holder, so results come back under
     * the tags matched in handleResult.
     */
    val splashRepository by lazy { LazyPresenterHolder(this) }
    val languageRepository by lazy { UserRepository(this) }
    private val configRepository by lazy { GuestUserRequest(this) }

    @JvmField val masterDataLiveData = MutableLiveData<ArrayList<ServiceInfo>>()
    @JvmField val allUrlInfoLiveData = MutableLiveData<UtilityConfig>()
    @JvmField val multilingualLiveData = MutableLiveData<ArrayList<ControlResource>>()
    @JvmField val maintenanceLiveData = MutableLiveData<MaintenanceInfo>()
    @JvmField val hideShowLiveData = MutableLiveData<ArrayList<Feature>>()
    @JvmField val guestRolesLiveData = MutableLiveData<ArrayList<Role>>()
    @JvmField val mobileValidationLiveData = MutableLiveData<ArrayList<ControlProperty>>()
    @JvmField val preLoginTokenLiveData = MutableLiveData<TextHolder>()
    @JvmField val supportedLanguagesReadyLiveData = MutableLiveData<Boolean>()
    @JvmField val utilityConfigLiveData = MutableLiveData<BillRequestFlags>()
    /**
     * Same LiveData object as utilityConfigLiveData, exposed under a second name; setting one is
     * seen through both.
     */
    val utilityConfig: MutableLiveData<BillRequestFlags> = utilityConfigLiveData

    fun requestAllUrlInfo() {
        val billRequest = this.splashRepository
        val postApiCall = "https://portal-api.example/LoginAPI/UserLogin/GetAllUrlInfo"
        val hashMap = HashMap<String, Any>()
        billRequest.sendPostRequest(
            postApiCall,
            "GET_ALL_URL_TAG"
        )
    }


    /**
     * Routing by tag: unknown tags are ignored, and unchecked `as` casts throw ClassCastException
     * on data of another type. The branches with an `is` check skip non-matching data instead.
     */
    override fun handleResult(reqType: String?, result: ApiResult<Any>) {
        if (result is ApiResult.Success) {
            when (reqType) {
                "GET_ALL_URL_TAG" -> {
                    allUrlInfoLiveData.value = result.data as UtilityConfig
                }
                "GET_MASTER_URL_TAG" -> {
                    masterDataLiveData.value = result.data as ArrayList<ServiceInfo>
                }
                "GET_MULTILINGUAL_TAG" -> {
                    multilingualLiveData.value = result.data as ArrayList<ControlResource>
                }
                "GET_HIDE_SHOW_TAG" -> {
                    hideShowLiveData.value = result.data as ArrayList<Feature>
                }
                "GET_MAINTENANCE_TAG" -> {
                    maintenanceLiveData.value = result.data as MaintenanceInfo
                }
                "MOBILE_VALIDATION_TAG" -> {
                    if (result.data is ArrayList<*>) {
                        mobileValidationLiveData.value = result.data as ArrayList<ControlProperty>
                    }
                }
                "USERLOGIN_GETID" -> {
                    preLoginTokenLiveData.value = result.data as TextHolder
                }
                "GET_GUEST_ROLES" -> {
                    if (result.data is ArrayList<*>) {
                        guestRolesLiveData.value = result.data as ArrayList<Role>
                    }
                }
                "SUPPORTED_LANGUAGES",
                "SUPPORTED_LANGUAGES_FOR_SPLASH" -> {
                    if (result.data is List<*>) {
                        supportedLanguagesReadyLiveData.value = true
                    }
                }
                "GET_UTILITY_CONFIG" -> {
                    if (result.data is BillRequestFlags)
                        utilityConfigLiveData.value = result.data as BillRequestFlags
                }
            }
        } else if (result is ApiResult.Error) {
            responseLiveData.value = ApiResponse(reqType, result.errorMessage, result.errorCode)
        }
    }

    /**
     * Blocks the calling thread until the task finishes, because its result supplies the offset
     * sent to GetSiteStatus.
     */
    fun requestMaintenanceStatus() {
        val loginRequest = this.splashRepository
        val utilityId = SharedUser.getSelectedUtilityId()
        val task = UtilityQuery(utilityId, 1)
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(task)
        // shutdown after submit still lets the queued task run, then lets the executor's thread
        // end instead of lingering.
        service.shutdown()
        val result = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }
        // If the task failed, result is null and the offset falls back to the DateUtils value.
        val offsetConfig = result as AppConfig?
        val offset = offsetConfig?.timeOffset ?: DateUtils.getOffsetTimeWhenCallCenterHit()
        val postApiCall = "https://portal-api.example/LoginAPI/UserLogin/GetSiteStatus"
        val hashMap = HashMap<String, Any>()
        hashMap["offset"] = offset
        loginRequest.sendPostRequest(
            postApiCall,
            "GET_MAINTENANCE_TAG",
            hashMap
        )
    }

    fun requestHideShowConfig() {
        val loginRequest = this.splashRepository
        val postApiCall = "https://portal-api.example/LoginAPI/UserLogin/GetSetFeature"
        val hashMap = HashMap<String, Any>()
        // Empty LastUpdatedDate with Mode and FeatureId both "0" is the fixed request body;
        // nothing here varies it.
        hashMap["LastUpdatedDate"] = ""
        hashMap["Mode"] = "0"
        hashMap["FeatureId"] = "0"


        loginRequest.sendPostRequest(
            postApiCall,
            "GET_HIDE_SHOW_TAG",
            hashMap
        )
    }

    /**
     * Waits on a task for table "6", then posts the stored language code, defaulting to "EN", with
     * a UtilityId header of "0".
     */
    fun requestMobileValidation() {
        val loginRequest = this.splashRepository
        val task = ThemeConfigTask("6", 1)
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(task)
        service.shutdown()
        val result = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
        val lastUpdateDate = result as String
        val postApiCall = "https://portal-api.example/LoginAPI/Configuration/GetSetValidationMob"
        val map = HashMap<String, Any>()
        val hashMap = GeneralUtils.singletonStringMap("UtilityId", "0")
        map["LanguageCode"] = PreferenceStore.getValue(
            "com.pelnelio.scm.language_code",
            "EN"
        ) as String
        loginRequest.sendPostRequest(
            postApiCall,
            "MOBILE_VALIDATION_TAG",
            map,
            headers = hashMap as Map<String, String>
        )
    }

    /**
     * Only a logged-in user gets the utility-type routing. Otherwise, and when no type matches,
     * the LoginAPI address is used as written. Sent with isAuthRequired = false.
     */
    fun requestUserLoginId() {
        val billRequest = this.splashRepository
        val url = "https://portal-api.example/LoginAPI/UserLogin/GetId"
        // Route the request to the API of the user's utility type
        val postApiCall = if (SharedUser.isLoggedIn()) {
            if (SharedUser.isUtilityTypeOne()) {
                // replace with ignoreCase false swaps only an exact, case-matching PortalAPI
                // prefix; a URL without it comes back unchanged.
                url.replace(
                    "https://portal-api.example/PortalAPI/",
                    "https://portal-api.example/SolarAPI/",
                    false
                )
            } else if (SharedUser.isUtilityTypeTwo()) {
                url.replace(
                    "https://portal-api.example/PortalAPI/",
                    "https://portal-api.example/RegionA-API/",
                    false
                )
            } else if (SharedUser.isUtilityTypeThree()) {
                url.replace(
                    "https://portal-api.example/PortalAPI/",
                    "https://portal-api.example/RegionB-API/",
                    false
                )
            } else if (SharedUser.isUtilityTypeFour()) {
                url.replace(
                    "https://portal-api.example/PortalAPI/",
                    "https://ev-svc.example/EVAPI/",
                    false
                )
            } else {
                url
            }
        } else {
            url
        }
        billRequest.sendPostRequest(postApiCall, "USERLOGIN_GETID", isAuthRequired = false)
    }


    fun requestMasterDataStatus() {
        val billRequest = this.splashRepository

        val postApiCall = "https://portal-api.example/LoginAPI/UserLogin/GetMasterDataStatus"
        billRequest.sendPostRequest(
            postApiCall,
            "GET_MASTER_URL_TAG"
        )
    }

    /**
     * LastUpdated comes from the task for table "8"; if the task is interrupted or fails, an empty
     * string is sent.
     */
    fun requestMultilingual() {
        val authRequest = this.splashRepository
        val postApiCall = "https://portal-api.example/LoginAPI/Configuration/GetMultilingual"
        val hashMap = HashMap<String, Any>()
        val task = ThemeConfigTask("8", 1)
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(task)
        service.shutdown()
        val result = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
        hashMap["LastUpdated"] = result as String

        authRequest.sendPostRequest(
            postApiCall,
            "GET_MULTILINGUAL_TAG",
            hashMap
        )
    }

    /**
     * Returns false only when the first task's value is non-empty and equals the second task's
     * value ignoring case. For example, "abc" against "ABC" gives false; an empty first value, or
     * any mismatch, gives true.
     */
    fun isValueChanged(table: String): Boolean {
        // Starts as an empty string so that if the second task fails, the comparison uses ""
        // instead of leaving the value unset.
        var userResult: Any? = ""
        val masterTask = ThemeConfigTask(table, 1)
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(masterTask)
        service.shutdown()
        val masterResult = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
        val masterLastUpdated = masterResult as String
        // The same table is read by a second task type; its result is compared with the first.
        val userTask = AccountLoadTask(table, 2)
        val userService = Executors.newSingleThreadExecutor()
        val userFuture = userService.submit(userTask)
        userService.shutdown()
        try {
            userResult = userFuture.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
        }
        val userMasterLastUpdated = userResult as String
        return !(AppUtils.hasValue(masterLastUpdated) && masterLastUpdated.equals(
            userMasterLastUpdated,
            true
        ))
    }
}
