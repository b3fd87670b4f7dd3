/*
 * Holds the results of outage requests as LiveData for observers. Requests go through a lazily
 * built OutageApi that is given this view model, and each reply reaches onResult with the tag it
 * was sent under. A success is routed by tag to one LiveData. An error for any tag is posted to
 * the shared events stream as an ApiResponse with the tag, message and code.
 */
package io

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.model3.ApiResponse
import app.outage.OutageApi
import app.outage.data.OutageBundle
import app.outage.data.OutageReport
import app.outage.data.OutageSummary
import app.outage3.OutageMeter
import app.outage3.SearchedOutage
import result.ApiResult

class OutageViewModel : BaseViewModel() {

    /**
     * Built on first use, so no API object exists until a request is made.
     */
    val apiService by lazy { OutageApi(this) }
    val currentOutage = MutableLiveData<OutageBundle>()
    val plannedOutage = MutableLiveData<OutageReport>()
    val countyOutageData = MutableLiveData<ArrayList<OutageSummary>>()
    val zipcodeOutageData = MutableLiveData<ArrayList<OutageSummary>>()
    val customerOutages = MutableLiveData<ArrayList<OutageMeter>>()
    val searchedOutages = MutableLiveData<ArrayList<SearchedOutage>>()

    override fun onResult(tag: String?, apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiResult.Success -> {
                // A tag that matches no branch is dropped without setting anything.
                when (tag) {
                    "OUTAGE_CURRENT_TAG" -> {
                        // Assigning value is LiveData's setValue, which must run on the main
                        // thread, so onResult has to be called there.
                        currentOutage.value = apiResult.data as OutageBundle
                    }
                    "OUTAGE_PLANNED_TAG", "OUTAGE_PLANNED_DATA_MUMBAI" -> {
                        // Both planned tags feed the same LiveData, so whichever reply arrives
                        // last is what observers see.
                        plannedOutage.value = apiResult.data as OutageReport
                    }
                    "OUTAGE_COUNTRY_TAG" -> {
                        // The cast checks only for ArrayList, because element types are erased;
                        // wrong element types fail later, where items are read.
                        countyOutageData.value = apiResult.data as ArrayList<OutageSummary>
                    }
                    "OUTAGE_ZIPCODE_TAG" -> {
                        zipcodeOutageData.value = apiResult.data as ArrayList<OutageSummary>
                    }
                    "GET_OUTAGE_BY_CUSTOMER_ID" -> {
                        customerOutages.value = apiResult.data as ArrayList<OutageMeter>
                    }
                    "GET_OUTAGE_LIST_BY_CUSTOMER_ID" -> {
                        searchedOutages.value = apiResult.data as ArrayList<SearchedOutage>
                    }
                }
            }
            is ApiResult.Error -> {
                events.value = ApiResponse(tag, apiResult.message, apiResult.code)
            }
        }
    }

    fun requestPlannedOutage(){
        apiService.dispatchRequest("https://outage-svc.example/Outage/json/PlannedOutage_EN.json", "OUTAGE_PLANNED_TAG")
    }

    fun requestZipcodeOutage(){
        apiService.dispatchRequest("https://outage-svc.example/Outage/json/GetOutageSummery_Z.json", "OUTAGE_ZIPCODE_TAG")
    }
}
