/*
 * Runs a bill payment that takes place before login as three child fragments (lookup, payment
 * details, review), tracked by the counter stepPosition. onFinished moves the counter forward and
 * onStarted or goBack move it back. On every forward move, the fragment reads the BillingSummary
 * from the step-one fragment by its tag, recomputes the amounts, adds the fragment for the new
 * position and redraws the stepper. onNextClicked submits the payment through BillingViewModel and
 * shows a confirmation dialog. viewModel is lateinit, so onRefresh must run before onReset,
 * openPaymentConfirmation or handleAction touch it. The nested listeners send token results and
 * retries back into handleAction.
 */
package app.billing3

import prelogin.BillPaymentFragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.BillingViewModel
import app.billing4.BillingSummary
import app.billing5.ReviewPreLoginBillDetailsFragment
import app.callback4.IndexCallback
import app.callbacks2.EnabledChecker
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.maintenance.ui.NoConnectionDialogFragment as ErrorDialog
import app.account.TextHolder as PreLoginTokenId
import callback.ResultCallback as ResponseListener
import app.model.ActionCallback
import app.model3.ApiResponse
import app.prelogin.PreLoginBillReviewItem
import result.ApiResult
import app.success.PaymentConfirmationFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils as StepperUtils
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.SegmentedGroup
import com.pelnelio.tatapower.R

