/*
 * Builds request bodies for the service-form, topic and tracking endpoints and sends each through
 * serviceApi.sendWithAuth under a tag string. handleResponse takes a tag and an ApiResult and
 * routes successful data by those same tags into the LiveData fields that screens observe. Errors
 * for any tag go to the shared apiResponse. The login state in SharedUser decides whether real
 * account and user ids or the placeholder "0" go into a body. fetchSavedForms and
 * fetchSubmittedForms also block the calling thread on a worker task to read the utility's time
 * offset before sending.
 */
package app.service

import androidx.lifecycle.MutableLiveData
import app.account.AppConfig
import app.address.UtilityQuery
import app.data.ServiceDataClient
import app.model3.ApiResponse
import app.util2.AppUtils
import app.util2.hasValue
import app.util2.trimToEmpty
import viewmodel.BaseViewModel
import com.google.gson.Gson
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.services.model.TrackDetailResponse
import com.pelnelio.scm.module.services.model.TrackRequestResponse
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.ErrorLogger
import result.ApiResult
import support.SavedRequestList
import support.SavedRequest
import support.HolidayCalendar

class ServiceViewModel : BaseViewModel() {

    /**
     * Created on first read of serviceApi, so no client exists until a request method runs; the
     * client is handed this view model.
     */
    private val apiLazy = lazy { ServiceDataClient(this) }
    val serviceApi: ServiceDataClient get() = apiLazy.value

    /**
     * Filled by two different tags, one from fetchTopics and one from fetchServiceTopics, so
     * observers cannot tell which call produced the latest value.
     */
    private val mutableTopics = MutableLiveData<HolidayCalendar>()
    val topics: MutableLiveData<HolidayCalendar> get() = mutableTopics

    private val mutableTrackRequest = MutableLiveData<TrackRequestResponse>()
    val trackRequest: MutableLiveData<TrackRequestResponse> get() = mutableTrackRequest

    private val mutableTrackDetail = MutableLiveData<TrackDetailResponse>()
    val trackDetail: MutableLiveData<TrackDetailResponse> get() = mutableTrackDetail

    private val mutableSavedMapData = MutableLiveData<SavedRequest>()
    val savedMapData: MutableLiveData<SavedRequest> get() = mutableSavedMapData

    private val mutableSavedForm = MutableLiveData<SavedRequestList>()
    val savedForm: MutableLiveData<SavedRequestList> get() = mutableSavedForm

    /**
     * Holds the string data of a successful delete; unlike the other results it is exposed as the
     * mutable field itself, with no separate getter.
     */
    val mutableDeleteResult = MutableLiveData<String>()

    private val mutableCommentBody = MutableLiveData<String>()
    val commentBody: MutableLiveData<String> get() = mutableCommentBody

    private val mutableFormExists = MutableLiveData<String>()
    val formExists: MutableLiveData<String> get() = mutableFormExists

    /**
     * Each success case first checks the data's runtime type, and data of any other type is
     * dropped without notice; only the two tracking tags parse JSON instead. Tags not listed here
     * are ignored.
     */
    override fun handleResponse(tag: String?, result: ApiResult<*>) {
        if (result is ApiResult.Success) {
            val data = result.data
            when (tag) {
                "SERVICE_GET_SAVED_FORM_TAG" -> {
                    if (data is SavedRequestList) {
                        mutableSavedForm.value = data
                    }
                }
                "GET_CONNECT_ME_TOPIC", "GET_SERVICE_TOPIC" -> {
                    if (data is HolidayCalendar) {
                        mutableTopics.value = data
                    }
                }
                "PRELOGIN_SERVICE_SAVED_FORMS" -> {
                    if (data is SavedRequest) {
                        mutableSavedMapData.value = data
                    }
                }
                "SERVICE_TRCKING_TAG" -> {
                    // No type check here: the data must be a JSON string, and Gson's result,
                    // including null for empty input, is assigned as is.
                    mutableTrackRequest.value =
                        Gson().fromJson(data as String, TrackRequestResponse::class.java)
                }
                "SERVICE_TRACKING_DETAILS_TAG" -> {
                    // The safe call means a null parse result leaves the previous trackDetail
                    // value in place instead of clearing it.
                    Gson().fromJson(data as String, TrackDetailResponse::class.java)
                        ?.let { mutableTrackDetail.value = it }
                }
                "DELETE_SAVED_FORMS_TAG" -> {
                    if (data is String) {
                        mutableDeleteResult.value = data
                    }
                }
                "TRACK_REQUEST_COMMENT_BODY" -> {
                    if (data is String) {
                        mutableCommentBody.value = data
                    }
                }
                "CHECK_IF_SAVED_FORM_EXIST" -> {
                    if (data is String) {
                        mutableFormExists.value = data
                    }
                }
            }
        } else if (result is ApiResult.Error) {
            // Errors from every request share this one field, so the tag is carried along to let
            // observers tell which call failed; result kinds other than Success and Error are
            // ignored.
            apiResponse.value = ApiResponse(tag, result.errorMessage, result.code)
        }
    }

