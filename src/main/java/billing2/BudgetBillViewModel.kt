/*
 * Sends budget-bill requests and publishes each reply on LiveData for observers. Both request
 * methods build a parameter map from the current user data, pass the endpoint through
 * resolvePortalUrl and send it with a tag. The BillingApi is built with this view model, so the
 * reply comes back to onApiResult with that same tag. The tag picks which LiveData receives a
 * success, and errors go to errorLiveData with the tag attached. The string literals in
 * onApiResult must match the companion constants exactly, or a successful reply changes nothing.
 */
package billing2

import androidx.lifecycle.MutableLiveData

import app.util2.CommonHelper

import app.model3.ApiResponse

import app.billing4.MyBudgetResponse as AllBudgetMyBillData

import billing.parser.BillingApi

import viewmodel.BaseViewModel

import result.ApiResult

class BudgetBillViewModel : BaseViewModel() {
    /**
     * Created on first use. Passing this is what routes replies back into onApiResult.
     */
    private val apiClient: BillingApi by lazy { BillingApi(this) }

    // LiveData for budget bill response
    val budgetMyBillData = MutableLiveData<String>()
    val allBudgetMyBillData = MutableLiveData<AllBudgetMyBillData>()
    /**
     * Handle API response
     */
    override fun onApiResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "SET_BUDGET_MY_BILL_DATA" -> {
                        // The cast assumes the reply to the set request carries a String. Any
                        // other payload type throws ClassCastException on the main-thread setter.
                        budgetMyBillData.value = result.data as String
                    }
                    "GET_BUDGET_MY_BILL_DATA" -> {
                        allBudgetMyBillData.value = result.data as AllBudgetMyBillData

                    }
                }
            }
            is ApiResult.Error -> {
                errorLiveData.value = ApiResponse(
                    tag,
                    result.statusCode,
                    result.message
                )
            }
        }
    }

    /**
     * Fetch Set Budget My Bill
     */
    fun setBudgetMyBill(budgetAmount: String?, isNotificationEnable: Int) {
        val endpoint = "https://portal-prod.api.example/PortalAPI/Billing/SetBudgetBill"

        // Missing user data gives empty strings for AccountNumber and UserID rather than null, so
        // the request is still sent. The Amount template turns a null budgetAmount into the text
        // "null".
        val queryParams = hashMapOf<String, Any>(
            "AccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getAccountNumber() ?: ""),
            "Amount" to "$budgetAmount",
            "Notify" to isNotificationEnable,
            "UserID" to (CommonHelper.helper.getCurrentUserData()?.getUserId() ?: "")

        )

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)

        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_SET_BUDGET_MY_BILL_DATA,
            params = queryParams

        )
    }

    // Fetch Budget My Bill
    fun fetchBudgetMyBill() {
        val endpoint = "https://portal-prod.api.example/PortalAPI/Billing/GetMyBudgetBill"

        // Each field reads getCurrentUserData again. Missing values fall back to empty strings, as
        // in setBudgetMyBill.
        val queryParams = hashMapOf<String, Any>(
            "AccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getAccountNumber() ?: ""),
            "LanguageCode" to (CommonHelper.helper.getLanguageCode()),
            "UserID" to (CommonHelper.helper.getCurrentUserData()?.getUserId() ?: ""),
            "UtilityAccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getUtilityAccountNumber() ?: "")
        )
        CommonHelper.helper.getCurrentUserData()

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)

        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_GET_BUDGET_MY_BILL_DATA,
            params = queryParams,

        )
    }

    companion object {
        private const val TAG_SET_BUDGET_MY_BILL_DATA = "SET_BUDGET_MY_BILL_DATA"
        private const val TAG_GET_BUDGET_MY_BILL_DATA = "GET_BUDGET_MY_BILL_DATA"
    }
}
