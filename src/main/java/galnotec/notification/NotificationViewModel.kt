/*
 * Holds notification-screen state in LiveData fields that one callback, handleResult, fills from
 * API results. Repositories are built lazily with this view model passed in. Each success is
 * routed by its string key to the matching LiveData, with the payload cast to that field's type.
 * Every failure, whatever its key, goes to the shared errorLiveData instead, so the typed fields
 * only ever receive successful data.
 */
package galnotec.notification

import androidx.lifecycle.MutableLiveData
import app.account.UserProfile
import app.booking3.ChargerInfo
import app.charging3.ChargingStationApi
import app.charging4.ChargingSession
import app.charging5.ChargingStatusClient
import app.faq2.FaqAppInfoRequest
import notifications2.NotificationViewModel as NotificationInboxRepository
import app.model3.ApiResponse
import app.notification.Notification
import app.response.UserRepository
import com.pelnelio.scm.galnotec.login.model.EVUserDetails
import result.ApiResult
import viewmodel.BaseViewModel

class NotificationViewModel : BaseViewModel() {
    val notificationRepository by lazy { NotificationInboxRepository(this) }

    val userRepository by lazy { UserRepository(this) }
    private val chargingRepo by lazy { ChargingStatusClient(this) }
    val connectorRepo by lazy { FaqAppInfoRequest(this) }
    val notifications = MutableLiveData<ArrayList<Notification>>()
    private val evRepo by lazy { ChargingStationApi(this) }
    val userProfiles = MutableLiveData<ArrayList<UserProfile>>()
    val userDetails = MutableLiveData<EVUserDetails>()
    val chargerStatus = MutableLiveData<ChargingSession>()
    val policyAgreement = MutableLiveData<String>()
    val connectorDetails = MutableLiveData<ChargerInfo>()

    /**
     * Sets LiveData.value directly, so this must run on the main thread. A success whose key
     * matches no branch is dropped without any update.
     */
    override fun handleResult(key: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> {
                when (key) {

                    "GET_USER_DETAILS" -> {
                        userDetails.value = result.data as EVUserDetails
                    }
                    "GET_CHARGER_STATUS" -> {
                        chargerStatus.value = result.data as ChargingSession
                    }
                    "UPDATE_POLICY_AGREEMENT" -> {
                        policyAgreement.value = result.data as String
                    }
                    "FETCH_ALL_NOTIFICATIONS" -> {
                        // The cast checks only that data is an ArrayList, not its element types,
                        // so a wrong element type surfaces later when an item is read.
                        notifications.value = result.data as ArrayList<Notification>
                    }
                    "GET_USER_PROFILE" -> {
                        userProfiles.value = result.data as ArrayList<UserProfile>
                    }
                    "GET_CONNECTOR_DETAILS" -> {
                        connectorDetails.value = result.data as ChargerInfo
                    }
                }
            }
            is ApiResult.Error -> {
                // The key travels inside ApiResponse so an observer can tell which request failed.
                errorLiveData.value = ApiResponse(key, result.message, result.code, result.errorType)
            }
        }
    }
}
