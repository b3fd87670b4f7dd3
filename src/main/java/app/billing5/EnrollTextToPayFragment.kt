/*
 * Runs a step-by-step enrollment inside a child fragment container. onViewCreated places
 * PaymentDetailsFragment as the first step. onFinished copies data from the current step into
 * enrollData and pushes a ReviewDetailsFragment built from buildReviewItems. onNextClicked then
 * shows a success screen that closes the activity. Backward moves from onStarted, onCancelClicked
 * and isEnabled go through goToPreviousStep, which pops the child back stack, hands enrollData to
 * the restored step and finishes the activity when nothing is left to pop. stepNumber and
 * currentFragment feed updateStepper, which redraws the step title and stepper.
 */
package app.billing5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.AppConfig
import app.address.UtilityQuery
import app.attachment.ReviewDetailsFragment
import app.base2.BasePickerFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.model.ActionCallback
import logging.ErrorLogger
import app.model2.AppUtils
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.viewmodel.EnrollViewModel
import app.callbacks2.EnabledChecker
import app.callbacks2.LabelProvider as IPageTitle
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMStepper
import com.pelnelio.scm.application.widget.SCMTextView
import app.billing4.AccountHolder
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class EnrollTextToPayFragment : BasePickerFragment(),
    LifecycleCallbacks,
    ReviewDetailsFragment.ReviewCallback,
    EnabledChecker {


    /**
     * Starts at 1. onFinished increments it, and goToPreviousStep decrements it only when a back
     * stack entry exists.
     */
    private var stepNumber: Int = 1
    /**
     * Set when a step is added; updateStepper reads its label from it.
     */
    private var currentFragment: BasePickerFragment? = null
    /**
     * Copies the current step's data into enrollData before going back, so edits made on this step
     * reach the previous one.
     */
    override fun onStarted() {

        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)

        if (fragment is ValueHolder<*>) {

            enrollData = fragment.data as AccountHolder?
        }

        goToPreviousStep()
    }

    /**
     * Captures the entered data before advancing, so the review rows built next reflect it.
     */
    override fun onFinished() {


        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is ValueHolder<*>) {
            enrollData = fragment.data as AccountHolder?
        }

        stepNumber++

        val list = buildReviewItems()


        val reviewFragment = ReviewDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("com.pelnelio.scm.REVIEW_TYPE", "ENROLL_TEXT_TO_PAY")
                // The review rows travel to ReviewDetailsFragment as a JSON string in its
                // arguments.
                putString("com.pelnelio.scm.REVIEW_ITEMS", ReviewItem.Companion.toJsonString(list))
            }
        }

        CommonHelper.addFragment(
            childFragmentManager,
            R.id.fragmentContainer,
            reviewFragment,
            "ReviewDetailsFragment",
            true,
            true
        )

        currentFragment = reviewFragment

        updateStepper()
    }
    /**
     * Stays null until a step's data is captured; buildReviewItems then falls back to empty
     * strings.
     */
    private var enrollData: AccountHolder? = null
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Builds three rows from enrollData: the phone from note masked by
     * ThemeUtils.formatMaskedText, the bank branch number and the auto-pay date from label, each
     * empty when missing. The same list is used for the review step and the success screen.
     */
    fun buildReviewItems(): ArrayList<ReviewItem> {

        return ArrayList(listOf(
            ReviewItem(
                getString(R.string.scm_phone),
                "Mobile Phone Number",
                ThemeUtils.formatMaskedText(enrollData?.note?:"")
            ),
            ReviewItem(
                getString(R.string.scm_payment_method_bank),
                AppUtils.getLocalizedString(R.string.ML_ACCOUNT_Txt_PaymentMethods),
                enrollData?.account?.bankBranchNumber?:""
            ),
            ReviewItem(
                getString(R.string.scm_calendar),
                "Auto Pay Date",
                enrollData?.label ?: ""
            )
        ))
    }

    companion object

    /**
     * For example, on the review step stepNumber is 2 with one back stack entry; popping makes it
     * 1, redraws the stepper and gives the restored step enrollData. With no entries, the activity
     * is finished instead.
     */
    fun goToPreviousStep() {
        if (childFragmentManager.backStackEntryCount > 0) {
            stepNumber--
            childFragmentManager.popBackStackImmediate()
            updateStepper()

            val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (fragment is ValueHolder<*>) {
                (fragment as ValueHolder<Any?>).setData(enrollData)
            }
        } else {
            activity?.finish()
        }
    }
    /**
     * The title becomes "Step N: label" only when currentFragment supplies a label; the stepper
     * state is always set from stepNumber.
     */
    fun updateStepper() {
        if (currentFragment is IPageTitle) {
            val view = findViewCached(R.id.txt_stepper_title) as SCMTextView?
            if (view != null) {
                val v=view as? SCMTextView
                v?.text = "Step $stepNumber: ${(currentFragment as IPageTitle).getLabel()}"
            }
        }

        val view=findViewCached(R.id.stepper) as SCMStepper?
        view?.setCurrentStateNumber(SCMStepper.toStateNumber(stepNumber))
    }

    /**
     * Does nothing when detached, i.e. context is null; the success screen's action finishes the
     * activity.
     */
    override fun onNextClicked() {
        if (context != null) {

            val successBundle = SuccessArgsBuilder().apply {
                this.reviewItems = buildReviewItems()
                this.transactionId = "Confirmation#: 0000888"
                this.transactionStatusLabel = "Success!"
                this.transactionMessage = "Thank you! You have successfully enrolled in Text to Pay"
            }.toBundle()

            SuccessFragment.show(
                fragmentManager, successBundle,
                object : ActionCallback {
                    override fun onAction() {
                        activity?.finish()
                    }
                }, null
            )
        }
    }

    /**
     * The label is read on the main thread before any background work starts.
     */
    override fun onTermsClicked() {
        val termsLabel = AppUtils.getLocalizedString(R.string.ML_CONNECTME_Lbl_Terms)
        val utilityId = SharedUser.getSelectedUtilityId()
        val executor = Executors.newSingleThreadExecutor()
        // The query runs on a separate thread; its result is read on that executor and handed
        // back to the main thread.
        val future = executor.submit(
            UtilityQuery(
                utilityId,
                1
            )
        )
        // The executor has a single thread, so this task starts only after the UtilityQuery task
        // has finished; on interruption or failure, config stays null and termsOpen gets an empty
        // URL.
        executor.execute {
            var config: AppConfig? = null
            try {
                config = future.get() as AppConfig?
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            activity?.runOnUiThread {
                // isAdded guards against opening the browser after the fragment was detached while
                // the query ran.
                if (isAdded) termsOpen(config, termsLabel)
            }
        }
        // shutdown accepts no new tasks but lets both queued tasks finish, after which the thread
        // ends.
        executor.shutdown()
    }

    private fun termsOpen(config: AppConfig?, termsLabel: String) {
        // A null config, or one without privacyPolicy, makes the launcher open an empty URL.
        val policyUrl = config?.privacyPolicy ?: ""
        SCMBrowserActivity.SCMBrowserLauncher.launch(
            requireContext(),
            policyUrl,
            termsLabel,
            false, false, false, null, null, null, 1016
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        ThemeUtils.setupStepper(view, SCMStepper.StateNumber.TWO, childFragmentManager)


        val firstFragment = PaymentDetailsFragment().apply {
            arguments = Bundle()
        }
        CommonHelper.addFragment(
            childFragmentManager,
            R.id.fragmentContainer,
            firstFragment,
            "EnrollAutoPayStepOneFragment",
            false,
            false
        )
        // currentFragment is set before updateStepper, so the first title can come from this step.
        currentFragment = firstFragment

        updateStepper()
    }

    /**
     * Past the first step this moves back one step itself and returns true; on step 1 it returns
     * false and does nothing.
     */
    override fun isEnabled(): Boolean {
        if (stepNumber > 1) {
            goToPreviousStep()
            return true
        }
        return false
    }

    /**
     * Misses are not cached, so a lookup made before the view exists is tried again later.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    override fun onRefresh() {
        ViewModelProvider(this).get(EnrollViewModel::class.java)
    }

    override fun onCancelClicked() {
        // From the first step, with nothing to pop, this finishes the activity.
        goToPreviousStep()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_enroll,
            container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so that a recreated layout does not get views from the old one.
        clearViewCache()
    }

    override fun getHeaderConfig(): ToolbarConfig? = buildToolbarHeader("Enroll in Text to Pay")

    override fun onReset() {
    }
}
