/*
 * Holds the notification-preference screen's state as live data: the loaded preferences, an update
 * flag and the list of time zones. Requests go through a PreferenceRepository that is created
 * lazily and handed this view model. updatePreference, reached through the companion with an
 * explicit view model, turns a NotificationSettings object into a JSON-style body and posts it
 * under the tag "UPDATE_PREFERENCE". handleResponse matches each result to its tag and fills the
 * matching live data. Any error goes to the inherited responseLiveData instead.
 */
package app.notificationpref

import androidx.lifecycle.MutableLiveData
import app.account4.NotificationSettings as NotificationPreference
import app.account4.TimeZoneInfo as SCMTimeZone
import result.ApiResult
import org.json.JSONArray
import org.json.JSONObject
import app.preference.PreferenceRepository
import app.model3.ApiResponse
import app.util2.AppUtils.Companion.hasValue
import app.util2.AppUtils.Companion.isEmptyValue
import viewmodel.BaseViewModel

class NotificationPreferenceViewModel : BaseViewModel() {

    /**
     * The repository is only built on the first access to service.
     */
    private val apiServiceLazy: Lazy<PreferenceRepository> = lazy {
        PreferenceRepository(this)
    }

    val service
        get() = apiServiceLazy.value

    val preferenceLiveData: MutableLiveData<NotificationPreference> = MutableLiveData()
    val updateStatus: MutableLiveData<Boolean> = MutableLiveData()
    val timezoneLiveData: MutableLiveData<ArrayList<SCMTimeZone>> = MutableLiveData()

    companion object {

        // Fields are renamed into the body's keys: settingId becomes userid, accountId becomes
        // UtilityAccountNumber, isEnabled becomes isAgent and title becomes updatedby. The header
        // map is sent as request headers.
        fun updatePreference(viewModel: NotificationPreferenceViewModel, settingData: NotificationPreference) {
            val service = viewModel.service
            val userbody = HashMap<String, Any?>()
            val header: HashMap<String,String> = hashMapOf("isTFAEnable" to "false")
            userbody["userid"] = settingData.settingId
            userbody["UtilityAccountNumber"] = settingData.accountId
            userbody["isAgent"] = settingData.isEnabled
            userbody["timestamp"] = settingData.timestamp
            userbody["updatedby"] = settingData.title

            // The quiet-hours object is added only when quietHours is non-null, with empty times
            // replaced. For example, a blank start and an end of "7:00 AM" send from "8:00 PM" to
            // "7:00 AM". IsQuietHours is also set at the top level either way.
            val time = settingData.quietHours
            if(time != null) {
                val t = JSONObject()
                t.put("IsQuietHours", settingData.isQuietHours)
                if (isEmptyValue(time.startTime)) {
                    t.put("from",  "8:00 PM")
                } else {
                    t.put("from", time.startTime)
                }
                if (isEmptyValue(time.endTime)) {
                    t.put("to", "6:00 AM")
                } else {
                    t.put("to", time.endTime)
                }
                t.put("timezone", time.timeZone)
                userbody["quiethour"] = t
            }
            userbody["IsQuietHours"] = settingData.isQuietHours
            val categories = JSONArray()
            // Each category becomes {"notificationtype", "prefrences": [prefObj]}, where one
            // prefObj merges every contact of that category.
            for (i in settingData.categories) {
                val header = JSONObject()
                header.put("notificationtype", i.notificationType)
                val preferences = JSONArray()
                val prefObj = JSONObject()
                for (j in i.contacts) {
                    val sObj = JSONObject()
                    // Only the first channel with a value is taken per contact, in the order
                    // email, sms, ivr, then the extra contact sent as whatsapp. A contact with
                    // both email and sms contributes only email and emailstatus.
                    if(hasValue(j.email)){
                        sObj.put("email", j.email)
                        sObj.put("emailstatus", j.emailStatus)
                    } else if(hasValue(j.sms)){
                        sObj.put("sms",j.sms)
                        sObj.put("smsstatus",j.smsStatus)
                    } else if(hasValue(j.ivr)){
                        sObj.put("ivr",j.ivr)
                        sObj.put("ivrstatus",j.ivrStatus)
                    }else if(hasValue(j.extraContact)){
                        sObj.put("whatsapp",j.extraContact)
                        sObj.put("whatsappstatus",j.status)
                    }
                    // Copy each supported key-value pair into prefObj
                    for (key in sObj.keys()) {
                        val value = sObj.opt(key.toString())
                        when (value) {
                            is Int -> prefObj.put(key.toString(), value as Int)
                            is Long -> prefObj.put(
                                key.toString(),
                                (value as Long).toLong()
                            )
                            is Boolean -> prefObj.put(key.toString(), value as Boolean)
                            is Float -> prefObj.put(key.toString(), (value as Float).toFloat())
                            is Double -> prefObj.put(key.toString(),
                                (value as Double).toDouble()
                            )
                            is String -> prefObj.put(key.toString(), value as String)
                            else -> {}
                        }
                    }
                }
                preferences.put(prefObj)
                header.put("prefrences", preferences)
                categories.put(header)
            }

            userbody["notificationpreference"] = categories
            service.sendPostRequest(
                "https://portal-svc.example/NotificationPreference/api/NotificationPreference/UpdatePreference",
                "UPDATE_PREFERENCE",
                userbody,
                headers = header
            )
        }
    }

    override fun handleResponse(
        requestTag: String?, result: ApiResult<Any>
    ) {
        // Each success payload is type-checked before it is posted, and a payload of another type
        // is ignored. updateStatus is only ever set to true here.
        if (result is ApiResult.Success) {
            when (requestTag) {

                "GET_PREFERENCE" -> {
                    if (result.data is NotificationPreference) {
                        preferenceLiveData.value =
                            (result.data as NotificationPreference)
                    }
                }
                "UPDATE_PREFERENCE" -> {
                    if (result.data is String) {
                        updateStatus.value = (true)
                    }
                }
                "GET_TIMEZONES" -> {
                    if (result.data is List<*>) {
                        timezoneLiveData.value =
                            (result.data as ArrayList<SCMTimeZone>)
                    }
                }
            }
        }
        else if (result is ApiResult.Error) {
            // Errors for any tag, unknown tags included, are reported with their tag so observers
            // can tell the requests apart.
            responseLiveData.value= ApiResponse(
                requestTag,
                result.errorDetails,
                result.errorCode
            )
        }
    }
}
