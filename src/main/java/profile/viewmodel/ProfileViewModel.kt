/*
 * Builds the request parameters for the account-profile screens and sends each request through the
 * one lazily created apiClient, together with a string tag. The screens covered are profile fetch,
 * contact and e-service settings, password, username, primary e-mail, security questions, app
 * rating, a solar access GUID and audit logging. When a request succeeds, onResult routes the
 * result by its tag into the matching LiveData field; when it fails, the error goes to apiError
 * unless it came from the audit call. Most methods read the signed-in state from SharedUser,
 * CommonHelper.getCurrentUserData and PreferenceStore rather than taking it as arguments. Several
 * methods pick the API base path from the utility type before sending.
 */
package profile.viewmodel

import account.service.LogoutViewModel
import android.os.Build
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.pelnelio.scm.application.utils.SharedUser
import eservice.EserviceData
import app.model4.AppRatingData
import app.model3.ApiResponse
import result.ApiResult
import app.config2.PreferenceStore
import profile.ProfileData
import profile.ProfileSummary
import profile.UserDetail
import app.util2.AppUtils
import app.util2.CommonHelper

/**
 * Holds the profile screen state and sends the profile related requests.
 */
class ProfileViewModel : BaseViewModel() {

    /**
     * Created on the first request and then reused by every method here; it is built with this
     * view model, whose onResult receives the tagged results.
     */
    val apiClient: LogoutViewModel by lazy { LogoutViewModel(this) }

    /**
     * Each field below is written only from onResult, on a success whose tag matches; setValue is
     * the main-thread LiveData setter, so onResult must run on the main thread.
     */
    val profileData = MutableLiveData<ProfileData?>()
    val eservicesData = MutableLiveData<EserviceData?>()
    val registerEservicesResult = MutableLiveData<String?>()
    val usernameAvailable = MutableLiveData<String?>()
    val usernameUpdate = MutableLiveData<String?>()
    val passwordUpdate = MutableLiveData<String?>()
    val phoneEmailUpdate = MutableLiveData<String?>()
    val securityQuestionUpdate = MutableLiveData<String?>()
    val nameUpdate = MutableLiveData<Boolean?>()
    val primaryEmailUpdate = MutableLiveData<String?>()
    /**
     * Unlike its neighbours this holds a non-null Int, filled from the GET_MAIL_COUNT_TAG payload.
     */
    val mailCount = MutableLiveData<Int>()
    val appRating = MutableLiveData<AppRatingData?>()
    val passwordChange = MutableLiveData<String?>()
    val ratingComment = MutableLiveData<String?>()
    /**
     * Filled by TAG_PERSONAL_INFO only when the payload is a ProfileSummary; any other payload
     * leaves it unchanged.
     */
    val userData = MutableLiveData<ProfileSummary?>()
    val forgetMe = MutableLiveData<String?>()
    val logoutResult = MutableLiveData<String?>()
    val guid = MutableLiveData<String?>()

