/*
 * Sends guest-user account requests and publishes their results through LiveData. Each request
 * method builds a parameter map and posts it with a string tag; onApiResult later matches that tag
 * to push a successful payload into the matching LiveData, or puts an ApiResponse on errorLiveData
 * on failure. A sender's tag must equal one of the branches in onApiResult, or its result is
 * dropped.
 */
package guestuser.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model3.ApiResponse
import viewmodel.BaseViewModel
import app.guest.GuestUser
import app.guestuser.UtilityAccount
import app.guestuser.data.GuestUserRequest
import result.ApiResult
import app.config2.PreferenceStore
import app.util2.CommonHelper
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.guest_user.model.UserRole

class GuestUserViewModel : BaseViewModel() {

    /**
     * Built lazily on the first getApi call, with this view model passed to the request object.
     */
    private val api = lazy { GuestUserRequest(this) }
    fun getApi(): GuestUserRequest = api.value
    val guestUsersLiveData = MutableLiveData<List<GuestUser>>()
    val inviteEmailLiveData = MutableLiveData<String>()
    val updateTagLiveData = MutableLiveData<String>()
    val revokeLiveData = MutableLiveData<String>()
    val resendLiveData = MutableLiveData<String>()
    val accountListLiveData = MutableLiveData<ArrayList<UtilityAccount>>()
    val userRoleLiveData = MutableLiveData<ArrayList<UserRole>>()
    val emailCheckLiveData = MutableLiveData<String>()

    /**
     * UserID becomes an empty string when no profile is stored, and the language code defaults to
     * "EN" when no preference is set.
     */
    fun revokeGuestUserAccess(requestID: Long, roleID: Int) {
        val request = getApi()
        val params = HashMap<String, Any?>()
        params["RequestID"] = requestID
        params["UserID"] = SharedUser.getUserProfile()?.userId ?: ""
        params["RoleID"] = roleID
        params["LanguageCode"] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
        request.sendPostRequest(CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Account/RevokeGuestUserAccess"), "REVOKE_GUEST_USER", params)
    }
    /**
     * Nullable arguments are sent as null values; PhoneNumber is added only when it is not empty.
     */
    fun updateGuestUser(
        userIdFrom: Long,
        roleID: Int,
        guestName: String,
        guestEmail: String,
        utilityAccountNumber: String?,
        userType: String?,
        accessExpiryDate: String?,
        requestId: String,
        phoneNumber: String
    ) {
        val request = getApi()
        val params = HashMap<String, Any?>()
        params["UtilityAccountNumber"] = utilityAccountNumber
        params["GuestName"] = guestName
        params["RoleID"] = roleID
        params["GuestEmailID"] = guestEmail
        params["AccessExpiryDate"] = accessExpiryDate
        params["UserID_From"] = userIdFrom
        params["LanguageCode"] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN") as String
        params["RequestId"] = requestId
        params["UserType"] = userType
        params["UserID"] = SharedUser.getUserProfile()?.userId ?: ""
        if (phoneNumber.length > 0) {
            params["PhoneNumber"] = phoneNumber
        }
        request.sendPostRequest(CommonHelper.getPortalApiUrl("https://portal-api.example/PortalAPI/Account/AddUpdateGuestAccessRequestUser"), "UPDATE_GUEST_USER_TAG", params)
    }

     /**
      * Payloads are cast with as?, so a wrong type or an unknown tag leaves every LiveData
      * unchanged. Because of type erasure, the list casts only check that the payload is a List or
      * ArrayList, not its element type. Errors carry apiName so observers can tell which request
      * failed.
      */
     override fun onApiResult(apiName: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success<Any> -> when (apiName) {


                "UPDATE_GUEST_USER_TAG" ->      (result.data as? String)?.let{  updateTagLiveData.value=it}
                "GET_GUEST_USERS_TAG" ->
                   (result.data as? List<GuestUser>)?.let{  guestUsersLiveData.value=it}
                "CHECK_EMAIL_USED_OR_NOT" ->         (result.data as? String)?.let{  emailCheckLiveData.value=it}
                "INVITE_GUEST_USER" -> (result.data as? String)?.let{  inviteEmailLiveData.value=it}
                "REVOKE_GUEST_USER" ->    (result.data as? String)?.let{  revokeLiveData.value=it}
                "ACCOUNT_LIST" ->     (result.data as? ArrayList<UtilityAccount>)?.let{  accountListLiveData.value=it}
                "RESEND_INVITATION" ->     (result.data as? String)?.let{  resendLiveData.value=it}
                "USER_ROLE" ->     (result.data as? ArrayList<UserRole>)?.let{  userRoleLiveData.value=it}
            }

            is ApiResult.Error -> errorLiveData.value = ApiResponse(
                apiName,
                result.message, result.code
            )
        }
    }
}
