/*
 * Asks the billing API for a customer's e-bill records and exposes replies through LiveData.
 * fetchEBill identifies the customer only by the caller's arguments plus the language code, and
 * sends them under the GET_E_BILL tag. onApiResult routes a success by tag: a list goes to
 * eBillData and a String to billingInfo. Failures are wrapped with their tag and posted to
 * errorLiveData.
 */
package billing2

import androidx.lifecycle.MutableLiveData

import app.util2.CommonHelper

import app.model3.ApiResponse

import app.billing4.AccountDetailsView as EBillData

import billing.parser.BillingApi

import viewmodel.BaseViewModel

import result.ApiResult

import java.util.ArrayList

class EBillViewModel : BaseViewModel() {
    val apiClient: BillingApi by lazy { BillingApi(this) }

    // LiveData for e-bill data
    @JvmField val eBillData = MutableLiveData<ArrayList<EBillData>>()
    @JvmField val billingInfo = MutableLiveData<String>()
    /**
     * Handle API response
     */
    override fun onApiResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    "GET_E_BILL" -> {
                        // The cast checks only that the payload is an ArrayList. Because of
                        // erasure, the element type is not checked until the elements are read.
                        val locations =  result.data as ArrayList<EBillData>
                        eBillData.value = locations

                    }
                    "SET_BILLING_INFO" -> {
                        val locations =  result.data as String
                        billingInfo.value = locations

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
     * Fetch eBill list
     */
   fun fetchEBill(customerNumber:String,
                   postCode:String,
                   customerType:String,
                   dateOfBirth:String,
                   abnNumber:String){
        val endpoint = "https://portal-prod.api.example/PortalAPI/Account/GetDirectDebit"

        // IsPreLogin is fixed at "1" and UtilityAccountNumber is empty. The customer is therefore
        // identified by the entered fields instead of any logged-in user data.
        val queryParams = hashMapOf<String, Any>(
            "CustomerNo" to customerNumber,
            "PostalCode" to postCode,
            "LanguageCode" to CommonHelper.helper.getLanguageCode(),
            "CustomerType" to customerType,
            "DOB" to dateOfBirth,
            "ABN" to abnNumber,
            "IsPreLogin" to "1",
            "UtilityAccountNumber" to ""




        )

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)

        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_E_BILL,
            params = queryParams,

            )}


    companion object {
        private const val TAG_E_BILL = "GET_E_BILL"


    }
}
