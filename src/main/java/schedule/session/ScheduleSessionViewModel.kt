/*
 * Holds LiveData for scheduled charging sessions and routes API results into it by action name.
 * ScheduleModule is created lazily with this view model passed as its argument. handleResult casts
 * each success payload to the type expected for its action and posts it to the matching LiveData,
 * while errors go to events as an ApiResponse. updateSchedule builds the request parameters from
 * the selected address, user, profile and schedule and sends them under UPDATE_SCHEDULE, so a
 * successful reply ends up in updateStatus.
 */
package schedule.session

import androidx.lifecycle.MutableLiveData
import app.immutable.ProfileManager
import app.address.ServiceAddressHelper
import app.model3.ApiResponse
import app.schedule.ChargingSchedule
import com.pelnelio.scm.application.utils.SharedUser
import result.ApiResult
import org.json.JSONArray
import schedule.ScheduleModule
import viewmodel.BaseViewModel

class ScheduleSessionViewModel : BaseViewModel() {
    private val api = lazy { ScheduleModule(this) }
    fun getApi(): ScheduleModule = api.value

    @JvmField val scheduleSessions = MutableLiveData<ArrayList<ChargingSchedule>>()
    val updateStatus = MutableLiveData<String>()
    @JvmField val deleteStatus = MutableLiveData<String>()
    val addStatus = MutableLiveData<String>()

    /**
     * A success with an unknown action is ignored. A payload of the wrong type throws
     * ClassCastException.
     */
    override fun handleResult(action: String?, result: ApiResult<out Any>?) {
        if (result is ApiResult.Success<*>) {
            when (action) {
                "VIEW_SCHEDULE" -> scheduleSessions.value = result.data as ArrayList<ChargingSchedule>
                "DELETE_SCHEDULE" -> deleteStatus.value = result.data as String
                "ADD_SCHEDULE" -> addStatus.value = result.data as String
                "UPDATE_SCHEDULE" -> updateStatus.value = result.data as String
            }
        } else if (result is ApiResult.Error) {
            val err = result
            // The action is passed along with the error details so observers can tell which
            // request failed.
            events.setValue(ApiResponse(action, err.message, err.code, err.errorType, err.errorDetails))
        }
    }


    fun updateSchedule(schedule: ChargingSchedule) {
        val api = getApi()
        val params = HashMap<String, Any?>()
        // With no selected address this sends an empty string, like the defaults below.
        params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        params["UserName"] = SharedUser.getUserDetail()?.userName ?: ""
        // getSelectedProfile is called twice. A missing profile sends empty strings for both the
        // id and the type.
        params["ProfileId"] = ProfileManager.getSelectedProfile()?.profileId ?: ""
        params["ProfileType"] = ProfileManager.getSelectedProfile()?.profileType ?: ""
        params["startTime"] = schedule.startTime
        params["repeatType"] = schedule.repeatType
        // Wrapping repeatDays in a JSONArray makes it serialize as a JSON array.
        params["repeatDays"] = JSONArray(schedule.repeatDays)
        params["evseId"] = schedule.evseId
        params["duration"] = schedule.duration
        params["connectorType"] = schedule.connectorType
        params["connectorId"] = schedule.connectorId
        params["scheduledSessionId"] = schedule.scheduledSessionId
        params["sessionStatus"] = schedule.sessionStatus
        // The action name must match the UPDATE_SCHEDULE branch in handleResult, or the reply
        // never reaches updateStatus.
        api.makeRequest(
            "https://ev-api.example/EVAPI/HomePersona/UpdateScheduledSession",
            "UPDATE_SCHEDULE",
            params
        )
    }
}
