/*
 * Receives payment-plan, payment-method, unpaid-bill and direct-debit replies and publishes each
 * one on its own LiveData. Two clients are created lazily, and both are built with this view
 * model, so replies from either reach the same onApiResult. There, the tag alone decides which
 * field is set and what type the payload is cast to. Errors from either client go to errorLiveData
 * with their tag.
 */
package billing2

import androidx.lifecycle.MutableLiveData

import app.model3.ApiResponse

import app.payment3.PaymentMethodRepository

import app.billing4.AccountDetails as DirectDebitData
import app.billing4.CustomerAccount2 as UnpaidBillData
import app.billing4.PaymentItemList as CustomerPaymentPlan

import billing.parser.BillingApi

import viewmodel.BaseViewModel

import result.ApiResult

import payment.PaymentMethodDetails as PaymentPlanPaymentMethodData

import java.util.ArrayList

class PaymentPlanViewModel : BaseViewModel() {

    /**
     * Built with this so its replies are delivered to onApiResult alongside those of billingApi.
     */
    private val paymentApi: PaymentMethodRepository by lazy { PaymentMethodRepository(this) }
    val billingApi: BillingApi by lazy { BillingApi(this) }

    @JvmField val paymentMethodData = MutableLiveData<ArrayList<PaymentPlanPaymentMethodData>>()
    @JvmField val customerPaymentPlan = MutableLiveData<CustomerPaymentPlan>()
    @JvmField val cancelPaymentPlanResult = MutableLiveData<String>()
    /**
     * Four fields share the CustomerPaymentPlan type. Only the request tag tells apart which
     * action produced a given plan.
     */
    @JvmField val generateBillScheduleResult = MutableLiveData<CustomerPaymentPlan>()
    @JvmField val savePaymentPlanResult = MutableLiveData<CustomerPaymentPlan>()
    @JvmField val updatePaymentMethodResult = MutableLiveData<CustomerPaymentPlan>()
    @JvmField val unpaidBillData = MutableLiveData<UnpaidBillData>()
    @JvmField val directDebitData = MutableLiveData<ArrayList<DirectDebitData>>()

    /**
     * Handle API response
     */
    override fun onApiResult(tag: String?, result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                when (tag) {
                    // A tag not listed here leaves every LiveData untouched on success. List casts
                    // are unchecked for element type, and a wrong payload type throws
                    // ClassCastException.
                    TAG_GET_PAYMENT_METHOD -> paymentMethodData.value = result.data as ArrayList<PaymentPlanPaymentMethodData>
                    TAG_GET_CUSTOMER_PAYMENT_PLAN -> customerPaymentPlan.value = result.data as CustomerPaymentPlan
                    TAG_CANCEL_PAYMENT_PLAN -> cancelPaymentPlanResult.value = result.data as String
                    TAG_GENERATE_BILL_SCHEDULE -> generateBillScheduleResult.value = result.data as CustomerPaymentPlan
                    TAG_SAVE_PAYMENT_PLAN -> savePaymentPlanResult.value = result.data as CustomerPaymentPlan
                    TAG_UPDATE_PAYMENT_METHOD_FOR_PAYMENT_PLAN -> updatePaymentMethodResult.value = result.data as CustomerPaymentPlan
                    TAG_GET_UNPAID_BILLS -> unpaidBillData.value = result.data as UnpaidBillData
                    TAG_GET_DIRECT_DEBIT -> directDebitData.value = result.data as ArrayList<DirectDebitData>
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

    companion object {
        private const val TAG_GET_PAYMENT_METHOD = "GET_PAYMENT_METHOD_FOR_PAYMENT_PLAN"
        private const val TAG_GET_CUSTOMER_PAYMENT_PLAN = "GET_CUSTOMER_PAYMENT_PLAN"
        private const val TAG_CANCEL_PAYMENT_PLAN = "CANCEL_PAYMENT_PLAN"
        private const val TAG_GENERATE_BILL_SCHEDULE = "GENERATE_BILL_SCHEDULE"
        private const val TAG_SAVE_PAYMENT_PLAN = "SAVE_PAYMENT_PLAN"
        private const val TAG_UPDATE_PAYMENT_METHOD_FOR_PAYMENT_PLAN = "UPDATE_PAYMENT_METHOD_FOR_PAYMENT_PLAN"
        private const val TAG_GET_UNPAID_BILLS = "GET_UNPAID_BILLS"
        /**
         * This is the only public tag here, so outside code can match it. The others are visible
         * only within this class.
         */
        const val TAG_GET_DIRECT_DEBIT = "GET_DIRECT_DEBIT"
    }
}
