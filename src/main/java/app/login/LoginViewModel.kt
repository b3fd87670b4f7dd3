/*
 * Runs the login-screen network calls and turns their results into LiveData that the screen can
 * observe. Each public fetch method builds a parameter map, picks an endpoint from the selected
 * utility type in SharedUser, and passes a tag to a repository's makeRequest. handleResponse
 * matches on that same tag to decide which LiveData gets the payload. Failures go to the inherited
 * responseLiveData instead. The repositories are given this view model when they are built, and
 * each is created lazily on first use.
 */
package app.login

import app.address.ServiceAddressHelper
import app.address.UtilityQuery
import android.os.Build
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.galnotec.login.model.EVUserDetails
import app.account.AppConfig
import app.account.UserProfile
import app.account.UtilityAccount
import app.faq.FaqContent
import app.faq2.FaqAppInfoRequest
import app.model4.StatusInfo
import logging.ErrorLogger
import app.maintenance.FluentToken
import app.maintenance.UserProfile as LogInUser
import app.maintenance.MaintenanceInfo
import app.maintenance.MobileLoginResponse
import app.maintenance.LoginOtpData
import app.api.CityStateLookup
import app.outage.OutageApi
import app.images.ImagesDataItem
import app.config2.PreferenceStore
import app.response.UserRepository
import app.model3.ApiResponse
import result.ApiResult
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class LoginViewModel : BaseViewModel() {
  /**
   * Lazy, so no repository exists until a method first touches it; all four receive this view
   * model as their constructor argument.
   */
  val loginApi by lazy { UserRepository(this) }
  val profileApi by lazy { OutageApi(this) }
  val tokenApi by lazy { CityStateLookup(this) }
  val faqApi by lazy { FaqAppInfoRequest(this) }
  @JvmField val loginLiveData = MutableLiveData<LogInUser>()
  @JvmField val otpLiveData = MutableLiveData<LoginOtpData>()
  @JvmField val maintainanceLiveData = MutableLiveData<MaintenanceInfo>()
  @JvmField val addressLiveData = MutableLiveData<ArrayList<UtilityAccount>>()
  val popupLiveData = MutableLiveData<ArrayList<ImagesDataItem>>()
  val carousalLiveData = MutableLiveData<ArrayList<ImagesDataItem>>()
  val lastCarousalLiveData = MutableLiveData<ArrayList<ImagesDataItem>>()
  val outageCountLiveData = MutableLiveData<Int>()
  val listLoadedLiveData = MutableLiveData<Boolean>()
  @JvmField val refreshTokenLiveData = MutableLiveData<String>()
  val quickLinksLiveData = MutableLiveData<StatusInfo>()
  val fluentTokenLiveData = MutableLiveData<FluentToken>()
  val mobileLoginLiveData = MutableLiveData<MobileLoginResponse>()
  /**
   * This is the same object as mobileLoginLiveData, not a copy, so observing either one sees every
   * value posted by the MOBILE_LOGIN_AUTH_TAG case.
   */
  @JvmField val mobileLoginAuthLiveData = mobileLoginLiveData
  @JvmField val userDetailsLiveData = MutableLiveData<EVUserDetails>()
  @JvmField val userProfileLiveData = MutableLiveData<ArrayList<UserProfile>>()
  @JvmField val faqAppInfoLiveData = MutableLiveData<FaqContent>()
  val registrationOtpLiveData = MutableLiveData<String>()
  /**
   * Only a Success is routed by tag, and a tag with no case here is dropped. Most cases cast data
   * without checking, so a payload of the wrong type throws ClassCastException. The mobile-login
   * and fluent-token cases test the type with is and silently skip a mismatch. setValue is used,
   * so this must run on the main thread, as LiveData requires. A null result, or one that is
   * neither Success nor Error, does nothing.
   */
  override fun handleResponse(tag: String?, apiResult: ApiResult<out Any>?) {
    if(apiResult is ApiResult.Success) {
      when(tag) {
        "LOGIN_AUTH_TAG" -> loginLiveData.setValue(apiResult.data as LogInUser)
        "LOGIN_OTP_TAG" -> otpLiveData.setValue(apiResult.data as LoginOtpData)
        "SUPPORTED_LANGUAGES_FOR_SPLASH", "SUPPORTED_LANGUAGES" -> {
          // The language list itself is discarded; observers only learn that it loaded, and only
          // if the payload is a List.
          if(apiResult.data is List<*>) {
            listLoadedLiveData.setValue(true)
          }
        }
        "MOBILE_LOGIN_AUTH_TAG" -> {
          val response = apiResult.data
          if(response is MobileLoginResponse) {
            mobileLoginLiveData.setValue(response)
          }
        }
        "GET_MAINTAINANCE_TAG" -> maintainanceLiveData.setValue(apiResult.data as MaintenanceInfo)
        "GET_ACCOUNT_ADDRESS_TAG" -> addressLiveData.setValue(apiResult.data as ArrayList<UtilityAccount>)
        "GET_POPUP_DATA" -> popupLiveData.setValue(apiResult.data as ArrayList<ImagesDataItem>)
        "GET_CAROUSAL_DATA" -> carousalLiveData.setValue(apiResult.data as ArrayList<ImagesDataItem>)
        "GET_LAST_CAROUSAL_DATA" -> lastCarousalLiveData.setValue(apiResult.data as ArrayList<ImagesDataItem>)
        "OUTAGE_COUNT_TAG" -> outageCountLiveData.setValue(apiResult.data as Int)
        "REFRESHTOKEN_TAG" -> refreshTokenLiveData.setValue(apiResult.data as String)
        "GET_QUICK_LINKS_DATA" -> quickLinksLiveData.setValue(apiResult.data as StatusInfo)
        "FLUENT_TOKEN_TAG" -> {
          val token = apiResult.data
          if(token is FluentToken) {
            fluentTokenLiveData.setValue(token)
          }
        }
        "GET_USER_DETAILS" -> userDetailsLiveData.setValue(apiResult.data as EVUserDetails)
        "GET_USER_PROFILE" -> userProfileLiveData.setValue(apiResult.data as ArrayList<UserProfile>)
        "GET_FAQ_APP_INFO" -> faqAppInfoLiveData.setValue(apiResult.data as FaqContent)
        "SEND_REGISTRATION_OTP" -> registrationOtpLiveData.setValue(apiResult.data as String)
      }
    }else if(apiResult is ApiResult.Error && "IPIFY_TAG" != tag) {
      val error = apiResult as ApiResult.Error
      responseLiveData.setValue(ApiResponse(tag, error.message, error.code))
    }
  }

  /**
   * The result comes back under GET_MAINTAINANCE_TAG and lands in maintainanceLiveData.
   */
  fun fetchSiteStatus(offset: String?) {
    val hashMap = HashMap<String, Any?>()
    // A null, empty or whitespace-only offset falls back to a fixed default; any other string is
    // sent unchanged.
    if(offset.isNullOrBlank()) {
      hashMap.put("offset", "-330")
    }else {
      hashMap.put("offset", offset)
    }
    val api = loginApi
    var str = "https://gateway.example/PortalAPI/UserLogin/GetSiteStatus"
    // Utility types are checked in the order four, six, five, seven, and the first match swaps the
    // base path. Any other type keeps the default portal path.
    if(SharedUser.isUtilityTypeFour()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetSiteStatus".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/SolarAPI/",
          false)
    }else if(SharedUser.isUtilityTypeSix()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetSiteStatus".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/REGION-C-API/",
          false)
    }else if(SharedUser.isUtilityTypeFive()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetSiteStatus".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/REGION-D-API/",
          false)
    }else if(SharedUser.isUtilityTypeSeven()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetSiteStatus".replace(
          "https://gateway.example/PortalAPI/",
          "https://ev-service.example/EVAPI/",
          false)
    }
    api.makeRequest(str, "GET_MAINTAINANCE_TAG", hashMap)
  }

  /**
   * The caller's tag is passed to makeRequest, so it decides both the routing below and which
   * LiveData receives the reply. An unmatched tag gets no LiveData update on success.
   */
  fun validateUserLogin(
      tag: String?,
      userName: String,
      phoneNumber: String,
      PushToken: String,
      otp: String,
      sessionCode: String,
      referalCode: String) {
    val hashMap = HashMap<String, Any?>()
    hashMap.put("ExternalLoginId", userName)
    hashMap.put("Deviceid", PushToken)
    // The same preference value is sent under both UpdatedDate and LUpdHideShow.
    hashMap.put("UpdatedDate", PreferenceStore.getPreference("multilingualupdate", "") as String?)
    val newSingleThreadExecutor = Executors.newSingleThreadExecutor()
    // submit.get blocks the calling thread until the query finishes. shutdown only stops new
    // tasks, so the query already submitted still runs.
    val submit = newSingleThreadExecutor.submit(UtilityQuery(SharedUser.getSelectedUtilityId(), 1))
    newSingleThreadExecutor.shutdown()
    var result: Any? = null
    try {
      result = submit.get()
    }catch(e: InterruptedException) {
      ErrorLogger.logError(e)
    }catch(e2: ExecutionException) {
      ErrorLogger.logError(e2)
    }
    // If the query was interrupted or threw, the exception is logged and result stays null, so the
    // non-null assertion here throws NullPointerException.
    hashMap.put("TimeOffSet", (result as AppConfig?)!!.timeOffset)
    hashMap.put("LUpdHideShow", PreferenceStore.getPreference("multilingualupdate", "") as String?)
    hashMap.put("LanguageCode", PreferenceStore.getPreference("com.pelnelio.scm.language_code", "EN") as String?)
    hashMap.put("SessionCode", sessionCode)
    // The OTP travels under the password key, and the phone number travels under UserId.
    hashMap.put("password", otp)
    hashMap.put("UserId", phoneNumber)
    // The referral code is left out of the map entirely for utility type five.
    if(!SharedUser.isUtilityTypeFive()) {
      hashMap.put("referralCode", referalCode)
    }
    hashMap.put("deviceType", "MobileApp")
    hashMap.put("OperatingSystem", "Android")
    hashMap.put("Browser", "NA")
    // PushToken is sent twice, as Deviceid and as TFADeviceid.
    hashMap.put("TFADeviceid", PushToken)
    var i = 0
    // Keeps only the major version. A release of "8.1.0" splits into 8, 1 and 0 and sends 8; "13"
    // sends 13. A non-numeric first part would make parseInt throw NumberFormatException.
    val list = Build.VERSION.RELEASE.split(".")
    if(!list.isEmpty()) {
      i = java.lang.Integer.parseInt(list[0])
    }
    hashMap.put("OSVersion", Integer.valueOf(i))
    val api = loginApi
    // The endpoint depends on the request tag and the selected utility type
    var url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin"
    var loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin"
    if("PROD".equals("PROD", true)) {
      // Type four and type seven each get their own portal-based path, whatever the tag.
      if(SharedUser.isUtilityTypeFour()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://gateway.example/SolarAPI/",
            false)
      }else if(SharedUser.isUtilityTypeSeven()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://ev-service.example/EVAPI/",
            false)
      }else {
        // Types four and seven are already excluded in this branch, so this reduces to a tag other
        // than LOGIN_OTP_TAG and a utility that is not type one. For example, LOGIN_AUTH_TAG with
        // type six moves the login path to the region C path; LOGIN_OTP_TAG with type six keeps
        // the default login path.
        if((tag != "LOGIN_OTP_TAG" || SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven()) && !SharedUser.isUtilityTypeOne()) {
          if(SharedUser.isUtilityTypeFour()) {
            loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
                "https://gateway.example/PortalAPI/",
                "https://gateway.example/SolarAPI/",
                false)
          }else if(SharedUser.isUtilityTypeSix()) {
            loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
                "https://gateway.example/LoginAPI/",
                "https://gateway.example/REGION-C-API/",
                false)
          }else if(SharedUser.isUtilityTypeFive()) {
            loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
                "https://gateway.example/LoginAPI/",
                "https://gateway.example/REGION-D-API/",
                false)
          }else if(SharedUser.isUtilityTypeSeven()) {
            loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
                "https://gateway.example/PortalAPI/",
                "https://ev-service.example/EVAPI/",
                false)
          }
        }
        // For every type except four and seven the final URL is the login-service one, whether or
        // not the branch above altered it.
        url = loginUrl
      }
    }else if((tag != "LOGIN_OTP_TAG" || SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven()) && !SharedUser.isUtilityTypeOne()) {
      if(SharedUser.isUtilityTypeFour()) {
        if(SharedUser.isUtilityTypeFour()) {
          url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/SolarAPI/",
              false)
        }else if(SharedUser.isUtilityTypeSix()) {
          url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/REGION-C-API/",
              false)
        }else if(SharedUser.isUtilityTypeFive()) {
          url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/REGION-D-API/",
              false)
        }else if(SharedUser.isUtilityTypeSeven()) {
          url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://ev-service.example/EVAPI/",
              false)
        }
      }else if(!SharedUser.isUtilityTypeSeven()) {
        if(SharedUser.isUtilityTypeFour()) {
          loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/SolarAPI/",
              false)
        }else if(SharedUser.isUtilityTypeSix()) {
          loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/REGION-C-API/",
              false)
        }else if(SharedUser.isUtilityTypeFive()) {
          loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://gateway.example/REGION-D-API/",
              false)
        }else if(SharedUser.isUtilityTypeSeven()) {
          loginUrl = "https://gateway.example/LoginAPI/UserLogin/ValidateUserLogin".replace(
              "https://gateway.example/PortalAPI/",
              "https://ev-service.example/EVAPI/",
              false)
        }
        url = loginUrl
      }else if(SharedUser.isUtilityTypeFour()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://gateway.example/SolarAPI/",
            false)
      }else if(SharedUser.isUtilityTypeSix()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://gateway.example/REGION-C-API/",
            false)
      }else if(SharedUser.isUtilityTypeFive()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://gateway.example/REGION-D-API/",
            false)
      }else if(SharedUser.isUtilityTypeSeven()) {
        url = "https://gateway.example/PortalAPI/UserLogin/ValidateUserLogin".replace(
            "https://gateway.example/PortalAPI/",
            "https://ev-service.example/EVAPI/",
            false)
      }
    }else {
      url = loginUrl
    }
    // A null tag becomes an empty string, which handleResponse matches to no case.
    api.makeRequest(url, tag.orEmpty(), hashMap)
  }

  /**
   * Delegates to the repository's fetchUserSettings with false as its second argument.
   */
  fun fetchUserDetails(userId: String) {
    loginApi.fetchUserSettings(userId, false)
  }

  /**
   * Always calls the EV profile endpoint, whatever the utility type. The reply is tagged
   * GET_USER_PROFILE and fills userProfileLiveData.
   */
  fun fetchUserProfile() {
    val api = loginApi
    val hashMap = HashMap<String, Any?>()
    // With no stored login or no selected address, an empty string is sent in place of the missing
    // value rather than skipping the request.
    hashMap.put("UserName", SharedUser.getLoginData()?.userName ?: "")
    val utilityAccount = ServiceAddressHelper.getSelectedAddress()
    hashMap.put("UserID", utilityAccount?.userId ?: "")
    api.makeRequest("https://ev-service.example/EVAPI/UserAccount/GetUserProfile", "GET_USER_PROFILE", hashMap)
  }

  /**
   * Despite its name, this only asks faqApi for app info; nothing here resets faqAppInfoLiveData.
   */
  fun clearFaqInfo() {
    faqApi.requestAppInfo()
  }

  /**
   * Sends the stored session token as tokenid. The endpoint is chosen in the same type order as in
   * fetchSiteStatus, and the reply fills refreshTokenLiveData.
   */
  fun fetchRefreshedToken() {
    val hashMap = HashMap<String, Any?>()
    hashMap.put("tokenid", SharedUser.getSessionToken())
    val api = loginApi
    var str = "https://gateway.example/PortalAPI/UserLogin/GetRefreshedToken"
    if(SharedUser.isUtilityTypeFour()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetRefreshedToken".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/SolarAPI/",
          false)
    }else if(SharedUser.isUtilityTypeSix()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetRefreshedToken".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/REGION-C-API/",
          false)
    }else if(SharedUser.isUtilityTypeFive()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetRefreshedToken".replace(
          "https://gateway.example/PortalAPI/",
          "https://gateway.example/REGION-D-API/",
          false)
    }else if(SharedUser.isUtilityTypeSeven()) {
      str = "https://gateway.example/PortalAPI/UserLogin/GetRefreshedToken".replace(
          "https://gateway.example/PortalAPI/",
          "https://ev-service.example/EVAPI/",
          false)
    }
    api.makeRequest(str, "REFRESHTOKEN_TAG", hashMap)
  }

  /**
   * Calls the repository's no-argument fetchUserDetails. This is a different call from this
   * class's fetchUserDetails, which goes to fetchUserSettings.
   */
  fun refreshSettings() {
    loginApi.fetchUserDetails()
  }
}
