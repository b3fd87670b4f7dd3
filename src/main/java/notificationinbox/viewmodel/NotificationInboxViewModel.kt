/*
 * Turns results of notification API calls into LiveData updates for the inbox screen. onApiResult
 * matches the request key and publishes either the list of notifications or the id of an updated
 * or cleared notification. Each ApiResult.Error is forwarded as an ApiResponse on events.
 */
package notificationinbox.viewmodel

import androidx.lifecycle.MutableLiveData
import result.ApiResult
import app.model3.ApiResponse
import app.notification.Notification
import viewmodel.BaseViewModel
import notifications2.NotificationViewModel

class NotificationInboxViewModel : BaseViewModel() {
    /**
     * Built on first access, with this view model passed to it.
     */
    val repository by lazy { NotificationViewModel(this) }

    val notifications = MutableLiveData<ArrayList<Notification>>()
    val updatedNotificationId = MutableLiveData<String>()
    val clearedNotificationId = MutableLiveData<String>()


    override fun onApiResult(key: String?, result: ApiResult<Any>) {
        if (result is ApiResult.Success) {
            // Success results with a key other than the three constants are dropped; each cast
            // assumes the data type for its key and throws if it differs, though the list cast
            // checks only ArrayList because of type erasure.
            when (key) {
                FETCH_ALL_NOTIFICATIONS -> notifications.value = result.data as ArrayList<Notification>
                UPDATE_NOTIFICATION -> updatedNotificationId.value = result.data as String
                CLEAR_NOTIFICATIONS -> clearedNotificationId.value = result.data as String

            }
        } else if (result is ApiResult.Error) {
            // Errors are published for any key, including unknown ones, and keep the key so
            // observers can tell which request failed.
            events.value = ApiResponse(key, result.errorMessage, result.errorCode, result.errorType)
        }
    }

    companion object {
        private const val FETCH_ALL_NOTIFICATIONS = "FETCH_ALL_NOTIFICATIONS"
        private const val UPDATE_NOTIFICATION = "UPDATE_NOTIFICATION"
        private const val CLEAR_NOTIFICATIONS = "CLEAR_NOTIFICATIONS"
    }
}
