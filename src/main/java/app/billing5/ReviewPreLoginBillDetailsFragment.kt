/*
 * Shows a read-only review of a bill payment and forwards the user's Next or Cancel choice to its
 * host. newInstance stores a BillingSummary and the review rows in the fragment arguments, with
 * the rows flattened to a JSON string. onViewCreated reads both back, fills three disabled fields
 * with name, account and amount due, and picks agreement, button and disclaimer text from the
 * review type. It also turns the rows into a RecyclerView list through a registry of two
 * delegates.
 */
package app.billing5

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing4.BillingSummary
import app.callbacks2.LabelProvider
import app.model2.AppUtils
import app.prelogin.PreLoginBillReviewItem
import app.util2.CommonHelper
import app.util2.AppUtils as ViewUtils
import billing2.ThrowingEventHandler
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.currency.CurrencyFormatter
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import org.json.JSONArray
import org.json.JSONObject
import module.common.adapterdelegate.ReviewBillItemDelegate
import module.common.adapterdelegate.ReviewTextDelegate

class ReviewPreLoginBillDetailsFragment : BasePickerFragment(), LabelProvider {
    var callback: ReviewPayBillCallback? = null
    private var payBillData: BillingSummary? = null
    /**
     * Used only when the arguments lack a review type; every instance built by newInstance carries
     * "PAY_BILL_PRELOGIN" instead.
     */
    private var reviewType: String = "ENROLL_AUTO_PAY"
    /**
     * Cleared and refilled from the arguments on every onViewCreated, so recreating the view does
     * not duplicate rows.
     */
    private val reviewItems = ArrayList<PreLoginBillReviewItem>()
    private var accountNumberView: InputItem? = null
    private var nameView: InputItem? = null
    private var amountDueView: InputItem? = null

    /**
     * Implemented by the parent fragment or the host activity; onAttach looks for it in that
     * order.
     */
    interface ReviewPayBillCallback {
        fun onNextClicked()
        fun onCancelClicked()
    }

