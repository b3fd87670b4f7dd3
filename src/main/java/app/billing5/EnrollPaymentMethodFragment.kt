/*
 * Shows the payment-method summary step of a payment plan enrollment, with rows for payment
 * method, energy type, account number and supply address. Public fields hold the step's state:
 * setData stores the incoming step response, and paymentMode, isManualPayOnly and
 * directDebitOptions decide which payment method populateViews shows. onRefresh creates the view
 * model and onReset subscribes observers to its results, so onRefresh must run before onReset or
 * anything else that reads viewModel. A result for request 1999 triggers a new direct debit lookup
 * through the view model's billing API.
 */
package app.billing5

import app.usage3.ClickDispatcher
import app.address.ServiceAddressHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.evcharging.ResultObserver
import app.model2.LabelUtils as ControlLabels
import app.model.ActionCallback
import payment.PaymentMethodDetails
import app.billing4.AccountDetails
import app.billing4.PaymentItemList
import app.billing4.PaymentPlanResponse
import app.account2.ClickDispatcher as UsageClickDispatcher
import app.billing5.ViewClickListener as BillingClickDispatcher
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import billing2.PaymentPlanViewModel

/**
 * Supplies the step label through LabelProvider and keeps the step's response object through
 * ValueHolder.
 */
class EnrollPaymentMethodFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?> {

