/*
 * Runs a three-step payment plan enrolment inside one child fragment container: an entry step, a
 * review of the instalment schedule, and a payment method step. A single plan response object
 * travels between steps. Before each move the current child's data is read back into
 * paymentPlanData, and after the move the value is pushed into the new child through
 * refreshChildDataHolder. stepCount tracks the visible step and drives the stepper's title,
 * subtitle and indicator in updateStepper, so transitions set stepCount before calling it. Moving
 * forward adds child fragments; moving back pops the child back stack, or calls goBack when the
 * stack is empty.
 */
package app.billing5

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.PaymentPlanViewModel
import app.account.AppConfig
import app.currency.CurrencySymbols
import logging.ErrorLogger
import app.model2.LabelUtils
import app.address.UtilityQuery
import app.attachment.ReviewPaymentPlanDetailsFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ThemeUtils
import app.callbacks2.ValueHolder as DataCallback
import app.callbacks2.EnabledChecker
import app.callbacks2.LabelProvider as IPageTitle
import app.callbacks2.LifecycleCallbacks
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.scm.application.widget.SCMTextView
import app.billing4.PaymentPlanResponse as PaymentPlanDataInternal
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class EnrollPaymentPlanFragment : BasePickerFragment(), LifecycleCallbacks,
    ReviewPaymentPlanDetailsFragment.ReviewCallback, EnabledChecker {

    /**
     * Shared plan state. It is null until a child step supplies it, and it is replaced with
     * whatever the container's current DataCallback child reports on each move.
     */
    var paymentPlanData: PaymentPlanDataInternal? = null
    /**
     * 1-based number of the visible step. onStarted increments it before choosing a fragment, and
     * goToPreviousStep decrements it when it pops.
     */
    var stepCount = 1
    /**
     * The step fragment last shown, used for the stepper title and as a second target for plan
     * data. After a pop it becomes null if the restored child is not a BasePickerFragment.
     */
    var currentStep: BasePickerFragment? = null
    /**
     * Views looked up by id through findStepView. It is cleared in onDestroyView and
     * clearViewCache so that lookups after the view is recreated do not return views from the old
     * hierarchy.
     */
    val viewCache = mutableMapOf<Int, View?>()

    override fun onFinished() {
        // Reads the child's data before popping so that changes made in the step being left
        // survive the move back.
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is DataCallback<*>) {
            paymentPlanData = fragment.data as PaymentPlanDataInternal?
        }
        goToPreviousStep()
    }

    /**
     * Pushes paymentPlanData into the fragment in the container and into currentStep; when both
     * are the same fragment it receives the value twice. The unchecked casts assume every
     * DataCallback child holds this plan type.
     */
    @Suppress("UNCHECKED_CAST")
    fun refreshChildDataHolder() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is DataCallback<*>) {
            (fragment as DataCallback<PaymentPlanDataInternal?>).setData(paymentPlanData)
        }
        val step = currentStep
        if (step is DataCallback<*>) {
            (step as DataCallback<PaymentPlanDataInternal?>).setData(paymentPlanData)
        }
    }

    override fun onStarted() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is DataCallback<*>) {
            paymentPlanData = fragment.data as PaymentPlanDataInternal?
        }
        // Incremented before the when, so from step 1 the next call shows the review (2) and then
        // the payment method (3). Branch 1 runs only if stepCount was 0, and counts above 3 add no
        // fragment but still refresh the data and stepper.
        stepCount++
        when (stepCount) {
            1 -> {
                showEnrollStep()
            }
            2 -> {
                val scheduleCount = if (paymentPlanData?.plan != null) paymentPlanData!!.plan!!.schedules.size else 0
                val items = ArrayList<ReviewItem>(scheduleCount)
                val data = paymentPlanData
                if (data?.plan != null) {
                    data.plan!!.schedules.forEachIndexed { index, schedule ->
                        val paymentMethod = getString(R.string.scm_payment_method_bank)
                        val label = "Instalment ${index + 1}"
                        // The configured symbol is used only when it matches the rupee sign
                        val currency = if (CurrencySymbols.getSymbol().equals("₹", false)) CurrencySymbols.getSymbol()!! else "₹"
                        // Example: an instalment amount of 1200 becomes "₹1200 due on " followed
                        // by the schedule date converted from yyyy-MM-dd to dd/MM/yyyy.
                        val amount = String.format(
                            "%s%s due on %s",
                            currency,
                            schedule.installmentAmount,
                            DateUtils.instance.convertDateFormat(schedule.date, "yyyy-MM-dd", "dd/MM/yyyy", false)
                        )
                        items.add(ReviewItem(paymentMethod, label, amount))
                    }
                }
                val msg = paymentPlanData?.message ?: ""
                val reviewFragment = ReviewPaymentPlanDetailsFragment()
                val bundle = Bundle().apply {
                    // The review fragment receives its rows as a JSON string and the plan message
                    // under the amount key; a missing message is sent as an empty string.
                    putString("com.pelnelio.scm.REVIEW_ITEMS", ReviewItem.Companion.toJsonString(items))
                    putString("com.pelnelio.scm.KEY_AMOUNT", msg)
                }
                reviewFragment.arguments = bundle
                CommonHelper.helper.addFragment(
                    childFragmentManager, R.id.fragmentContainer,
                    reviewFragment, "ReviewPaymentPlanDetailsFragment", true, true
                )
                currentStep = reviewFragment
            }
            3 -> {
                val step3 = EnrollPaymentMethodFragment()
                step3.arguments = Bundle()
                CommonHelper.helper.addFragment(
                    childFragmentManager, R.id.fragmentContainer,
                    step3, "ReviewPaymentPlanDetailsFragment", true, true
                )
                currentStep = step3
            }
        }
        refreshChildDataHolder()
        updateStepper()
    }

    fun showEnrollStep() {
        val step1 = PaymentPlanStepOneFragment()
        step1.arguments = Bundle()
        CommonHelper.helper.addFragment(
            childFragmentManager, R.id.fragmentContainer,
            step1, "EnrollPaymentPlanStepOneFragment", false, false
        )
        currentStep = step1
        updateStepper()
    }

    fun goToPreviousStep() {
        // A positive count means a step was added above the first. The pop is immediate so that
        // findFragmentById below already sees the restored step, and only then are the stepper and
        // the child's data refreshed.
        if (childFragmentManager.backStackEntryCount > 0) {
            stepCount--
            childFragmentManager.popBackStackImmediate()
            currentStep = childFragmentManager.findFragmentById(R.id.fragmentContainer) as? BasePickerFragment
            updateStepper()
            refreshChildDataHolder()
        } else {
            goBack()
        }
    }

    fun updateStepper() {
        val container = findStepView(R.id.layStepperContainer) as LinearLayout
        // -0x1 is the colour int 0xFFFFFFFF, opaque white.
        container.setBackgroundColor(-0x1)

        val step = currentStep
        if (step is IPageTitle) {
            val title = findStepView(R.id.txt_stepper_title) as SCMTextView?
            title?.text = "Step $stepCount: ${step.getLabel()}"
        }

        val subtitle = findStepView(R.id.txt_stepper_subtitle) as SCMTextView?
        subtitle?.let {
            it.text = when (stepCount) {
                1 -> "Complete the details below so we can set up a payment plan that suits your needs."
                2 -> "We\u2019ve worked out your payment plan schedule. Review the amounts below and don\u2019t forget to add the instalment dates (and reminders) to your calendar."
                3 -> {
                    val fullText = "Paying by direct debit saves time and hassle. Payments are taken from the bank account or credit card you nominate on the instalment dates outlined in your plan details. You can also choose to pay manually online."
                    val spannable = SpannableString(fullText)
                    try {
                        // The link runs from the start of "pay manually online." to a fixed end
                        // index of 213. If setSpan throws, the trace is printed and the subtitle
                        // still shows the full text without a link.
                        val start = fullText.indexOf("pay manually online.")
                        spannable.setSpan(PayBillLinkSpan(this), start, 213, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (findStepView(R.id.txt_stepper_subtitle) as SCMTextView).movementMethod = LinkMovementMethod.getInstance()
                    spannable
                }
                else -> ""
            }
        }

        val subView = findStepView(R.id.txt_stepper_subtitle) as SCMTextView?
        subView?.let { AppUtils.showView(it) }

        val stepper = findStepView(R.id.stepper) as SCMStepper?
        stepper?.setCurrentStateNumber(SCMStepper.getStateNumber(stepCount))
    }

    override fun onTermsClicked() {
        val title = LabelUtils.getResourceText(R.string.ML_CONNECTME_Lbl_Terms)
        val selectedUid = SharedUser.getSelectedUtilityId()
        // A single-thread executor runs tasks in submission order, so the reading task below
        // starts only after the query task has finished, and future.get does not block on work
        // queued behind it.
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(UtilityQuery(selectedUid, 1))
        // The query's result is read on that executor and the browser opened on the main thread;
        // on interrupt or failure the error is logged and the URL falls back to empty.
        service.execute {
            val config = try {
                future.get() as AppConfig?
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                null
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                null
            }
            val url = config?.privacyPolicy ?: ""
            activity?.runOnUiThread {
                // isAdded is checked because the fragment may have been detached while the query
                // ran, and requireContext would then throw.
                if (isAdded) SCMBrowserActivity.SCMBrowserLauncher.launch(requireContext(), url, title, false, false, false, null, null, null, 1016)
            }
        }
        // shutdown blocks new submissions but lets both queued tasks finish, so the worker thread
        // ends after the launch has been posted to the main thread.
        service.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeUtils.setupStepper(view, SCMStepper.StepNumber.THREE, childFragmentManager)
        showEnrollStep()
    }

    override fun isEnabled(): Boolean {
        // Past the first step it steps back and reports true. On step 1 it returns false and
        // leaves the fragment as it is.
        return if (stepCount > 1) {
            goToPreviousStep()
            true
        } else {
            false
        }
    }

    fun findStepView(id: Int): View? {
        // A null lookup is not cached, so a view that is missing now is looked up again on the
        // next call.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onRefresh() {
        val viewModel = ViewModelProvider(this).get(PaymentPlanViewModel::class.java)
    }

    override fun onNextClicked() {
        onStarted()
    }

    override fun onCancelClicked() {
        goToPreviousStep()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enroll, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader("Payment Plan")
    }

    override fun onReset() {}

    companion object {
    }
}
