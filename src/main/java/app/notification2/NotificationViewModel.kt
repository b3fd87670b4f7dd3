/*
 * Routes API results for notifications, RFID data and logout into LiveData that screens observe.
 * The lazily created collaborators each receive this view model, and their results come back
 * through handleResult, keyed by an event string. A success updates the LiveData that matches its
 * key, while any error is republished on the inherited events stream as an ApiResponse.
 */
package app.notification2

import account.service.LogoutViewModel
import androidx.lifecycle.MutableLiveData
import app.core2.Preconditions
import app.model3.ApiResponse
import app.notification.Notification
import app.rfid.WalletCard
import app.rfid2.RfidListRequest
import result.ApiResult
import viewmodel.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    val notificationRepository = Preconditions.lazy {
        LogoutViewModel(this)
    }
    val rfidRepository = Preconditions.lazy {
        RfidListRequest(this)
    }
    val inboxRepository = Preconditions.lazy {
        notifications2.NotificationViewModel(this)
    }

    val notificationsLiveData = MutableLiveData<ArrayList<Notification>>()
    val rfidOrderIdLiveData = MutableLiveData<String>()
    val rfidListLiveData = MutableLiveData<ArrayList<WalletCard>>()
    val logoutLiveData = MutableLiveData<String>()

    override fun handleResult(eventKey: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                // A success with an unrecognised key is dropped. The casts assume each key's
                // payload type; for the lists, only the ArrayList type is checked at runtime
                // because of erasure. A logout payload that is not a String is ignored.
                when (eventKey) {
                    "FETCH_ALL_NOTIFICATIONS" -> notificationsLiveData.value = result.data as ArrayList<Notification>
                    "FETCH_RFID_ORDER_ID" -> rfidOrderIdLiveData.value = result.data as String
                    "GET_RFID_LIST" -> rfidListLiveData.value = result.data as ArrayList<WalletCard>
                    "LOGOUT_TAG" -> if (result.data is String) logoutLiveData.value = result.data as String
                }
            }
            is ApiResult.Error -> {
                // Error fields are copied one by one, so observers get the failing event key
                // together with the message and codes. As in the success branch, assigning value
                // must happen on the main thread.
                events.value = ApiResponse(
                    eventKey,
                    result.message,
                    result.errorCode,
                    result.code,
                    result.errorDetails
                )
            }
        }
    }

}
