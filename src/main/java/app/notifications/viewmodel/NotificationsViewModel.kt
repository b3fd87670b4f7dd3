/*
 * Backs the notifications inbox and compose screens. Each public method builds a parameter map
 * with the stored language code and user identifiers, then sends it through ApiRequest with a
 * request id. onApiResponse matches each reply to a LiveData by that id, so the id passed at send
 * time decides which observer hears the result. The delete, trash and save calls share one id and
 * one endpoint, so all their replies arrive on updateDetailsResult and observers cannot tell them
 * apart from that field alone.
 */
package app.notifications.viewmodel

import androidx.lifecycle.MutableLiveData
import app.address.DatabaseTask
import app.account.UtilityAccount
import app.address.ServiceAddressHelper
import com.pelnelio.scm.application.chooser.OptionItem
import app.mailbox.MailAttachment
import app.api2.ApiRequest
import app.config2.PreferenceStore
import app.mailbox.MailMessage as NotificationMessage
import app.mailbox.NotificationsData
import app.maintenance.UserProfile
import app.model3.ApiResponse
import viewmodel.BaseViewModel
import logging.ErrorLogger
import result.ApiResult
import notifications.AttachmentUploader
import org.json.JSONArray
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class NotificationsViewModel : BaseViewModel() {

    /**
     * This is built on the first call to getRepository, so every request from this view model goes
     * through one AttachmentUploader instance.
     */
    private val repositoryProvider = lazy { AttachmentUploader(this) }

    fun getRepository(): AttachmentUploader {
        return repositoryProvider.value
    }


    @JvmField val notificationsData = MutableLiveData<NotificationsData>()
    @JvmField val notificationMessages = MutableLiveData<List<NotificationMessage>>()
    @JvmField val updateDetailsResult = MutableLiveData<String>()
    @JvmField val attachmentResult = MutableLiveData<String>()
    @JvmField val postReplyResult = MutableLiveData<String>()

    /**
     * Successful data whose type does not match its id, or that comes with an unknown id, is
     * dropped without notice. Any Error becomes an ApiResponse on errorResult that keeps the id,
     * so observers know which call failed.
     */
    override fun onApiResponse(id: String?, result: ApiResult<*>) {
        if (result is ApiResult.Success) {
            when (id) {
                "GET_NOTIFICATIONS_DETAIL" -> {
                    if (result.data is List<*>)
                        // Only the outer List type is checked; because of type erasure the cast
                        // trusts that every element is a NotificationMessage.
                        notificationMessages.value = result.data as List<NotificationMessage>
                }
                "UPDATE_NOTIFICATIONS_DETAIL" -> {
                    if (result.data is String)
                        updateDetailsResult.value = result.data as String
                }
                "UPLOAD_ATTACHMENT" -> {
                    if (result.data is String)
                        attachmentResult.value = result.data as String
                }
                "POST_MESSAGE_REPLY" -> {
                    if (result.data is String)
                        postReplyResult.value = result.data as String
                }
                "GET_NOTIFICATIONS" -> {
                    if (result.data is NotificationsData)
                        notificationsData.value = result.data as NotificationsData
                }
            }
        } else if (result is ApiResult.Error) {
            errorResult.value = ApiResponse(id, result.message, result.code)
        }
    }

    /**
     * Asks for the thread of one inbox message (its messages and their attachments); the reply
     * lands in notificationMessages, errors in errorResult.
     */
    fun getMessageDetails(messageId: String) {
        val params = HashMap<String, Any>()
        params["LanguageCode"] =
            PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN")
        // With no selected address the request still goes out, with an empty UserID.
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        params["MessageId"] = messageId
        ApiRequest.sendRequest(getRepository(),
            "https://api.example/NotificationAPI/Notification/GetMessageDetails", "GET_NOTIFICATIONS_DETAIL", params
        )
    }

    fun deleteMessages(ids: JSONArray) {
        val repository = getRepository()
        val params = HashMap<String, Any>()
        params["LanguageCode"] =
            PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN")
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""

        // The stored login user is loaded on a separate single thread, but task.get() blocks the
        // calling thread until it finishes. shutdown only refuses new tasks, so the submitted load
        // still runs.
        val executor = Executors.newSingleThreadExecutor()
        val task = executor.submit(DatabaseTask.LOAD_LOGIN_USERS)
        executor.shutdown()
        // An interruption or a failing load is logged and treated as no user, which sends an empty
        // AccountNumber instead of aborting the request.
        val login = try {
            task.get() as UserProfile?
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }

        params["AccountNumber"] =
            login?.accountNumber ?: ""

        // The whole JSONArray goes into the map as one value, so one request covers the entire
        // selection.
        params["MessageId"] = ids
        // Flags are sent as the strings "1" and "0", not as booleans, and a delete also sends the
        // saved flag as "0".
        params["IsDelete"] = "1"
        params["IsSaved"] = "0"
        ApiRequest.sendRequest(repository,
            "https://api.example/NotificationAPI/Notification/UpdateMessageDetails", "UPDATE_NOTIFICATIONS_DETAIL", params
        )
    }

    fun trashMessages(ids: JSONArray, trashed: Boolean) {
        val repository = getRepository()
        val params = HashMap<String, Any>()
        params["LanguageCode"] =
            PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN")
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""

        // This is the same blocking account lookup as in deleteMessages, with the same
        // empty-AccountNumber fallback.
        val executor = Executors.newSingleThreadExecutor()
        val task = executor.submit(DatabaseTask.LOAD_LOGIN_USERS)
        executor.shutdown()
        val login = try {
            task.get() as UserProfile?
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }

        params["AccountNumber"] =
            login?.accountNumber ?: ""

        params["MessageId"] = ids
        // Only IsTrashed is sent as a flag here; for example, trashMessages(ids, false) sends
        // IsTrashed "0".
        params["IsTrashed"] = if (trashed) "1" else "0"
        ApiRequest.sendRequest(repository,
            "https://api.example/NotificationAPI/Notification/UpdateMessageDetails", "UPDATE_NOTIFICATIONS_DETAIL", params
        )
    }

    fun saveMessages(ids: JSONArray, saved: Boolean) {
        val repository = getRepository()
        val params = HashMap<String, Any>()
        params["LanguageCode"] =
            PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN")
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""

        val executor = Executors.newSingleThreadExecutor()
        val task = executor.submit(DatabaseTask.LOAD_LOGIN_USERS)
        executor.shutdown()
        val login = try {
            task.get() as UserProfile?
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            null
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            null
        }

        params["AccountNumber"] =
            login?.accountNumber ?: ""

        params["MessageId"] = ids
        // This follows the trashMessages pattern with IsSaved instead: saved = true sends "1" and
        // false sends "0".
        params["IsSaved"] = if (saved) "1" else "0"
        ApiRequest.sendRequest(repository,
            "https://api.example/NotificationAPI/Notification/UpdateMessageDetails", "UPDATE_NOTIFICATIONS_DETAIL", params
        )
    }

    /**
     * Sends a new message from the compose screen: the topic's id, subject and text, the contact
     * phone, the account it is about and the names of the attached files. The reply is parsed as
     * a message reply and lands in postReplyResult; errors in errorResult.
     */
    fun postMessage(
        loggedIn: Boolean, phone: String?, account: UtilityAccount, topic: OptionItem,
        subject: String?, message: String?, attachments: List<MailAttachment>
    ) {
        val params = HashMap<String, Any>()
        params["LanguageCode"] = PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN")
        // A user who is not logged in sends an empty UserID even when the account carries one.
        params["UserID"] = if (loggedIn) account.userId ?: "" else ""
        // Null account, phone, topic, subject and message values become empty strings, so every
        // key is present in the map.
        params["AccountNumber"] = account.accountNumber ?: ""
        params["UtilityAccountNumber"] = account.utilityAccountNumber ?: ""
        params["PhoneNumber"] = phone ?: ""
        params["TopicId"] = topic.getOptionId() ?: ""
        params["Subject"] = subject ?: ""
        params["MessageBody"] = message ?: ""
        // Only file names are sent, so two attachments named a.pdf and b.jpg become
        // ["a.pdf","b.jpg"]; the file contents are not part of this request.
        params["Attachments"] = JSONArray(attachments.map { it.name })
        ApiRequest.sendRequest(getRepository(),
            "https://api.example/NotificationAPI/Notification/PostMessage", "POST_MESSAGE_REPLY", params
        )
    }
}