/** Three-step pre-login bill payment flow for Delhi. */
class DelhiPreLoginPayBillFragment : BasePickerFragment(),
    LifecycleCallbacks,
    ReviewPreLoginBillDetailsFragment.ReviewPayBillCallback,
    EnabledChecker {

    /**
     * Tag used to find the step-one fragment. updateStepFragment repeats the same text as a
     * literal, so a rename must change both.
     */
    private val STEP_ONE_TAG = "DelhiPreLoginPayBillStepOne"

    // ── state ──────────────────────────────────────────────────────────────────
    lateinit var viewModel: BillingViewModel
    /**
     * Stays null until the step-one fragment holds data. It is re-read on every step change, and
     * the !! uses later assume it is set.
     */
    var billData: BillingSummary? = null
    /**
     * Bill amount plus the convenience fee when isCfee is "true", otherwise just the bill amount.
     * This is the value shown as the amount charged.
     */
    var payableAmount = 0.0
    /**
     * Bill amount without any fee. This is the amount passed to submitPreLoginPayment.
     */
    var billAmount = 0.0
    /**
     * Starts at -1 so that the onFinished call from onViewCreated raises it to 0 and adds step
     * one. Positions 0, 1 and 2 map to the three steps.
     */
    var stepPosition = -1

    var lastStep: Int = -1

    /**
     * A companion field lives once for all instances and survives fragment recreation.
     */
    companion object {
        /** Value handed to the step one fragment when the segment selection changes. */
        @JvmField var stepNumber: Int = 11
    }

    // ── fragment wiring ───────────────────────────────────────────────────────

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(getMlString(R.string.ML_Payment_Details))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because the static value keeps whatever was last set on earlier instances.
        stepNumber = 11

        // stepper texts & container
        StepperUtils.setupStepperAlt(view, SCMStepper.StepNumber.THREE, childFragmentManager)
        val containerActivity = requireActivity()
        val backgroundValue = TypedValue()
        // The resolved value is used only if its type is a colour int. Otherwise -1 is used, which
        // as an ARGB int is opaque white.
        containerActivity.theme.resolveAttribute(R.attr.uiBackgroundGrey, backgroundValue, true)
        view.findViewById<LinearLayout>(R.id.layStepperContainer).setBackgroundColor(
            if (backgroundValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) backgroundValue.data else -1
        )
        val titleActivity = requireActivity()
        val titleColorValue = TypedValue()
        titleActivity.theme.resolveAttribute(R.attr.scmStepperTextColor, titleColorValue, true)
        view.findViewById<SCMTextView>(R.id.txt_stepper_title)
            .setTextColor(
                if (titleColorValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) titleColorValue.data else -1
            )

        // forward segment selection to the step one fragment
        val segmentGroup = view.findViewById<SegmentedGroup>(R.id.segmentGroup)
        segmentGroup?.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))

        // Raises stepPosition from -1 to 0, which adds the lookup fragment and sets the stepper to
        // state 1.
        onFinished()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.delhi_prelogin_pay_bill_fragment, container, false)

    // ── event handling ────────────────────────────────────────────────────────

    override fun onRefresh() {
        // Must run before any use of viewModel, or the lateinit access throws.
        viewModel = ViewModelProvider(this)[BillingViewModel::class.java]
    }

    override fun onReset() {
        // All three observers only dismiss the shared dialog and ignore the emitted value. They
        // are tied to the fragment's own lifecycle, not the view's.
        viewModel.billPaymentResult.observe(this) {
            dismissSharedDialog()
        }

        viewModel.paymentToken.observe(this) {
            dismissSharedDialog()
        }

        viewModel.responseLiveData.observe(this) {
            dismissSharedDialog()
        }
    }

    override fun isEnabled(): Boolean {
        // Past step one it steps back and reports true. At step one it returns false without
        // changing anything.
        return if (stepPosition > 0) {
            goBack()
            true
        } else false
    }

    override fun onCancelClicked() {
        goBack()
    }

    override fun onStarted() {
        (childFragmentManager.findFragmentByTag(STEP_ONE_TAG) as? ValueHolder<*>)?.let {
            // Refreshes the data and amounts before stepping back, so the amounts match what step
            // one last held.
            billData = it.getData() as BillingSummary?
        }
        computeAmounts()
        goBack()
    }

    // ── step transitions ──────────────────────────────────────────────────────

    override fun onFinished() {
        // Incremented before the switch, so a call made at position 0 adds the payment-details
        // fragment for position 1.
        stepPosition++
        // capture the bill data entered in step 1
        (childFragmentManager.findFragmentByTag(STEP_ONE_TAG) as? ValueHolder<*>)?.let {
            billData = it.getData() as BillingSummary?
        }
        computeAmounts()

        when (stepPosition) {
            // step 1: bill lookup
            0 -> {
                // Added under STEP_ONE_TAG so later lookups by that tag find this fragment.
                CommonHelper.addRootFragment(
                    childFragmentManager,
                    PreLoginBillingFragment().apply { arguments = Bundle() },
                    STEP_ONE_TAG,
                )
            }

            // step 2: payment details
            1 -> {
                CommonHelper.addFragment(
                    childFragmentManager,
                    R.id.fragmentContainer,
                    BillPaymentFragment().apply { arguments = Bundle() },
                    "PreLoginPaymentsStepTwo",
                    true,
                    true,
                )
            }

            // step 3: review
            2 -> {
                // The review rows are built from billData now, so paymentSummary must be non-null
                // here or buildReviewItems throws.
                val reviewItems = ReviewPreLoginBillDetailsFragment.newInstance(buildReviewItems(), billData)
                CommonHelper.addFragment(
                    childFragmentManager,
                    R.id.fragmentContainer,
                    reviewItems,
                    "PreLoginBillReviewDetailsFragment",
                    true,
                    true,
                )
            }
        }
        updateStepper()
    }

    /**
     * Type 2 rows are section headers with an empty icon and value. Type 1 rows carry an icon, a
     * label and a value, in the sections contact, amount and payment mode. For example, amount 500
     * with fee "10" and isCfee "true" gives the rows 500.00, 10.00 and 510.00.
     */
    private fun buildReviewItems(): ArrayList<PreLoginBillReviewItem> {
        val items = arrayListOf<PreLoginBillReviewItem>()
        items.add(PreLoginBillReviewItem(2, "", CommonHelper.getLabelText(R.string.ML_SrvcRqust_div_ContactInfo), ""))
        items.add(PreLoginBillReviewItem(1, getString(R.string.scm_my_account), CommonHelper.getLabelText(R.string.ML_SrvcRqust_txtbx_Contact), billData?.paymentSummary!!.mobilePhone))
        items.add(PreLoginBillReviewItem(1, getString(R.string.scm_my_account), CommonHelper.getLabelText(R.string.ML_MYACCOUNT_Txt_EmailId), billData?.paymentSummary!!.emailId))
        items.add(PreLoginBillReviewItem(2, "", CommonHelper.getLabelText(R.string.ML_Pay_Amt), ""))
        billData?.let { data ->
            items.add(PreLoginBillReviewItem(1, getString(R.string.scm_dollar), "Bill Amount (${CommonHelper.getRupeeSymbol()})", AppUtils.formatDouble(data.amount, 2)))
        }

        // Uses the same exact-string check as computeAmounts, so the fee row appears only when the
        // fee is also added to payableAmount.
        if (billData?.billingBreakdown?.isCfee == "true") {
            items.add(
                PreLoginBillReviewItem(
                    1,
                    getString(R.string.scm_calendar),
                    "${CommonHelper.getLabelText(R.string.ML_BILLING_Lbl_TransactionFee)} (${CommonHelper.getRupeeSymbol()})",
                    AppUtils.formatDouble(AppUtils.parseDoubleOrDefault(billData?.billingBreakdown!!.convenienceFee, 0.0), 2)
                )
            )
        }
        items.add(
            PreLoginBillReviewItem(
                1,
                getString(R.string.scm_dollar),
                "${CommonHelper.getLabelText(R.string.ML_MakeOTP_txt_AmtCharged)} (${CommonHelper.getRupeeSymbol()})",
                NumberFormatUtil.format(payableAmount, 2).toString()
            )
        )
        items.add(PreLoginBillReviewItem(2, "", CommonHelper.getLabelText(R.string.ML_MYACCOUNT_Lbl_PaymentMode), ""))
        // When cardBrand is "0" the bank name is shown, otherwise the card brand. Both are
        // followed by "-" and the branch number, and a null part prints as "null" in the template.
        if (billData?.serviceAccount?.cardBrand == "0") {
            items.add(
                PreLoginBillReviewItem(
                    1,
                    getString(R.string.scm_payment_method_bank),
                    CommonHelper.getLabelText(R.string.ML_Payment_Mode),
                    "${billData?.serviceAccount?.bankName?.trim()}-${billData?.serviceAccount?.bankBranchNumber}"
                )
            )
        } else {
            items.add(
                PreLoginBillReviewItem(
                    1,
                    getString(R.string.scm_payment_method_bank),
                    CommonHelper.getLabelText(R.string.ML_Payment_Mode),
                    "${billData?.serviceAccount?.cardBrand?.trim()}-${billData?.serviceAccount?.bankBranchNumber}"
                )
            )
        }
        return items
    }

    override fun onNextClicked() {
        // Recomputes first so the submitted billAmount matches the latest billData.
        computeAmounts()
        openPaymentConfirmation()

    }

    override fun goBack() {
        val backStack = childFragmentManager
        // The position is decremented before popping. When the child back stack is empty, control
        // passes to navigateBack instead, and the stepper is not refreshed.
        stepPosition--
        if (backStack.backStackEntryCount > 0) {
            backStack.popBackStack()
            updateStepper()
        } else {
            navigateBack()
        }
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    fun computeAmounts() {
        // For example, amount 1200.0 with fee "15.5" gives payableAmount 1215.5 and billAmount
        // 1200.0. A fee that cannot be parsed counts as 0.0. When billData is null, both fields
        // keep their previous values.
        if (billData?.billingBreakdown?.isCfee == "true") {
            payableAmount = billData!!.amount + AppUtils.parseDoubleOrDefault(billData?.billingBreakdown?.convenienceFee, 0.0)
            billAmount = billData!!.amount
        } else {
            billData?.let {
                payableAmount = it.amount
                billAmount = billData!!.amount
            }
        }
    }

    fun openPaymentConfirmation() {
        // Sends the bill amount and the fee as separate arguments, plus a UTC timestamp of the
        // current time. A null billData, paymentSummary or billingBreakdown throws here.
        viewModel.submitPreLoginPayment(
            billData?.paymentSummary!!,
            billData!!.serviceAccount,
            billAmount.toString(),
            billData!!.accountNumber.toString(),
            DateUtils.instance.formatNowUtc("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            billData?.billingBreakdown!!.convenienceFee
        )
        val confirm = PaymentConfirmationFragment()
        // The static instance is set before show so that code reaching the dialog through the
        // class can find it.
        PaymentConfirmationFragment.instance = confirm
        confirm.show(childFragmentManager, "PaymentConfirmationDialogFragment")
    }

    fun updateStepper() {
        val stepper = view?.findViewById<SCMStepper>(R.id.stepper)
        // The stepper is 1-based, so position 2 shows state 3.
        stepper?.setCurrentStateNumber(SCMStepper.fromInt(stepPosition + 1))
        // The segment buttons are enabled only on step one and disabled on later steps.
        val isFirst = stepPosition == 0
        view?.findViewById<SegmentedGroup>(R.id.segmentGroup)?.let { group ->
            repeat(group.childCount) { group.getChildAt(it)?.isEnabled = isFirst }
        }
    }

    /**
     * Forwards stepNumber only if the step-one fragment implements IndexCallback; otherwise
     * nothing happens.
     */
    fun updateStepFragment() {
        (childFragmentManager.findFragmentByTag("DelhiPreLoginPayBillStepOne") as? IndexCallback)?.onPositionSelected(stepNumber)
    }

    fun handleAction(action: String?) {
        // Unknown or null actions are ignored. For GET_AUTHTOKEN_TAG, the paymentToken observer
        // set in onReset dismisses the dialog once a token arrives.
        when (action) {
            "PRE_LOGIN_PAYMENTS" -> openPaymentConfirmation()
            "GET_AUTHTOKEN_TAG" -> {
                showLoader()
                viewModel.fetchPaymentToken()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the first-step event on every resume, whatever step is showing.
        trackEvent("Payment", "Payment First Step")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ── small named listeners ─────────────────────────────────────────────────

    private class LoginIdCallback(private val fragment: DelhiPreLoginPayBillFragment) : ResponseListener {
        override fun onResult(tag: String?, result: ApiResult<*>) {
            // The dialog is dismissed for every result. Only a success tagged USERLOGIN_GETID
            // stores the token and replays the cached action.
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success<*> && tag == "USERLOGIN_GETID") {
                val tokenId = result.data as PreLoginTokenId
                SharedUser.savePreLoginToken(tokenId)
                fragment.handleAction(BasePickerFragment.cachedTag)
            }
        }
    }

    private class FinishListener(private val fragment: DelhiPreLoginPayBillFragment) : ActionCallback {
        override fun onAction() {
            // Records the analytics event before finishing the host activity, if one is attached.
            Analytics.record(6)
            fragment.activity?.finish()
        }
    }

    private class PaymentActionListener(private val fragment: DelhiPreLoginPayBillFragment, private val response: ApiResponse) : ErrorDialog.RetryListener {
        override fun onRetry() {
            // The retry replays the action carried by the failed response through handleAction.
            fragment.handleAction(response.action)
        }
    }

    private class NoOpListener : ActionCallback {
        override fun onAction() { /* no-op */ }
    }
}