    @JvmField val errorMessage = "We're facing some issues, please try later"
    /**
     * Set only in onRefresh; reading it earlier, as onReset or onActivityResult do, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentPlanViewModel

    companion object {
        const val DEFAULT_POSITION = 0
    }

    // Views already looked up in the inflated layout, keyed by view id
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Null until onAttach runs.
     */
    private var callbacks: LifecycleCallbacks? = null
    @JvmField var enrollmentInfo: PaymentItemList? = null
    @JvmField var stepData: PaymentPlanResponse? = null
    @JvmField val directDebitOptions = ArrayList<PaymentMethodDetails>()
    @JvmField val bankAccounts = ArrayList<AccountDetails>()
    @JvmField var hasBankAccounts = false
    @JvmField var selectedDebitOption: PaymentMethodDetails? = null
    @JvmField var selectedAccount: AccountDetails? = null
    /**
     * Compared case-insensitively in populateViews; any value other than "manual" shows Direct
     * Debit.
     */
    @JvmField var paymentMode = "MANUAL"
    @JvmField var isManualPayOnly = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = getPageCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewCached<SCMButton>(R.id.btnNext)?.setOnClickListener(ClickDispatcher(this, 14))
        findViewCached<SCMButton>(R.id.btnCancel)?.setOnClickListener(BillingClickDispatcher(this, 8))
        findViewCached<SCMTextView>(R.id.txtEdit)?.setOnClickListener(UsageClickDispatcher(this, 9))
        populateViews()
    }

    override fun setData(data: Any?) {
        // Accepts null, but any value that is not a PaymentPlanResponse throws ClassCastException
        // at this cast.
        stepData = data as PaymentPlanResponse?
    }

    override fun getData(): Any? {
        return stepData
    }

    override fun onRefresh() {
        // ViewModelProvider scoped to this fragment returns the same instance on repeat calls for
        // as long as the fragment's store exists.
        viewModel = ViewModelProvider(this).get(PaymentPlanViewModel::class.java)
    }

    override fun onReset() {
        // Every observer is tied to this fragment's lifecycle, so results arrive only while it is
        // at least started.
        viewModel.savePaymentPlanResult.observe(
            this,
            ReviewDataObserver(this, 0)
        )
        viewModel.updatePaymentMethodResult.observe(
            this,
            MessageObserver(this, 0)
        )
        viewModel.directDebitData.observe(this, ResultObserver(this, 23))
        viewModel.paymentMethodData.observe(
            this,
            ReviewDataObserver(this, 1)
        )
        viewModel.errorData.observe(
            this,
            MessageObserver(this, 1)
        )
    }

    /**
     * Marks the host activity's result as OK and closes it; requireActivity throws if the fragment
     * is detached when the action fires.
     */
    class ActivityFinishListener(val fragment: EnrollPaymentMethodFragment) : ActionCallback {
        override fun onAction() {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
    }

    /**
     * Payment method text, e.g. "manual" with isManualPayOnly false and two direct debit options
     * gives "Direct Debit", with no options it gives "Manual Pay", and any non-manual mode gives
     * "Direct Debit" regardless.
     */
    fun populateViews() {
        findViewCached<SCMButton>(R.id.btnCancel)?.text = "Back"
        findViewCached<SCMButton>(R.id.btnNext)?.text = "Next"

        if (paymentMode.equals("MANUAL", true)) {
            if (isManualPayOnly) {
                bindRowTexts(
                    findViewCached<View>(R.id.layPaymentMethod)!!,
                    "Payment Method",
                    "Manual Pay"
                )
            } else if (directDebitOptions.isNotEmpty()) {
                bindRowTexts(
                    findViewCached<View>(R.id.layPaymentMethod)!!,
                    "Payment Method",
                    "Direct Debit"
                )
            } else {
                bindRowTexts(
                    findViewCached<View>(R.id.layPaymentMethod)!!,
                    "Payment Method",
                    "Manual Pay"
                )
            }
        } else {
            bindRowTexts(
                findViewCached<View>(R.id.layPaymentMethod)!!,
                "Payment Method",
                "Direct Debit"
            )
        }

        val account = ServiceAddressHelper.getSelectedAddress()
        // The account rows are filled only when a selected address exists; otherwise they keep
        // whatever the layout holds.
        account?.let { ai ->
            val utilityType = if ((ai.getMeterType()).equals(
                    "E",
                    true
                )
            ) ControlLabels.getControlLabel("ML_Compare_Spending_Seg_Title_Power") else ControlLabels.getControlLabel(
                "ML_WU_li_Gas"
            )
            bindRowTexts(
                findViewCached<View>(R.id.layUtility)!!,
                "Energy type",
                utilityType
            )
            bindRowTexts(
                findViewCached<View>(R.id.layAccountNumber)!!,
                "Brightway Account Number",
                ai.getUtilityAccountNumber()
            )
            // Shown as address, account number and energy type, e.g. "12 Main St (1001/Power)".
            bindRowTexts(
                findViewCached<View>(R.id.layServiceAddress)!!,
                "Supply Address",
                "${ai.getAddressDetails()} (${ai.getUtilityAccountNumber()}/$utilityType)"
            )
            val txtEdit = findViewCached<SCMTextView>(R.id.txtEdit)!!
            val content = SpannableString(txtEdit.text.toString())
            // The underline spans the whole edit text, from 0 to its length.
            content.setSpan(UnderlineSpan(), 0, txtEdit.text.toString().length, 0)
            txtEdit.text = content
            // The active direct debit row is hidden whenever an address is present.
            findViewCached<LinearLayout>(R.id.layDirectDebitActive)?.let { AppUtils.setGone(it) }
        }
    }

    fun showSuccessMessage() {
        ScmAlertDialog.showAlert(
            "Your payment method has been successfully updated",
            requireActivity()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1999 finished with RESULT_OK: load the direct debit details again
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK) {
            showLoader()
            val apiService = viewModel.billingApi
            val params = HashMap<String, String>()
            params["LanguageCode"] = CommonHelper.getLanguageCode()
            // Missing user data sends empty strings rather than leaving the keys out.
            params["UtilityAccountNumber"] = CommonHelper.getCurrentUserData()?.getUtilityAccountNumber() ?: ""
            params["CustomerNo"] = CommonHelper.getCurrentUserData()?.getCustomerNumber() ?: ""
            apiService.sendRequest(
                CommonHelper.resolveUrl("https://utility-prod.example/PortalAPI/Account/GetDirectDebit"),
                "GET_DIRECT_DEBIT",
                params
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enroll_payment_plan_step_three, container, false)
    }

    override fun getLabel(): String? {
        return "Payment Method"
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        // No toolbar header is configured for this step.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    // Fills the title and subtitle of a summary row
    private fun bindRowTexts(row: View, title: String?, subtitle: String?) {
        // Throws if the row lacks either id or the view found is not a TextView.
        val tvTitle = row.findViewById<View>(R.id.tvTitle) as TextView
        val tvSubtitle = row.findViewById<View>(R.id.tvSubtitle) as TextView
        tvTitle.text = title
        tvSubtitle.text = subtitle
    }

    /**
     * Same cache lookup as elsewhere: a miss searches the current root and stores the hit, and
     * null is returned uncached.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view as T
    }
}