    companion object {
        private const val KEY_PAY_BILL_DATA = "pay bill data"
        private const val KEY_REVIEW_TYPE = "com.pelnelio.scm.REVIEW_TYPE"
        private const val KEY_REVIEW_ITEMS = "com.pelnelio.scm.REVIEW_ITEMS"
        /**
         * These two values choose the list model for each row in onViewCreated and are also the
         * registry keys, so both places must change together.
         */
        private const val TYPE_VIEW_ITEM = 1
        private const val TYPE_VIEW_TEXT = 2

        fun newInstance(
            reviewItems: ArrayList<PreLoginBillReviewItem>,
            payBillData: BillingSummary?
        ): ReviewPreLoginBillDetailsFragment {
            val fragment = ReviewPreLoginBillDetailsFragment()
            val args = Bundle()

            args.putParcelable(KEY_PAY_BILL_DATA, payBillData)
            // Every instance built here therefore uses the PAY_BILL_PRELOGIN branches for the
            // agreement and button text.
            args.putString(KEY_REVIEW_TYPE, "PAY_BILL_PRELOGIN")

            // Convert all review items to JSON array
            val jsonArray = JSONArray()
            // The four keys written here are the same ones parseReviewItems reads, so a renamed
            // key must be changed in both places.
            reviewItems.forEach { item ->
                val jsonItem = JSONObject().apply {
                    put("view_type", item.viewType)
                    put("icon", item.icon)
                    put("title", item.title)
                    put("sub_title", item.subTitle)
                }
                jsonArray.put(jsonItem)
            }
            args.putString(KEY_REVIEW_ITEMS, jsonArray.toString())

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The step label depends on login state, so the same screen reads as a different step in each
     * flow.
     */
    override fun getLabel(): String {
        return if (SharedUser.isLoggedIn()) AppUtils.getResourceText(
            R.string.Ml_Rvw_Cnfrm_Stp2
        )
        else
            AppUtils.getResourceText(R.string.ML_Stp3_Rvw_Cnfrm)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return if (SharedUser.isLoggedIn()) buildToolbarHeader(AppUtils.getResourceText(R.string.ML_MakeOTP_BtnSubmit)) else
            buildToolbarHeader(AppUtils.getResourceText(R.string.ML_Payment_Details))
    }

    override fun onReset() {
    }

    override fun onRefresh() {
        ViewModelProvider(this).get(ThrowingEventHandler::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reviewpreloginbilldetails, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment wins over the activity. If neither implements the interface, callback
        // stays null and the button taps are ignored.
        callback = (parentFragment as? ReviewPayBillCallback) ?: (context as? ReviewPayBillCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Keeps the current value when there are no arguments or the key is absent.
        reviewType = arguments?.getString(KEY_REVIEW_TYPE, reviewType)
            ?: reviewType


        payBillData = arguments?.getParcelable(KEY_PAY_BILL_DATA)


        // Parse review items
        val itemsJson = arguments?.getString(KEY_REVIEW_ITEMS, JSONArray().toString())
            ?: JSONArray().toString()
        reviewItems.apply {
            clear()
            addAll(parseReviewItems(itemsJson))
        }


        // Each field is disabled after its hint is set, so the values shown cannot be edited on
        // this screen.
        val accountNumberViewPreLogin = InputItem(
            requireActivity(), requireView()
                .findViewById<ExSCMTextView>(R.id.icvaccountNumberAddress)
        ).apply {
            setHint(CommonHelper.getString2(R.string.ML_OTP_txt_AcctNo))
            inputLayout.isEnabled = false
        }

        accountNumberView = accountNumberViewPreLogin


        val nameViewPreLogin = InputItem(
            requireActivity(), requireView()
                .findViewById<ExSCMTextView>(R.id.icvFullName)
        ).apply {
            setHint(CommonHelper.getString2(R.string.ML_lbl_Name))
            inputLayout.isEnabled = false
        }
        nameView = nameViewPreLogin


        val amountDueViewPreLogin = InputItem(
            requireActivity(), requireView()
                .findViewById<ExSCMTextView>(R.id.icvAmountDue)
        ).apply {
            setHint(CommonHelper.getString2(R.string.ml_prelogin_amount_due))
            inputLayout.isEnabled = false
        }
        amountDueView = amountDueViewPreLogin

        val linearLayoutManager = LinearLayoutManager(context)
        val rtcReviewItems = view.findViewById<RecyclerView>(R.id.rcvReviewItems)
        rtcReviewItems?.setLayoutManager(linearLayoutManager)

        // This is only the first decision about the disclaimer; the review-type check further down
        // runs later and can hide it again.
        if(!SharedUser.isLoggedIn()){
            val convenienceFeeDisclaimer:SCMTextView =  view.findViewById(R.id.convenienceFeeDisclaimer)
            ViewUtils.showView(convenienceFeeDisclaimer)
        }

        val tncText = view.findViewById<SCMTextView>(R.id.tncAgreement)
        tncText?.let {
            val agreementText = when (reviewType) {
                "PAY_BILL_PRELOGIN" -> CommonHelper.getString2(R.string.ML_Submit)

                "ENROLL_AUTO_PAY" -> CommonHelper.getString2(R.string.ml_enroll_agreement_text)


                "ENROLL_TEXT_TO_PAY" -> CommonHelper.getString2(R.string.ml_enroll_agreement_text)

                "Pay_Bill" -> CommonHelper.getString2(R.string.ML_Submit)
                else -> CommonHelper.getString2(R.string.ml_enroll_agreement_text)
            }
            it.text = agreementText
        }

        if (reviewType == "Pay_Bill" || reviewType == "PAY_BILL_PRELOGIN") {

            // When any part of this chain is null, the comparison is false and the disclaimer
            // keeps whatever state the login check gave it.
            if (payBillData?.billingBreakdown?.isCfee.equals("true")) {
                view.findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).visibility =
                    View.VISIBLE
                view.findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).text =
                    getMlString(R.string.ML_Transaction_Fees)
            }


        } else {
            // Any type other than the two pay-bill types hides the disclaimer, overriding the
            // logged-out case above.
            view.findViewById<SCMTextView>(R.id.convenienceFeeDisclaimer).visibility = View.GONE
        }

        // Set button text
        val btnNext = view.findViewById<SCMButton>(R.id.btnNext)
        btnNext?.let {
            val buttonText = when (reviewType) {
                "PAY_BILL_PRELOGIN" -> CommonHelper.getString2(R.string.ML_Master_accbtn_Submit)

                "ENROLL_AUTO_PAY" -> CommonHelper.getString2(R.string.ML_Enroll)

                "ENROLL_TEXT_TO_PAY" -> CommonHelper.getString2(R.string.ML_Enroll)

                "Pay_Bill" -> CommonHelper.getString2(R.string.ML_Master_accbtn_Submit)

                else -> CommonHelper.getString2(R.string.ML_Enroll)
            }
            it.text = buttonText
        }

        // For customer type "1" the first and last names are joined with a space; any other type
        // uses the single name field.
        if (payBillData?.paymentSummary?.customerType.equals("1")) {
            nameView?.setText("${payBillData?.paymentSummary?.firstName}"+" "+ "${payBillData?.paymentSummary?.lastName}")
        } else {
            nameView?.setText("${payBillData?.paymentSummary?.name}" +" ")
        }

        val accountNumber = payBillData?.paymentSummary?.utilityAccountNumber
        val address = payBillData?.paymentSummary?.address
        // This produces "number (address)", for example "123 (Main St)".
        accountNumberView?.setText("$accountNumber"+" "+"("+"$address"+")")

        // A missing or non-numeric amount leaves the field unset. A negative amount is shown with
        // a leading dash before the formatted absolute value, so "-12.5" becomes "- " followed by
        // the formatted 12.5.
        val amountDue = payBillData?.paymentSummary?.outstandingAmount?.toDoubleOrNull()
        if (amountDue != null && amountDue < 0) {
            amountDueView?.setText("- " + CurrencyFormatter.formatAmount(Math.abs(amountDue)))
        } else if (amountDue != null) {
            amountDueView?.setText(CurrencyFormatter.formatAmount(amountDue))
        }






        val next = view.findViewById<SCMButton>(R.id.btnNext)
        next?.setOnClickListener {
            callback?.onNextClicked()
        }

        val cancel = view.findViewById<SCMButton>(R.id.btnCancel)
        cancel?.setOnClickListener {
            callback?.onCancelClicked()
        }

        val tvTnC = view.findViewById<SCMTextView>(R.id.tvTnC)
        tvTnC?.let {  ViewUtils.setTextColorPrimary(it) }
        // OR-ing the flag adds the underline while keeping the paint flags the view already had.
        view.findViewById<SCMTextView>(R.id.tvTnC)?.paintFlags = view.findViewById<SCMTextView>(R.id.tvTnC).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.findViewById<SCMTextView>(R.id.tvTnC)?.setOnClickListener {
        }


        // Rows whose view type is neither 1 nor 2 map to null and are dropped. Rows parsed without
        // a view_type key default to 1 and show as bill items.
        val adapterItems = reviewItems.mapNotNullTo(ArrayList<AdapterItem>()) { item ->
            when (item.viewType) {
                TYPE_VIEW_ITEM -> ReviewBillItemDelegate.PreLoginReviewItemModule.BillItemModel(item)
                TYPE_VIEW_TEXT -> ReviewTextDelegate.TitleItemModule.TextItemModel(item.title)
                else -> null

            }
        }


        // Each key registered here matches a view type used in the mapping above, pairing each
        // delegate with the model built for that type.
        val registry = ItemTypeRegistry<AdapterItem>().apply {
            register(TYPE_VIEW_ITEM, ReviewBillItemDelegate())
            register(TYPE_VIEW_TEXT, ReviewTextDelegate())

        }


        val adapter = ItemAdapter(adapterItems, registry)
        view.findViewById<RecyclerView>(R.id.rcvReviewItems)?.adapter = adapter
    }





    /**
     * Rebuilds the rows written by newInstance, filling each missing field with a default: 1 for
     * the view type and an empty string for icon, title and subtitle. Malformed JSON makes the
     * JSONArray constructor throw, and a non-object entry makes getJSONObject throw; neither is
     * caught here.
     */
    private fun parseReviewItems(json: String): List<PreLoginBillReviewItem> {
        val itemsArray = JSONArray(json)
        val list = mutableListOf<PreLoginBillReviewItem>()
        if (itemsArray.length() > 0) {
            for (i in 0 until itemsArray.length()) {
                val itemObj = itemsArray.getJSONObject(i)
                list.add(
                    PreLoginBillReviewItem(
                        itemObj.optInt("view_type", 1),
                        itemObj.optString("icon", ""),
                        itemObj.optString("title", ""),
                        itemObj.optString("sub_title", "")
                    )
                )
            }
        }
        return list
    }
}
