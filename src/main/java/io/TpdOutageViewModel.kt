/*
 * Keeps the results of planned-outage and meter-ping requests as LiveData. Replies arrive in
 * onResult with their tag: a success fills the matching LiveData, unknown tags are ignored, and
 * any error goes to the shared events stream.
 */
package io

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.model3.ApiResponse
import app.outage.OutageApi
import app.outage5.Outage
import result.ApiResult

class TpdOutageViewModel : BaseViewModel() {

    val apiService by lazy { OutageApi(this) }
    val plannedOutageItems = MutableLiveData<ArrayList<Outage>>()
    val pingMeterResult = MutableLiveData<String>()

    override fun onResult(tag: String?, apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiResult.Success -> {
                when (tag) {
                    "GET_PLANNED_OUTAGE_TPD" -> {
                        plannedOutageItems.value = apiResult.data as ArrayList<Outage>
                    }
                    "PING_METER" -> {
                        // A payload under this tag that is not a String throws ClassCastException
                        // here.
                        pingMeterResult.value = apiResult.data as String
                    }
                }
            }
            is ApiResult.Error -> {
                events.value = ApiResponse(tag, apiResult.message, apiResult.code)
            }
        }
    }
}
