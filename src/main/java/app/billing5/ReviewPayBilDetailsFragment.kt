/*
 * Shows a review-and-confirm step for a bill payment or an enrollment. onViewCreated reads a
 * review type, a billing summary and a JSON list of review items from the fragment arguments, then
 * sets disclaimers, button labels and a card security code input by login state, review type and
 * card data. Review items become rows drawn by PlanItemDelegate through an ItemAdapter in a
 * vertical RecyclerView. Taps on confirm, cancel and terms go to a ReviewPayBillCallback found in
 * onAttach, so onAttach has to run before those taps can reach anyone.
 */
package app.billing5

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing4.BillingSummary
import app.callbacks2.LabelProvider
import app.ui2.TextDrawable
import app.features.FeatureFlags
import app.currency.CurrencyFormatter
import app.metrics.codec.ResourceUtils
import app.model2.AppUtils
import module.common.adapterdelegate.PlanItemDelegate
import app.util2.AppUtils as ViewUtils
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import billing2.ThrowingEventHandler
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import org.json.JSONArray

class ReviewPayBilDetailsFragment : BasePickerFragment(), LabelProvider {
    /**
     * Set in onAttach; every click handler calls it with a safe call, so a null callback makes the
     * buttons do nothing.
     */
    @JvmField var callback: ReviewPayBillCallback? = null
    /**
     * This default is kept when the argument is missing, so a bare fragment behaves as an auto-pay
     * enrollment for the terms text, button label and disclaimers.
     */
    private var reviewType = "ENROLL_AUTO_PAY"
    private var payBillData: BillingSummary? = null
    /**
     * Cleared and refilled on each onViewCreated, so recreating the view does not duplicate rows.
     */
    private val reviewItems = ArrayList<ReviewItem>()
    /**
     * Replaced by a new InputItem on each onViewCreated, and its validators are rebuilt after
     * that.
     */
    var cvvInput: InputItem? = null
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getLabel(): String {
        return if (SharedUser.isLoggedIn())
            AppUtils.getResourceText(R.string.Ml_Rvw_Cnfrm_Stp2)
        else
            AppUtils.getResourceText(R.string.ML_Confirm_Review)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a nested screen reports to its parent even when
        // the activity also implements the callback.
        callback = when {
            parentFragment is ReviewPayBillCallback -> parentFragment as ReviewPayBillCallback
            context is ReviewPayBillCallback -> context
            else -> null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Elvis fallback covers a null arguments bundle as well as a missing key.
        reviewType = arguments?.getString("com.pelnelio.scm.REVIEW_TYPE", reviewType) ?: reviewType
        payBillData = arguments?.getParcelable("pay bill data")
        // An empty JSON array string is the default, so parse receives an empty list and not null.
        val emptyItems = JSONArray().toString()
        val reviewItemsJson = arguments?.getString("com.pelnelio.scm.REVIEW_ITEMS", emptyItems) ?: emptyItems
        reviewItems.clear()
        reviewItems.addAll(ReviewItem.Companion.parse(reviewItemsJson))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvReviewItems)?.apply {
            layoutManager = linearLayoutManager
        }
        // When logged out, the CVV field and terms container are hidden and both disclaimers
        // shown. For types other than the two pay types, the branch further down hides the
        // disclaimers again.
        if(!SharedUser.isLoggedIn()) {
            cvvInput?.clearValidators()
            ViewUtils.setGone(requireView().findViewById<ExSCMEditText>(R.id.eltCvvCode))
            ViewUtils.showView(requireView().findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer))
            requireView().findViewById<SCMTextView>(R.id.disclaimerForBank)?.apply { ViewUtils.showView(this) }
            ViewUtils.setGone(requireView().findViewById<LinearLayout>(R.id.tncContainer))
        }
        // Only "Pay_Bill" gets the submit wording; "PAY_BILL_PRELOGIN" and all enrollment types
        // fall to the enrollment agreement text.
        view.findViewById<SCMTextView>(R.id.tncAgreement)?.text = when (reviewType) {
            "Pay_Bill" -> AppUtils.getResourceText(R.string.ML_Submit)
            else -> AppUtils.getResourceText(R.string.ml_enroll_agreement_text)
        }
        if (reviewType == "Pay_Bill" || reviewType == "PAY_BILL_PRELOGIN"){
            if(payBillData?.billingBreakdown?.isCfee=="true"){
                requireView().findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).visibility = View.VISIBLE
                // The bank disclaimer is shown only when the "Billing.Disclaimer" feature flag is
                // on.
                requireView().findViewById<SCMTextView>(R.id.disclaimerForBank)?.visibility = if(FeatureFlags.isEnabled("Billing.Disclaimer"))View.VISIBLE else View.GONE
                // For example, a fee of "2.5" and a max of "1000" give "There will be a " +
                // formatted 2.5 + " transaction fee as well as " + formatted 1000 + " limit on the
                // transaction.".
                val disclaimerText = "There will be a "+
                        CurrencyFormatter.formatAmount(payBillData!!.billingBreakdown?.convenienceFee!!.toDouble())+
                        " transaction fee as well as "+
                        CurrencyFormatter.formatAmount(payBillData!!.billingBreakdown?.maxAmount!!.toDouble())+
                        " limit on the transaction."
                requireView().findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).text = disclaimerText
                requireView().findViewById<SCMTextView>(R.id.disclaimerForBank)?.text =
                    AppUtils.getResourceText(R.string.ML_Billing_Span_Disclaimertxt)
            }
        } else {
            // Non-payment review types never show either disclaimer, whatever the logged-out block
            // set.
            requireView().findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).visibility = View.GONE
            requireView().findViewById<SCMTextView>(R.id.disclaimerForBank)?.visibility = View.GONE
        }
        // Unknown review types fall back to the enroll label, the same as the two enrollment
        // types.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.text = when (reviewType) {
            "PAY_BILL_PRELOGIN" -> AppUtils.getResourceText(R.string.ML_MakeOTP_BtnSubmit)
            "ENROLL_AUTO_PAY" -> AppUtils.getResourceText(R.string.ML_Enroll)
            "ENROLL_TEXT_TO_PAY" -> AppUtils.getResourceText(R.string.ML_Enroll)
            "Pay_Bill" -> AppUtils.getResourceText(R.string.ML_Master_accbtn_Submit)
            else -> AppUtils.getResourceText(R.string.ML_Enroll)
        }


        // Wraps the CVV edit text so hint, validators, input type and toggle icons are handled
        // through one object.
        cvvInput = InputItem(requireActivity(), requireView().findViewById<ExSCMEditText>(R.id.eltCvvCode))
        cvvInput?.apply {
            setHint(AppUtils.getResourceText(R.string.ML_SrvcRqust_lbl_SecyCode))
            addValidators(
                PhoneNumberValidator(
                    AppUtils.getControlText(
                        GlobalAccess.getGlobalAppContext().getString(R.string.ml_account_txt_cardname)
                    ), 2
                )
            )
            setInputType(7, 1)
            // Set toggle icons
            setToggleIcons(
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_hide_password_icon),
                ResourceUtils.getTextColorPrimary(requireContext()),
                GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_show_password_icon),
                ResourceUtils.getTextColorSecondary(requireContext()),
                TextDrawable.defaultTextSize
            )
            // The field is set up as a secure input and its text is emptied, so a recreated view
            // starts with no code.
            setupSecureInput()
            setLayoutText("")
        }
        // clearValidators drops the validator added just above, leaving only the security-code one
        // before the length rule is added.
        cvvInput?.apply {
            clearValidators()
            addValidators(
                PhoneNumberValidator(
                    AppUtils.getControlText(
                        GlobalAccess.getGlobalAppContext().getString(R.string.ML_SrvcRqust_lbl_SecyCode)
                    ), 2
                )
            )
        }
        // The brand must match "AMERICAN EXPRESS" exactly. That case needs exactly 4 digits, and
        // any other brand, or a null card, needs 3. For example, "123" fails for that brand but
        // passes for others.
        if (payBillData?.serviceAccount?.cardBrand == "AMERICAN EXPRESS") {
            cvvInput?.addValidators(
                LengthRangeValidator(
                    4, 4, getMlString(R.string.ML_CVV_VALIDATION_4DIGIT),
                    true
                )
            )
            cvvInput?.setMaxLength(4)
        } else {
            cvvInput?.addValidators(
                LengthRangeValidator(
                    3, 3, getMlString(R.string.ML_ACCOUNT_Txt_Code),
                    true
                )
            )
            cvvInput?.setMaxLength(3)
        }

        // The CVV is shown only when the user is logged in, a bill exists, it is unpaid and there
        // is no linked token. In every other case the field is hidden and its validators are
        // cleared, so the hidden field carries no rules.
        if(payBillData != null && !payBillData!!.isPaid && SharedUser.isLoggedIn()){
            if(payBillData!!.serviceAccount?.hasLinkedToken() == true){
                requireView().findViewById<ExSCMEditText>(R.id.eltCvvCode).visibility = View.GONE
                cvvInput?.clearValidators()
            }else{
                requireView().findViewById<ExSCMEditText>(R.id.eltCvvCode).visibility=View.VISIBLE
            }
        }
        else{
            ViewUtils.setGone(requireView().findViewById<ExSCMEditText>(R.id.eltCvvCode))
            cvvInput?.clearValidators()
        }
        // Confirm and cancel only forward to the callback; this fragment does no validation or
        // navigation of its own.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener { callback?.onConfirm() }
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener { callback?.onCancel() }
        requireView().findViewById<SCMTextView>(R.id.tvTnC)?.apply { ViewUtils.applyPrimaryForeground(this) }
        // The underline is ORed into the existing paint flags so that flags already set are kept.
        requireView().findViewById<SCMTextView>(R.id.tvTnC)?.apply{ paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        requireView().findViewById<SCMTextView>(R.id.tvTnC)?.setOnClickListener {
            callback?.onTncClicked()
        }
        // Each parsed review item is wrapped as a PlanItemRow, keeping the order in which it was
        // parsed.
        val adapterItems = ArrayList<AdapterItem>()
        // Adding review items to the adapter
        reviewItems.forEach { reviewItem ->
            adapterItems.add(PlanItemDelegate.PlanItemBinding.PlanItemRow(reviewItem))
        }

        // Registering Item Type Registry
        val itemTypeRegistry = ItemTypeRegistry()
        // The registry holds a single delegate, registered under key 1.
        itemTypeRegistry.addDelegate(1, PlanItemDelegate())

        val itemAdapter = ItemAdapter(adapterItems, itemTypeRegistry)
        requireView().findViewById<RecyclerView>(R.id.rcvReviewItems)?.apply {
            adapter = itemAdapter
        }
    }

    /**
     * The toolbar title depends on login state, the same way getLabel does.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return if(SharedUser.isLoggedIn())
            buildToolbarHeader(AppUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment))
        else
            buildToolbarHeader(AppUtils.getResourceText(R.string.ML_Payment_Details))
    }

    /**
     * Implemented by the parent fragment or the host activity; onAttach picks whichever matches
     * first.
     */
    interface ReviewPayBillCallback {
        fun onConfirm()
        fun onCancel()
        fun onTncClicked()
    }

    override fun onRefresh() {
        val validatorViewState = ViewModelProvider(this).get(ThrowingEventHandler::class.java)
    }

    override fun onReset() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_review_paybill, container, false)
        return view
    }
}