    /**
     * Sends every flag and contact slot in one map, so the server receives the whole preference
     * set each time, not only the changed values; the reply lands in registerEservicesResult only
     * when it is a String.
     */
    fun updateNotificationPreferences(
        chkBillGenEmail: String,
        chkBillGenSms: String,
        chkDiscDateReminderEmail: String,
        chkDiscDateReminderSms: String,
        chkDueDateReminderEmail: String,
        chkDueDateReminderSms: String,
        chkPaymentReceivedEmail: String,
        chkPaymentReceivedSms: String,
        inputEmail1: String,
        inputEmail2: String,
        inputEmail3: String,
        inputMobile1: String,
        inputMobile2: String,
        inputMobile3: String,
        defaultEmail: String,
        defaultPhone: String
    ) {
        val logoutViewModel1 = apiClient
        val hashMap = HashMap<String, Any?>()
        hashMap.put("chkBillGenEmail", chkBillGenEmail)
        hashMap.put("chkBillGenSms", chkBillGenSms)
        hashMap.put("chkDiscDateReminderEmail", chkDiscDateReminderEmail)
        hashMap.put("chkDiscDateReminderSms", chkDiscDateReminderSms)
        hashMap.put("chkDueDateReminderEmail", chkDueDateReminderEmail)
        hashMap.put("chkDueDateReminderSms", chkDueDateReminderSms)
        hashMap.put("chkPaymentReceivedEmail", chkPaymentReceivedEmail)
        hashMap.put("chkPaymentReceivedSms", chkPaymentReceivedSms)

        hashMap.put("inputEmail1", inputEmail1)
        hashMap.put("inputEmail2", inputEmail2)
        hashMap.put("inputEmail3", inputEmail3)
        hashMap.put("inputMobile1", inputMobile1)
        hashMap.put("inputMobile2", inputMobile2)
        hashMap.put("inputMobile3", inputMobile3)

        // The default selections go out under the rdoFlag keys, not under their parameter names.
        hashMap.put("rdoFlagEmail", defaultEmail)
        hashMap.put("rdoFlagMobile", defaultPhone)

        val helper = CommonHelper.Companion

        val data =
            helper.getCurrentUserData()
        // With no current user the key is still sent, holding an empty string.
        val customerNo =
            data?.utilityAccountNumber ?: ""

        hashMap.put("customerNo", customerNo)

        // resolvePortalUrl is applied to this COASTGRID-API address, as it is to the
        // updateSecurityQuestions address.
        logoutViewModel1.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/COASTGRID-API/Account/GetRegisterEserviceSetTPM"),
            "REGISTER_ESERVICES_TAG",
            hashMap
        )
    }

    /**
     * The account number goes out under consumerNumber here, where other methods use
     * UtilityAccountNumber; only an EserviceData payload reaches eservicesData.
     */
    fun fetchEserviceContacts() {
        val logoutViewModel2 = apiClient
        val hashMap = HashMap<String, Any?>()
        val helper = CommonHelper.Companion

        val currentUserData = helper.getCurrentUserData()
        hashMap.put(
            "consumerNumber",
            currentUserData?.utilityAccountNumber ?: "")

        logoutViewModel2.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/COASTGRID-API/Account/GetEserviceContactsandAttributeSetTPM"),
            "GET_ESERVICES_TAG",
            hashMap
        )
    }

    /**
     * Copies the contact fields from profile unchanged and adds only the two question ids and
     * answers, so the SetMyAccountProfile endpoint gets the stored e-mail and phones back as they
     * were; the distinct tag keeps its reply on securityQuestionUpdate rather than
     * phoneEmailUpdate.
     */
    fun updateSecurityQuestions(
        profile: UserDetail,
        securityQuestionId: String,
        hintAns: String,
        securityQuestionId2: String,
        hintAns2: String
    ) {
        val logoutViewModel1 = apiClient
        val hashMap = HashMap<String, Any?>()
        hashMap.put("EmailId", profile.emailId)
        // EmailIdUpdate and UtilityID are fixed at 0 here, as in updatePhoneEmail.
        hashMap.put("EmailIdUpdate", 0)
        hashMap.put(
            "MobilePhoneType",
            profile.mobilePhoneType
        )
        hashMap.put("CustomerNo", profile.customerNo)
        hashMap.put(
            "MobilePhone",
            profile.mobilePhone
        )
        hashMap.put(
            "AccountNumber",
            profile.accountNumber
        )
        hashMap.put("SecurityQuestionId", securityQuestionId)
        // The language comes straight from PreferenceStore with "EN" as fallback, while the other
        // methods ask helper.getLanguageCode().
        hashMap.put(
            "LanguageCode",
            PreferenceStore.getValue(
                "com.pelnelio.scm.language_code",
                "EN"
            ) as String?
        )
        hashMap.put("AlternateEmailID", profile.alternateEmailId)
        hashMap.put("HomePhone", profile.homePhone)
        hashMap.put("HintsAns", hintAns)
        hashMap.put("HintsAns2", hintAns2)
        hashMap.put("UserID", profile.userId)
        hashMap.put(
            "UtilityAccountNumber",
            profile.utilityAccountNumber
        )
        hashMap.put("SecurityQuestionId2", securityQuestionId2)
        hashMap.put(
            "HomePhoneType",
            profile.homePhoneType
        )
        hashMap.put("UtilityID", 0)

        hashMap.put(
            "token",
            AppUtils.trimToEmpty(SharedUser.loginData?.token)
        )

        logoutViewModel1.makeRequest(
            CommonHelper.Companion.resolvePortalUrl("https://api.gridservice.example/PortalAPI/Account/SetMyAccountProfile"),
            "UPDATE_SECURITY_QUESTION_TAG",
            hashMap
        )
    }

    /**
     * The reply reaches profileData only when its payload is a ProfileData; any other payload
     * under this tag is dropped without a signal.
     */
    fun fetchProfile(
        userId: String,
        languagecode: String,
        utilityaccountnumber: String,
        serviceaccountNumber: String
    ) {
        val logoutViewModel1 = apiClient
        val hashMap = HashMap<String, Any?>()
        hashMap.put("Ismobile", 1)
        hashMap.put("LanguageCode", languagecode)
        hashMap.put("UserID", userId)
        hashMap.put("UtilityAccountNumber", utilityaccountnumber)
        hashMap.put("IsUserProfileInfo", false)
        hashMap.put("AccountNumber", serviceaccountNumber)

        // Each utility is served by its own API base path
        var url =
            "https://api.gridservice.example/PortalAPI/Account/GetMyAccountProfile"
        // The checks run in the order four, six, five, seven and the first true one wins; with
        // none true the PortalAPI path stays. Because the literal always begins with the searched
        // prefix, replace swaps just the base and keeps Account/GetMyAccountProfile, so type six
        // yields the COASTGRID-API base followed by that same path.
        if (SharedUser.isUtilityTypeFour()) {
            url = "https://api.gridservice.example/PortalAPI/Account/GetMyAccountProfile".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/SolarAPI/",
                false
            )
        } else if (SharedUser.isUtilityTypeSix()) {
            url = "https://api.gridservice.example/PortalAPI/Account/GetMyAccountProfile".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/COASTGRID-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            url = "https://api.gridservice.example/PortalAPI/Account/GetMyAccountProfile".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/METROGRID-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = "https://api.gridservice.example/PortalAPI/Account/GetMyAccountProfile".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://backend.mobileplatform.example/EVAPI/",
                false
            )
        }

        // Unlike most methods here, the URL is not passed through resolvePortalUrl.
        logoutViewModel1.makeRequest(url, "GET_USER_DETAIL_BY_ID_TAG", hashMap)
    }

    /**
     * The signed-in change: the current password must match before the new one is set. The
     * answer comes back under SET_PASSWORD_TAG (passwordUpdate).
     */
    fun updatePassword(userId: String, newPassword: String, currentPassword: String) {
        val hashMap = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        hashMap.put("UserID", userId)
        hashMap.put("OldPassword", currentPassword)
        hashMap.put("NewPassword", newPassword)
        hashMap.put("LanguageCode", helper.getLanguageCode())
        // The login token from SharedUser goes through AppUtils.trimToEmpty, as in the other
        // signed-in calls.
        hashMap.put("token", AppUtils.trimToEmpty(SharedUser.loginData?.token))
        apiClient.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/PortalAPI/UserLogin/ChangePassword"),
            "SET_PASSWORD_TAG",
            hashMap
        )
    }

    /**
     * The forgot-password change: the one-time code verified on the OTP screen stands for the
     * current password. The answer comes back under CHANGE_PASSWORD_TAG (passwordChange).
     */
    fun validateChangePassword(userName: String, newPassword: String, otp: String) {
        val hashMap = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        // Only the user name is trimmed; the password and code are sent as typed.
        hashMap.put("UserName", userName.trim())
        // The one-time code travels under the capitalised Token key, and no login token is added
        // to this map.
        hashMap.put("Token", otp)
        hashMap.put("NewPassword", newPassword)
        hashMap.put("LanguageCode", helper.getLanguageCode())
        apiClient.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/PortalAPI/UserLogin/ResetPassword"),
            "CHANGE_PASSWORD_TAG",
            hashMap
        )
    }

    /**
     * The old id is not a parameter; it is read from the stored login id, so that stored value
     * must be current before this is called.
     */
    fun changeUsername(
        userId: String,
        userName: String,
        password: String
    ) {
        val logoutViewModel3 = apiClient

        val oldUserName: String = PreferenceStore.getString("loginid")

        val hashMap = HashMap<String, Any?>()
        val helper = CommonHelper.Companion
        hashMap.put("LanguageCode", helper.getLanguageCode())
        hashMap.put("NewUserId", userName)
        hashMap.put("OldUserId", oldUserName)
        hashMap.put("UserID", userId)
        hashMap.put("Password", password)
        hashMap.put("UtilityId", 0)

        val data =
            helper.getCurrentUserData()
        val utilityAccountNumber =
            data?.utilityAccountNumber

        // An absent current user or account number sends an empty string.
        hashMap.put("UtilityAccountNumber", if (utilityAccountNumber != null) utilityAccountNumber else "")

        logoutViewModel3.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/PortalAPI/UserLogin/UpdateUserIdNet"),
            "SET_USERNAME_TAG",
            hashMap
        )
    }

    /**
     * Unlike updateSecurityQuestions, the e-mail and phone values come from the arguments and only
     * the ids come from userDetail. The optional arguments default to phone type 1, no password,
     * no opt-in flag and UpdateAllEmail 0.
     */
    fun updatePhoneEmail(
        userDetail: UserDetail,
        primaryPhone: String,
        secondaryPhone: String,
        email: String,
        altEmail: String,
        mobilePhoneType: Int = 1,
        homePhoneType: Int = 1,
        password: String = "",
        isOptIn: String = "",
        UpdateAllEmail: Int = 0
    ) {
        val logoutViewModel4 = apiClient
        val stringMap = HashMap<String, Any?>()
        stringMap.put("EmailId", email)
        stringMap.put("EmailIdUpdate", 0)
        stringMap.put("MobilePhoneType", mobilePhoneType)
        stringMap.put(
            "CustomerNo",
            userDetail.customerNo
        )
        stringMap.put(
            "MobilePhone",
            primaryPhone
        )
        stringMap.put(
            "AccountNumber",
            userDetail.accountNumber
        )
        val helper = CommonHelper.Companion
        stringMap.put(
            "LanguageCode",
            helper.getLanguageCode()
        )
        stringMap.put("AlternateEmailID", altEmail)
        stringMap.put("HomePhone", secondaryPhone)
        stringMap.put(
            "UserID",
            userDetail.userId
        )
        stringMap.put("UtilityAccountNumber", userDetail.utilityAccountNumber)
        stringMap.put("HomePhoneType", homePhoneType)
        stringMap.put("UtilityID", 0)
        // The opInFlag key is left out entirely when isOptIn is empty, rather than sent blank.
        if (isOptIn.length > 0) {
            stringMap.put("opInFlag", isOptIn)
        }
        stringMap.put("UtilityID", 0)

        stringMap.put(
            "token",
            AppUtils.trimToEmpty(SharedUser.loginData?.token)
        )

        // The password is only sent when one was entered
        if (password.length > 0) {
            stringMap.put("Password", password)
        }

        // Always present in the map, 0 unless the caller passes another value.
        stringMap.put("UpdateAllEmail", UpdateAllEmail)

        logoutViewModel4.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/PortalAPI/Account/SetMyAccountProfile"),
            "SET_PHONE_EMAIL_TAG",
            stringMap
        )
    }

    /**
     * Changes the primary e-mail, which is also the user id when e-mail ids are used;
     * updateAllEmail 1 applies it to every linked account.
     */
    fun updatePrimaryEmail(accountNumber: String?, userId: String?, email: String, password: String, updateAllEmail: Int) {
        // A null accountNumber or userId is put as it is, so the map holds a null value rather
        // than the empty string other methods substitute.
        val params = HashMap<String, Any?>()
        params.put("AccountNumber", accountNumber)
        params.put("UserID", userId)
        params.put("EmailId", email)
        params.put("Password", password)
        params.put("UpdateAllEmail", updateAllEmail)
        params.put("token", AppUtils.trimToEmpty(SharedUser.loginData?.token))
        apiClient.makeRequest(
            CommonHelper.Companion.resolvePortalUrl("https://api.gridservice.example/PortalAPI/Account/UpdatePrimaryEmail"),
            "UPDATE_PRIMARY_EMAIL_TAG",
            params
        )
    }

    /**
     * Reads the current user four times and defaults each field to an empty string on its own, so
     * a missing user still sends a full map of blanks plus the saved GUID; the reply reaches guid
     * only as a String.
     */
    fun fetchSolarGuid() {
        val logoutViewModel5 = apiClient
        val hashMap = HashMap<String, Any?>()
        val helper = CommonHelper.Companion

        val data =
            helper.getCurrentUserData()
        val empty = ""
        val currentUserId =
            data?.userId ?: empty
        hashMap.put("UserID", currentUserId)

        val accountData =
            helper.getCurrentUserData()
        val accountNumber =
            accountData?.accountNumber
        hashMap.put("AccountNumber", if (accountNumber != null) accountNumber else "")
        // The GUID saved under KEY_GUID, or an empty string when none was saved.
        hashMap.put(
            "TokenGUID", PreferenceStore.getSavedValue("KEY_GUID", "") as String?)

        val utilityData =
            helper.getCurrentUserData()
        val utilityAccountNumber =
            utilityData?.utilityAccountNumber
        hashMap.put("UtilityAccountNumber", if (utilityAccountNumber != null) utilityAccountNumber else "")
        hashMap.put("TargetUtilityId", "")

        val sourceData =
            helper.getCurrentUserData()
        // Typed Any because it holds either the user's utilityId or an empty string.
        val sourceUtility: Any =
            if (sourceData != null) sourceData.utilityId else empty
        hashMap.put("SourceUtility", sourceUtility)

        logoutViewModel5.makeRequest(
            helper.resolvePortalUrl("https://api.gridservice.example/METROGRID-API/Interactions/PortalSolarAccessService"),
            "GET_GUID_TAG",
            hashMap
        )
    }

    fun submitAppRating(
        userId: String,
        rating: String,
        Comment: String,
        screenName: String?
    ) {
        val logoutViewModel6 = apiClient
        val hashMap = HashMap<String, Any?>()
        hashMap.put("UserId", userId)
        hashMap.put("rating", rating)
        hashMap.put("Comment", Comment)
        // Manufacturer and model joined by one space, so a manufacturer "Acme" with model "X1"
        // gives "Acme X1".
        hashMap.put("DeviceName", Build.MANUFACTURER + " " + Build.MODEL)
        hashMap.put("PlatForm", "Android")
        hashMap.put("ScreenName", screenName)

        var url:String = "https://api.gridservice.example/PortalAPI/User/SetAppRating"
        // Same base-path choice as in fetchProfile, in the same order, applied to
        // User/SetAppRating.
        if (SharedUser.isUtilityTypeFour()) {
            url = "https://api.gridservice.example/PortalAPI/User/SetAppRating".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/SolarAPI/",
                false
            )
        } else if (SharedUser.isUtilityTypeSix()) {
            url = "https://api.gridservice.example/PortalAPI/User/SetAppRating".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/COASTGRID-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            url = "https://api.gridservice.example/PortalAPI/User/SetAppRating".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://api.gridservice.example/METROGRID-API/",
                false
            )
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = "https://api.gridservice.example/PortalAPI/User/SetAppRating".replace(
                "https://api.gridservice.example/PortalAPI/",
                "https://backend.mobileplatform.example/EVAPI/",
                false
            )
        }

        // The reply is cast to AppRatingData, saved to preferences and then posted to appRating.
        logoutViewModel6.makeRequest(url, "SET_RATING_TAG", hashMap)
    }

    /**
     * A success with a null tag or an unknown tag is dropped. Branches that test the payload with
     * is drop a payload of another type, while those that cast with as throw ClassCastException on
     * one. A result that is neither Success nor Error does nothing.
     */
    override fun onResult(tag: String?, result: ApiResult<*>) {
        if (result is ApiResult.Success) {
            if (tag != null) {
                when (tag) {
                    "SET_PASSWORD_TAG" -> {
                        passwordUpdate.setValue((result as ApiResult.Success<*>).data as String)
                        return
                    }
                    "SET_USERNAME_TAG" -> {
                        usernameUpdate.setValue((result as ApiResult.Success<*>).data as String)
                        return
                    }
                    "UPDATE_PRIMARY_EMAIL_TAG" -> {
                        primaryEmailUpdate.setValue((result as ApiResult.Success<*>).data as String)
                        return
                    }
                    "GET_USER_DETAIL_BY_ID_TAG" -> {
                        val data = (result as ApiResult.Success<*>).data
                        if (data is ProfileData) {
                            profileData.setValue(data)
                            return
                        }
                        return
                    }
                    "REGISTER_ESERVICES_TAG" -> {
                        val registerData = (result as ApiResult.Success<*>).data
                        if (registerData is String) {
                            registerEservicesResult.setValue(registerData)
                            return
                        }
                        return
                    }
                    "SET_RATING_TAG" -> {
                        val success = result as ApiResult.Success<*>
                        val ratingData = success.data as AppRatingData
                        // Saving before setValue means an observer that reads the stored rating
                        // data already sees this reply.
                        PreferenceStore.saveString(
                            "com.pelnelio.scm_mobile.APP_RATING_DATA",
                            ratingData.jsonObject.toString()
                        )
                        appRating.setValue(success.data as AppRatingData)
                        return
                    }
                    "LOGOUT_TAG" -> {
                        val logoutData = result.data
                        if (logoutData is String) {
                            logoutResult.setValue(logoutData)
                        }
                        return
                    }
                    "GET_MAIL_COUNT_TAG" -> {
                        // The payload must be an Int; any other type throws on this cast.
                        mailCount.setValue(result.data as Int)
                        return
                    }
                    "TAG_FORGET_ME" -> {
                        val forgetMeData = result.data
                        if (forgetMeData is String) {
                            forgetMe.setValue(forgetMeData)
                        }
                        return
                    }
                    "CHANGE_PASSWORD_TAG" -> {
                        passwordChange.setValue(
                            result.data as String
                        )
                        return
                    }
                    "GET_RATING_TAG" -> {
                        val success2 = result as ApiResult.Success<*>
                        // Stores the rating JSON under the same key as SET_RATING_TAG, but posts
                        // the JSON string to ratingComment instead of the object.
                        PreferenceStore.saveString(
                            "com.pelnelio.scm_mobile.APP_RATING_DATA",
                            (success2.data as AppRatingData).jsonObject.toString()
                        )
                        ratingComment.setValue((success2.data as AppRatingData).jsonObject.toString())
                        return
                    }
                    "SET_PHONE_EMAIL_TAG" -> {
                        phoneEmailUpdate.setValue(
                            result.data as String
                        )
                        return
                    }
                    "GET_GUID_TAG" -> {
                        val guidData = result.data
                        if (guidData is String) {
                            guid.setValue(guidData)
                        }
                        return
                    }
                    "UPDATE_SECURITY_QUESTION_TAG" -> {
                        securityQuestionUpdate.setValue(
                            (result as ApiResult.Success<*>).data as String)
                        return
                    }
                    "TAG_PERSONAL_INFO" -> {
                        val personalData = result.data
                        if (personalData is ProfileSummary) {
                            userData.setValue(personalData)
                        }
                        return
                    }
                    "GET_ESERVICES_TAG" -> {
                        val eservices = (result as ApiResult.Success<*>).data
                        if (eservices is EserviceData) {
                            eservicesData.setValue(eservices)
                            return
                        }
                        return
                    }
                    "SET_NAME_TAG" -> {
                        nameUpdate.setValue(
                            (result as ApiResult.Success<*>).data as Boolean)
                        return
                    }
                    "USERNAME_AVAILABLE_TAG" -> {
                        usernameAvailable.setValue((result as ApiResult.Success<*>).data as String)
                        return
                    }
                    else -> return
                }
            } else {
                return
            }
        } else if (result is ApiResult.Error && !tag.equals("SET_BEHAVIOUR_TAG", false)
        ) {
            // Behaviour logging failures are not reported to the screen
            apiError.setValue(
                ApiResponse(
                    tag,
                    (result as ApiResult.Error).message,
                    (result as ApiResult.Error).code
                )
            )
        }
    }

    /**
     * Sends one audit record for a screen visit. No result is ever posted for it, because onResult
     * has no success branch for its tag and skips its errors.
     */
    fun logBehaviour(
        module: String?,
        submodule: String?,
        userId: String?,
        accountNumber: String?,
        utilityAccountNumber: String?,
        ScreenName: String,
        screenResolution: String?,
        DestinationURL: String,
        countryCode: String?,
        countryName: String?
    ) {
        val logoutViewModel7 = apiClient
        val hashMap = HashMap<String, Any?>()
        hashMap.put("UserId", userId)
        hashMap.put("AccountNumber", accountNumber)
        hashMap.put("UtilityAccountNumber", utilityAccountNumber)

        // When logged in but without a current user, the name is sent as an empty string, the same
        // as when logged out.
        if (SharedUser.isLoggedIn()) {
            val loginData = SharedUser.getCurrentUser()
            val userName: String = loginData?.userName ?: ""
            hashMap.put("UserName", userName)
        } else {
            hashMap.put("UserName", "")
        }

        hashMap.put("ScreenName", ScreenName)
        hashMap.put("OS", "3")
        hashMap.put("OSVersion", Build.VERSION.RELEASE)
        hashMap.put("ScreenResolution", screenResolution)
        hashMap.put("SourceUrl", "")
        hashMap.put("DestinationURL", DestinationURL)
        hashMap.put("CountryCode", countryCode)
        hashMap.put("CountryName", countryName)
        hashMap.put("Browser", "0")
        hashMap.put("OSName", "Android")

        var moduleName = module
        // When logged out, the module gets a prefix unless it is exactly "Login": "Bills" becomes
        // "Pre-login Bills", and a null module becomes "Pre-login null" through the string
        // template.
        if (!SharedUser.isLoggedIn() && module != "Login") {
            moduleName = "Pre-login $module"
        }
        hashMap.put("Module", moduleName)
        hashMap.put("Submodule", submodule)
        hashMap.put("Platform", "Android")

        hashMap.put("UtilityId", SharedUser.getSelectedUtilityId())
        var str = ""

        // Ids 1, 2, 3, 5, 6 and 7 map to names; 4 or any other id leaves UtilityName empty.
        when (SharedUser.getSelectedUtilityId()) {
            1 -> {
                str = "NORTHGRID"
            }
            2 -> {
                str = "WESTGRID"
            }
            3 -> {
                str = "SOUTHGRID"
            }
            5 -> {
                str = "METROGRID"
            }
            6 -> {
                str = "COASTGRID"
            }
            7 -> {
                str = "CENTRALGRID"
            }
        }

        hashMap.put("UtilityName", str)
        val currentUser = SharedUser.getCurrentUser()
        val customAttribute = currentUser?.customAttribute

        hashMap.put("CustomAttribute1", if (customAttribute == null) "" else customAttribute)

        // Logged-in and logged-out visits use different audit paths under the same starting base.
        var url =
            if (SharedUser.isLoggedIn()) "https://www.gridservice.example/login/Common/SetAuditInformation"
            else "https://www.gridservice.example/login/Common/PreloginSetAuditInformation"

        // The base is always replaced: type six goes to the COASTGRID-API base, type five to
        // METROGRID-API and every other type to PortalAPI, so the starting base itself is never
        // requested. For example, a logged-out type-five user reaches
        // Common/PreloginSetAuditInformation under METROGRID-API. Unlike fetchProfile, types four
        // and seven fall to PortalAPI here.
        if (SharedUser.isUtilityTypeSix()) {
            url = url.replace(
                "https://www.gridservice.example/login/",
                "https://api.gridservice.example/COASTGRID-API/",
                false
            )
        } else {
            if (SharedUser.isUtilityTypeFive()) {
                url = url.replace(
                    "https://www.gridservice.example/login/",
                    "https://api.gridservice.example/METROGRID-API/",
                    false
                )
            } else {
                url = url.replace(
                    "https://www.gridservice.example/login/",
                    "https://api.gridservice.example/PortalAPI/",
                    false
                )
            }
        }

        logoutViewModel7.makeRequest(url, "SET_BEHAVIOUR_TAG", hashMap)
    }
}
