/*
 * Runs a three-step pre-login bill payment inside child fragments: a details step, a payment
 * options step and a review step, with a stepper showing progress. stepIndex is the shared cursor:
 * onFinished raises it and shows the matching child, goBack lowers it and pops the child back
 * stack, and both refresh the stepper. onFinished and onStarted re-read the bill from the step-one
 * child, and calculateAmounts turns it into the bill and charged amounts. onNextClicked submits
 * the payment through BillingViewModel and opens a confirmation dialog. The nested listeners send
 * retries and token results back to handleResultTag.
 */
package app.billing5

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.TextHolder
import analytics.Analytics
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing4.BillingSummary
import app.callbacks2.EnabledChecker
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import callback.ResultCallback
import result.ApiResult
import app.prelogin.PreLoginBillReviewItem
import app.success.PaymentConfirmationFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import viewmodel.BaseViewModel
import actions.SwitchingObserver
import billing2.BillingViewModel
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.util.ArrayList

/**
 * Hosts the payment steps as child fragments in R.id.fragmentContainer. It also serves as the
 * lifecycle, review-callback and enabled-check target for the other classes in this flow.
 */
class PreLoginPayBillFragment : BasePickerFragment(), LifecycleCallbacks,
    ReviewPreLoginBillDetailsFragment.ReviewPayBillCallback, EnabledChecker {

    /**
     * Set only in onRefresh. onReset and showPaymentConfirmation read it, so onRefresh must run
     * first or the lateinit access throws.
     */
    private lateinit var viewModel: BillingViewModel
    /**
     * Null until the step-one child hands back a BillingSummary through ValueHolder.getData().
     */
    private var bill=null as BillingSummary?
    private var totalAmount = 0.0
    /**
     * The bill amount without any convenience fee. This is the amount sent in the payment request.
     */
    private var billAmount = 0.0
    /**
     * Exposed as a plain field to Java callers. -1 means no step is shown yet. The first
     * onFinished call from onViewCreated moves it to 0.
     */
    @JvmField
    var stepIndex = -1
    private var selectedIndex = -1

    override fun onStarted() {
        // Picks up whatever the step-one child currently holds, so the amounts below use its
        // latest data.
        val step1 = childFragmentManager?.findFragmentByTag("PreLoginPayBillStepOne")
        if (step1 is ValueHolder<*>) {
            // The cast throws ClassCastException if the child holds a value that is not a
            // BillingSummary.
            bill = step1.getData() as BillingSummary?
        }

        calculateAmounts()
        // After refreshing the bill and amounts, moves the flow one step back.
        goBack()
    }

    override fun goBack() {
        // Decremented before checking the back stack, so stepIndex also drops when the flow is
        // left through navigateBack.
        stepIndex--

        if (childFragmentManager!!.getBackStackEntryCount() > 0) {
            // Popping removes the child added by the last forward step. Example: at review (2),
            // goBack sets 1 and pops the review child, leaving payment options visible.
            childFragmentManager!!.popBackStack()
            updateStepper()
            return
        }

        // No child entries are left to pop, so the whole screen is left instead.
        navigateBack()
    }

    override fun onFinished() {
        // Raised before the switch, so the first call from onViewCreated (-1 to 0) shows step one.
        stepIndex++

        val step1Fragment = childFragmentManager?.findFragmentByTag("PreLoginPayBillStepOne")
        if (step1Fragment is ValueHolder<*>) {
            bill = step1Fragment.getData() as BillingSummary?
        }

        calculateAmounts()

        val fragment: Fragment

        // Each value builds one child. An index outside 0..2 adds no child but still updates the
        // stepper.
        when (stepIndex) {
            0 -> {
                fragment = PreLoginPaymentStepOneFragment()
                fragment.setArguments(Bundle())
                // Step one goes through showFragment under the tag that onStarted and onFinished
                // look up to read the bill.
                CommonHelper.helper.showFragment(
                    childFragmentManager!!,
                    fragment,
                    "PreLoginPayBillStepOne"
                )
            }
            1 -> {
                fragment = PaymentOptionsFragment()
                fragment.setArguments(Bundle())
                // Steps two and three go through addFragment with both flags true. The back-stack
                // count that goBack checks comes from these calls.
                CommonHelper.helper.addFragment(
                    childFragmentManager!!,
                    R.id.fragmentContainer,
                    fragment,
                    "PreLoginPaymentsStepTwo",
                    true,
                    true
                )
            }
            2 -> {
                val logTag1: String = "PreLoginBillReviewDetailsFragment"

                // Rows built with 2 carry only a label and empty strings. Rows built with 1 carry
                // an icon string, a label and a value. Together they form the contact, amount and
                // payment-mode sections of the review.
                val list = ArrayList<PreLoginBillReviewItem>()

                list.add(
                    PreLoginBillReviewItem(
                        2,
                        "",
                        CommonHelper.helper.getString2(R.string.ML_SrvcRqust_div_ContactInfo),
                        ""
                    )
                )

                list.add(
                    PreLoginBillReviewItem(
                        1,
                        getString(R.string.scm_my_account),
                        CommonHelper.helper.getString2(R.string.ML_SrvcRqust_txtbx_Contact),
                        bill?.paymentSummary!!.mobilePhone
                    )
                )

                list.add(
                    PreLoginBillReviewItem(
                        1,
                        getString(R.string.scm_my_account),
                        CommonHelper.helper.getString2(R.string.ML_MYACCOUNT_Txt_EmailId),
                        bill?.paymentSummary!!.emailId
                    )
                )

                list.add(
                    PreLoginBillReviewItem(
                        2,
                        "",
                        CommonHelper.helper.getString2(R.string.ML_Pay_Amt),
                        ""
                    )
                )

                val currentBill: BillingSummary? = bill
                val helper = CommonHelper.helper
                if (currentBill != null) {
                    list.add(
                        PreLoginBillReviewItem(
                            1,
                            getString(R.string.scm_dollar),
                            "Bill Amount (" + helper.getRupeeSymbol() + ")",
                            AppUtils.formatDouble(currentBill.amount!!, 2)
                        )
                    )
                }

                // The fee row appears only when isCfee is exactly the string "true". An unparsable
                // fee is shown as 0.0.
                if (bill?.billingBreakdown?.isCfee == "true") {
                    list.add(
                        PreLoginBillReviewItem(
                            1,
                            getString(R.string.scm_calendar),
                            CommonHelper.helper.getString2(R.string.ML_BILLING_Lbl_TransactionFee)
                                .toString() + " (" + CommonHelper.helper.getRupeeSymbol() + ")",
                            AppUtils.formatDouble(
                                AppUtils.parseDoubleOrDefault(
                                    bill?.billingBreakdown!!.convenienceFee,
                                    0.0
                                ), 2
                            )
                        )
                    )
                }

                list.add(
                    PreLoginBillReviewItem(
                        1,
                        getString(R.string.scm_dollar),
                        CommonHelper.helper.getString2(R.string.ML_MakeOTP_txt_AmtCharged)
                            .toString() + " (" + CommonHelper.helper.getRupeeSymbol() + ")",
                        NumberFormatUtil.format(totalAmount, 2).toString()
                    )
                )

                list.add(
                    PreLoginBillReviewItem(
                        2,
                        "",
                        CommonHelper.helper.getString2(R.string.ML_MYACCOUNT_Lbl_PaymentMode),
                        ""
                    )
                )

                val paymentModeItem: PreLoginBillReviewItem
                // A cardBrand of "0" shows the bank name. Any other value, null included, shows
                // the card brand. Both forms join the name with bankBranchNumber using "-".
                if (bill?.serviceAccount?.cardBrand == "0") {
                    paymentModeItem = PreLoginBillReviewItem(
                        1,
                        getString(R.string.scm_payment_method_bank),
                        CommonHelper.helper.getString2(R.string.ML_Payment_Mode),
                        bill?.serviceAccount?.bankName?.trim() + "-" + bill?.serviceAccount?.bankBranchNumber
                    )
                    list.add(paymentModeItem)
                } else {
                    paymentModeItem = PreLoginBillReviewItem(
                        1,
                        getString(R.string.scm_payment_method_bank),
                        CommonHelper.helper.getString2(R.string.ML_Payment_Mode),
                        bill?.serviceAccount?.cardBrand?.trim() + "-" + bill?.serviceAccount?.bankBranchNumber
                    )
                    list.add(paymentModeItem)
                }

                // Passes the built rows and the current bill to the review child.
                fragment = ReviewPreLoginBillDetailsFragment.newInstance(list, bill)
                helper.addFragment(
                    childFragmentManager!!,
                    R.id.fragmentContainer,
                    fragment,
                    logTag1,
                    true,
                    true
                )
            }
        }

        updateStepper()
    }

    private fun calculateAmounts() {
        // Example: amount 500.0 with isCfee "true" and convenienceFee "12.5" gives totalAmount
        // 512.5 and billAmount 500.0. An unparsable fee counts as 0.0, giving 500.0. In this
        // branch a null amount throws on !!.
        if (bill?.billingBreakdown?.isCfee == "true") {
            totalAmount =
                bill?.amount!! + AppUtils.parseDoubleOrDefault(
                    bill?.billingBreakdown?.convenienceFee,
                    0.0
                )
            billAmount = bill?.amount!!
        } else {
            // Without the fee flag, a null amount leaves both totals at their previous values (0.0
            // at first).
            if (bill?.amount != null) {
                totalAmount = bill?.amount!!
                billAmount = bill?.amount!!
            }
        }
    }

    private fun updateStepper() {
        // view is null before onCreateView or after the view is destroyed. The stepper is then
        // left untouched.
        val root = view
        val stepper = root?.findViewById<SCMStepper>(R.id.stepper)
        if (stepper != null) {
            // The stepper counts from 1 while stepIndex counts from 0. Step 0 becomes state 1 and
            // review becomes state 3.
            val state = stepIndex + 1
            val converted = SCMStepper.toStateNumber(state)
            stepper.setCurrentStateNumber(converted)
        }
    }

    override fun onReset() {
        // Each observer gets this fragment and a number (23, 28 or 25). Registering with this
        // fragment as owner ties each observer to its lifecycle.
        viewModel.billPaymentResult.observe(this, ResultObserver(this, 23))
        viewModel.paymentToken.observe(this, SwitchingObserver(this, 28))
        val baseViewModel: BaseViewModel = viewModel
        baseViewModel.liveData.observe(this, FragmentObserver(this, 25))
    }

    override fun onRefresh() {
        viewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pay_bill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Three states, matching the three branches in onFinished.
        val stepCount = SCMStepper.StepNumber.THREE


        ThemeUtils.setupStepperAlt(view, stepCount, childFragmentManager!!)
        val layStepperContainer = view.findViewById<LinearLayout>(R.id.layStepperContainer)
        val backgroundActivity = requireActivity()
        val backgroundValue = TypedValue()
        backgroundActivity.theme.resolveAttribute(R.attr.uiBackgroundGrey, backgroundValue, true)
        // Types 28..31 are the color types of TypedValue
        val backgroundColor = if (backgroundValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && backgroundValue.type <= TypedValue.TYPE_LAST_COLOR_INT) backgroundValue.data else -1
        layStepperContainer.setBackgroundColor(backgroundColor)
        val txtStepperTitle = view.findViewById<SCMTextView>(R.id.txt_stepper_title)

        val textActivity = requireActivity()
        val textValue = TypedValue()
        textActivity.theme.resolveAttribute(R.attr.scmStepperTextColor, textValue, true)
        val textColor = if (textValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && textValue.type <= TypedValue.TYPE_LAST_COLOR_INT) textValue.data else -1
        txtStepperTitle.setTextColor(textColor)
        // Shows step one once the stepper and its colors are set up.
        onFinished()
    }

    override fun isEnabled(): Boolean {
        // Past step one, handles the request by stepping back and returns true. At step one or
        // earlier it returns false and leaves handling to the caller.
        if (stepIndex > 0) {
            goBack()
            return true
        }
        return false
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(getLabelText(R.string.ML_Payment_Details))
    }

    override fun onNextClicked() {
        // Recomputed first so the submitted amount reflects the bill as it stands now.
        calculateAmounts()
        showPaymentConfirmation()
    }

    private fun showPaymentConfirmation() {
        val paymentSummary = bill?.paymentSummary!!
        val serviceAccountData = bill?.serviceAccount
        // Sends billAmount, not totalAmount. The fee goes as its own convenienceFee argument.
        val amount = billAmount.toString()
        val transactionId = bill?.accountNumber.toString()
        // Timestamp pattern with milliseconds and a numeric zone offset.
        val today = DateUtils.instance.formatNowUtc("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        viewModel.submitPreLoginPayment(paymentSummary, serviceAccountData, amount, transactionId, today, bill?.billingBreakdown!!.convenienceFee)
        // The dialog is stored in the static instance before being shown, so other code can reach
        // it through that field.
        PaymentConfirmationFragment.instance = PaymentConfirmationFragment()
        PaymentConfirmationFragment.instance.show(childFragmentManager!!, "PaymentConfirmationDialogFragment")
    }

    override fun onCancelClicked() {
        goBack()
    }

    fun handleResultTag(tag: String?) {
        // "PRE_LOGIN_PAYMENTS" repeats the payment submission. "GET_AUTHTOKEN_TAG" shows the
        // loader and requests a payment token. Any other tag, or null, does nothing.
        if (tag == "PRE_LOGIN_PAYMENTS") {
            showPaymentConfirmation()
        } else if (tag == "GET_AUTHTOKEN_TAG") {
            showLoader()
            viewModel.fetchPaymentToken()
        }
    }

    /**
     * An action callback with no effect, for dialogs that need a listener but no response.
     */
    internal class NoOpListener : ActionCallback {
        override fun onAction() {
        }
    }

    internal class ResultTagListener(
        private val fragment: PreLoginPayBillFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        /**
         * Retrying replays whichever call the failed response was tagged with.
         */
        override fun onRetry() {
            fragment.handleResultTag(response.tag)
        }
    }

    internal class ExitDialogListener(private val fragment: PreLoginPayBillFragment) :
        ActionCallback {
        /**
         * Tracks event 6 and then finishes the host activity, if the fragment is still attached to
         * one.
         */
        override fun onAction() {
            Analytics.instance.track(6)
            fragment.getActivity()?.finish()
        }
    }

    internal class ApiResultListener(private val fragment: PreLoginPayBillFragment) :
        ResultCallback {
        override fun onResult(tag: String?, result: ApiResult<out Any>) {
            // The loader is hidden for every result, including failures and other tags.
            fragment.hideLoader()
            // Only a successful "USERLOGIN_GETID" result continues. Its data must be a TextHolder
            // or the cast throws.
            if (result is ApiResult.Success<*> && tag == "USERLOGIN_GETID") {
                val response = result.data
                val holder = response as TextHolder

                SharedUser.savePreLoginToken(holder)
                // After the token is saved, the call recorded in BasePickerFragment.cachedTag is
                // replayed through handleResultTag.
                fragment.handleResultTag(BasePickerFragment.cachedTag)
            }
        }
    }

    companion object {

    }
}
