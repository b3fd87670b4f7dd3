/*
 * Exposes four LiveData results for bill, comparison, savings and home report data, all filled by
 * onResult. onResult matches the string key of a finished request, casts the data to that key's
 * type and sets the matching LiveData. Errors for any key go to the inherited apiResponse.
 */
package efficiency.viewmodel

import androidx.lifecycle.MutableLiveData
import app.usage2.UsageSummary2 as CompareDataSet
import app.model3.ApiResponse
import data.billing.BillRepository
import app.usage4.UsageApiClient
import app.savings.SavingsProvider
import viewmodel.BaseViewModel
import result.ApiResult
import app.billing.model.Promotion as WaysToSaveData
import billing.BillSummary as GetBillData
import app.model5.FormSections as HomeReport

class EfficiencyViewModel : BaseViewModel() {

    val usageRepository by lazy { BillRepository(this) }
    val efficiencyRepository by lazy { UsageApiClient(this) }
    val billRepository by lazy { SavingsProvider(this) }

    val billData = MutableLiveData<GetBillData>()
    val compareData = MutableLiveData<CompareDataSet>()
    val waysToSaveData = MutableLiveData<ArrayList<WaysToSaveData>>()
    val homeReport = MutableLiveData<HomeReport>()

    /**
     * A success with an unknown key is dropped, and a key with the wrong data type throws
     * ClassCastException. setValue must run on the main thread.
     */
    override fun onResult(key: String?, result: ApiResult<Any>) {
        when (result) {
            is ApiResult.Success -> when (key) {
                "GET_COMPARE" -> compareData.value = result.data as CompareDataSet
                "GET_BILL_DATA" -> billData.value = result.data as GetBillData
                "GET_EFFICIENCY" -> waysToSaveData.value = result.data as ArrayList<WaysToSaveData>
                "GET_ENERGY_EFFICIENCY_REPORT" -> homeReport.value = result.data as HomeReport
            }

            is ApiResult.Error -> {
                // Keeps the request key together with the message and code, so the failure can be
                // traced to its call.
                apiResponse.value =
                    ApiResponse(key, result.message, result.code)
            }
        }
    }
}