    fun deleteSavedForm(saveId: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                // Sent as the inverse of the login flag, so a logged-out user produces isPreLogin
                // = true.
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                this["SaveID"] = saveId
                if (SharedUser.isLoggedIn()) {
                    // A logged-in user with no currentUserData sends an empty account number
                    // rather than "0".
                    this["AccountNumber"] =
                        AppUtils.currentUserData?.accountNumber ?: ""
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                } else {
                    // Logged-out requests use the literal "0" for both ids, which is the same
                    // convention as the other methods here.
                    this["AccountNumber"] = "0"
                    this["UserID"] = "0"
                }
            }
            // Only utility type four has the address passed through resolvePortalUrl; every other
            // type uses the fixed address as written.
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/DeleteSavedForms")
            } else {
                "https://portal-prod.example/PortalAPI/Service/DeleteSavedForms"
            }
            sendWithAuth(postFixUrl, "DELETE_SAVED_FORMS_TAG", requestBody)
        }
    }

    fun fetchTopics(topicType: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                // When topicType has no value, the TopicType key is left out of the body entirely
                // rather than sent empty.
                if (topicType.hasValue()) {
                    this["TopicType"] = topicType
                }
                this["IsPreLogin"] = !SharedUser.isLoggedIn()
                // GroupId is 0 when logged in and 1 when logged out, the reverse of what the
                // isPreLogin boolean would suggest numerically.
                if (SharedUser.isLoggedIn()) {
                    this["GroupId"] = 0
                } else {
                    this["GroupId"] = 1
                }
            }
            // The address choice is the reverse of the other methods: utility type six gets a
            // fixed regional address, and every other type goes through resolvePortalUrl.
            val urlText: String = if (SharedUser.isUtilityTypeSix()) {
                "https://portal-prod.example/Regional-API/ContactUs/GetAllTopics"
            } else {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/ContactUs/GetAllTopics")
            }
            // The success result lands in topics through the GET_CONNECT_ME_TOPIC case of
            // handleResponse.
            sendWithAuth(urlText, "GET_CONNECT_ME_TOPIC", requestBody)
        }
    }

    fun fetchSavedTemplate(requestTypeId: String, encSaveId: String?) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                // encSaveId may be null, and the key is still put with a null value.
                this["EncSaveID"] = encSaveId
                // AccountNumber is always "0" here, whatever the login state.
                this["AccountNumber"] = "0"
                this["RequestTypeId"] = requestTypeId

            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse")
            } else {
                "https://portal-prod.example/PortalAPI/AboutMyHome/GetSavedTemplateResponse"
            }
            sendWithAuth(
                postFixUrl, "PRELOGIN_SERVICE_SAVED_FORMS", requestBody
            )
        }
    }

    /**
     * The result is a SavedRequestList delivered to savedForm; the body is the same as
     * fetchSubmittedForms, and only the address and tag differ.
     */
    fun fetchSavedForms(requestTypeId: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                this["requestTypeId"] = requestTypeId
                if (SharedUser.isLoggedIn()) {
                    this["AccountNumber"] =
                        AppUtils.currentUserData?.accountNumber ?: ""
                    this["UtilityAccountNumber"] =
                        AppUtils.currentUserData?.utilityAccountNumber ?: ""
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                } else {
                    this["AccountNumber"] = "0"
                    this["UtilityAccountNumber"] = "0"
                    this["UserID"] = "0"
                }
                // Load the utility's settings on a worker thread and wait for the time offset
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                // The utility id and the argument 1 are passed to UtilityQuery, whose result is
                // expected to be an AppConfig.
                val future = service.submit(UtilityQuery(SharedUser.getUtilityId(), 1))
                // Calling shutdown right after submit still lets the queued query run, and it
                // frees the single thread once that query ends.
                service.shutdown()
                var config: AppConfig? = null
                try {
                    // future.get() blocks the caller, the main thread when called from UI code,
                    // until the query finishes.
                    config = future.get() as AppConfig?
                } catch (e: InterruptedException) {
                    ErrorLogger.logError(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logError(e)
                }
                // If the wait was interrupted or the query threw, config stays null and TimeOffset
                // is sent as an empty string instead of aborting the request.
                this["TimeOffset"] = config?.timeOffset ?: ""
            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/GetSavedForms")
            } else {
                "https://portal-prod.example/PortalAPI/Service/GetSavedForms"
            }
            sendWithAuth(
                postFixUrl, "SERVICE_GET_SAVED_FORM_TAG", requestBody
            )
        }
    }

    fun fetchServiceTopics() {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                // Logged-out callers send only LanguageCode and isPreLogin, with no placeholder
                // ids, unlike the other methods.
                if (SharedUser.isLoggedIn()) {
                    this["AccountNumber"] =
                        AppUtils.currentUserData?.accountNumber ?: ""
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                }

            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/ServiceTopics")
            } else {
                "https://portal-prod.example/PortalAPI/Service/ServiceTopics"
            }
            // The success result shares the topics field with fetchTopics.
            sendWithAuth(postFixUrl, "GET_SERVICE_TOPIC", requestBody)
        }
    }

    /**
     * The body is built exactly as in fetchSavedForms, including the blocking time-offset lookup,
     * but the answer arrives as a JSON string that is parsed into trackRequest.
     */
    fun fetchSubmittedForms(requestType: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                this["requestTypeId"] = requestType
                if (SharedUser.isLoggedIn()) {
                    this["AccountNumber"] =
                        AppUtils.currentUserData?.accountNumber ?: ""
                    this["UtilityAccountNumber"] =
                        AppUtils.currentUserData?.utilityAccountNumber ?: ""
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                } else {
                    this["AccountNumber"] = "0"
                    this["UtilityAccountNumber"] = "0"
                    this["UserID"] = "0"
                }
                // Load the utility's settings on a worker thread and wait for the time offset
                val service: ExecutorService = Executors.newSingleThreadExecutor()
                val future = service.submit(UtilityQuery(SharedUser.getUtilityId(), 1))
                service.shutdown()
                var config: AppConfig? = null
                try {
                    config = future.get() as AppConfig?
                } catch (e: InterruptedException) {
                    ErrorLogger.logError(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.logError(e)
                }
                this["TimeOffset"] = config?.timeOffset ?: ""
            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/GetSubmittedForms")
            } else {
                "https://portal-prod.example/PortalAPI/Service/GetSubmittedForms"
            }
            sendWithAuth(postFixUrl, "SERVICE_TRCKING_TAG", requestBody)
        }
    }

    /**
     * Requests the message thread of one tracked request (its template, comments and
     * attachments); the answer arrives through trackDetail under the tracking-details tag.
     */
    fun getMessageBodyRequest(requestType: String, transactionId: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                this["RequestTypeId"] = requestType
                // The transaction id is passed through unchanged, and empty values are not checked
                // for.
                this["TransactionId"] = transactionId
                if (SharedUser.isLoggedIn()) {
                    this["AccountNumber"] =
                        AppUtils.currentUserData?.accountNumber ?: ""
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                } else {
                    this["AccountNumber"] = "0"
                    this["UserID"] = "0"
                }
            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/GetMessageBody")
            } else {
                "https://portal-prod.example/PortalAPI/Service/GetMessageBody"
            }
            sendWithAuth(postFixUrl, "SERVICE_TRACKING_DETAILS_TAG", requestBody)
        }
    }

    /**
     * Adds a comment, with the ids of the attachments uploaded for it, to the thread of the
     * request's first message template; the answer arrives through commentBody.
     */
    fun postComment(attachmentIds: ArrayList<String>, detail: TrackDetailResponse, commentBody: String) {
        with(serviceApi) {
            val requestBody = HashMap<String, Any?>().apply {
                this["LanguageCode"] = AppUtils.getLanguageCode()
                this["isPreLogin"] = !SharedUser.isLoggedIn()
                // Only the first message template's refId is used; a detail with no data or no
                // templates sends an empty RefId.
                this["RefId"] = detail.data?.messageTemplates?.firstOrNull()?.refId.orEmpty()
                this["CommentBody"] = commentBody
                // The ids are sent as one comma-joined string, for example ["a1", "b2"] becomes
                // "a1,b2", and an empty list becomes "".
                this["AttachmentIds"] = attachmentIds.joinToString(",")
                if (SharedUser.isLoggedIn()) {
                    // No account number is sent for comments, only the user id, or "0" when logged
                    // out.
                    this["UserID"] = SharedUser.getLoginData()?.userId.trimToEmpty()
                } else {
                    this["UserID"] = "0"
                }
            }
            val postFixUrl: String = if (SharedUser.isUtilityTypeFour()) {
                AppUtils.resolvePortalUrl("https://portal-prod.example/PortalAPI/Service/PostComment")
            } else {
                "https://portal-prod.example/PortalAPI/Service/PostComment"
            }
            // The success data must be a string to reach commentBody; any other type is dropped in
            // handleResponse.
            sendWithAuth(postFixUrl, "TRACK_REQUEST_COMMENT_BODY", requestBody)
        }
    }
}
