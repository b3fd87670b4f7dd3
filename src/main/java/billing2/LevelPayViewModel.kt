/*
 * Drives level-pay enrollment, unenrollment and the average-bill lookup, and publishes each reply
 * on its own LiveData. Each request method builds parameters from the current user, resolves the
 * endpoint through resolvePortalUrl and sends it with a tag. onApiResult matches that tag against
 * the companion constants to choose the LiveData and cast the payload. Errors from any request go
 * to errorLiveData with their tag. Enroll and unenroll post to the same endpoint and differ only
 * in the Mode value and one extra field.
 */
package billing2

import androidx.lifecycle.MutableLiveData

import app.util2.CommonHelper

import app.model3.ApiResponse

import app.billing4.ChartConfig as LevelPayActualBillData
import app.billing4.LabelValue as LevelPayData
import app.billing4.ValidationResult as EnrollLevelPayData

import billing.parser.BillingApi

import viewmodel.BaseViewModel

import result.ApiResult

class LevelPayViewModel : BaseViewModel() {

    val apiClient: BillingApi by lazy { BillingApi(this) }

    /**
     * These tags are public, so other code can compare them against the tag carried in
     * errorLiveData.
     */
    companion object {
        const val TAG_LEVEL_PAY = "LEVEL_PAY"
        const val TAG_LEVEL_PAY_ENROLL = "LEVEL_PAY_ENROLL"
        const val TAG_GET_LEVEL_PAY_ACT_BILL = "GET_LEVEL_PAY_ACT_BILL"
        const val TAG_GET_LEVEL_PAY_STATUS = "GET_LEVEL_PAY_STATUS"
        const val TAG_LEVEL_PAY_UNENROLL = "LEVEL_PAY_UN_ENROLL"
    }

    val levelPayResult = MutableLiveData<String>()
    val levelPayActualBills = MutableLiveData<java.util.ArrayList<LevelPayActualBillData>>()
    val enrollLevelPayData = MutableLiveData<EnrollLevelPayData>()
    val levelPayStatus  = MutableLiveData<Boolean>()
    val levelPayData = MutableLiveData<LevelPayData>()



    override fun onApiResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> when (tag) {
                TAG_LEVEL_PAY -> {
                    levelPayResult.value = result.data as String
                }
                TAG_GET_LEVEL_PAY_ACT_BILL -> {
                    // Each branch casts to the type that tag's reply is expected to carry. A
                    // mismatched or null payload throws, and levelPayStatus in particular cannot
                    // take null.
                    levelPayActualBills.value = result.data as java.util.ArrayList<LevelPayActualBillData>
                }
                TAG_LEVEL_PAY_ENROLL -> {
                    enrollLevelPayData.value = result.data as EnrollLevelPayData
                }
                TAG_GET_LEVEL_PAY_STATUS -> {
                    levelPayStatus.value = result.data as Boolean
                }
                TAG_LEVEL_PAY_UNENROLL -> {
                    levelPayData.value = result.data as LevelPayData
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
     * Enroll level pay
     */
    fun enrollLevelPay() {
        // Mode "0" on this endpoint asks for enrollment. unenrollLevelPay sends "1" to the same
        // address.
        val endpoint = "https://portal-prod.api.example/PortalAPI/Billing/EnrollLevelPlan"
        val queryParams = hashMapOf<String, Any>(
            "AccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getAccountNumber() ?: ""),
            "LanguageCode" to (CommonHelper.helper.getLanguageCode()),
            "Mode" to ("0")
        )

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)
        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_LEVEL_PAY_ENROLL,
            params = queryParams,

        )
    }
    /**
     * Fetch average bill
     */
    fun fetchAverageBill() {

        val endpoint = "https://portal-prod.api.example/PortalAPI/Billing/GetAvgBill"
        val queryParams = hashMapOf<String, Any>(
            "AccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getAccountNumber() ?: ""),
            "UserID"  to (CommonHelper.helper.getCurrentUserData()?.getUserId() ?: ""),
        )

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)

        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_LEVEL_PAY,
            params = queryParams
        )
    }

    /**
     * Unenroll level pay
     * @param isAverageBilling Whether to use average billing
     */
    fun unenrollLevelPay(isAverageBilling: Int) {
        val endpoint = "https://portal-prod.api.example/PortalAPI/Billing/EnrollLevelPlan"
        // Unlike enrollment, this adds IsAverageBilling, passed as the caller's Int. The reply
        // goes to levelPayData.
        val queryParams = hashMapOf<String, Any>(
            "AccountNumber" to (CommonHelper.helper.getCurrentUserData()?.getAccountNumber() ?: ""),
            "LanguageCode" to (CommonHelper.helper.getLanguageCode()),
            "Mode" to ("1"),
            "IsAverageBilling" to isAverageBilling
        )

        val resolvedEndpoint = CommonHelper.helper.resolvePortalUrl(endpoint)

        apiClient.sendRequest(
            apiName = resolvedEndpoint,
            requestTag = TAG_LEVEL_PAY_UNENROLL,
            params = queryParams
        )
    }




}
