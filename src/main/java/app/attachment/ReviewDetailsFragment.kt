/*
 * Shows a review step. It reads a review type and a JSON list of review items from the fragment
 * arguments, lists the items in a RecyclerView through one PlanItemDelegate, and picks the
 * agreement text and next-button label by review type. Button and terms clicks go to a
 * ReviewCallback found on attach, first on the parent fragment and then on the host context. Views
 * are found through an id cache that is valid only between onViewCreated and onDestroyView.
 */
package app.attachment

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.LabelProvider
import app.util2.AppUtils
import billing2.ThrowingEventHandler
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R
import org.json.JSONArray
import module.common.adapterdelegate.PlanItemDelegate

class ReviewDetailsFragment : BasePickerFragment(), LabelProvider {

    /**
     * Maps a view id to the view found for it; entries belong to the current view hierarchy only.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Returns the cached view, or finds it in the root view and stores the hit; a null result, as
     * before the view exists or for an absent id, is not cached and is looked up again next time.
     */
    private fun cachedView(resId: Int): View? =
        viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }

    interface ReviewCallback {
        fun onNextClicked()
        fun onCancelClicked()
        fun onTermsClicked()
    }

    /**
     * Null when neither the parent fragment nor the context implements ReviewCallback; every click
     * is then ignored through the safe calls.
     */
    var callback: ReviewCallback? = null
    /**
     * Kept as ENROLL_AUTO_PAY when the argument is missing.
     */
    private var reviewType: String = "ENROLL_AUTO_PAY"
    private var reviewItems = ArrayList<ReviewItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? ReviewCallback ?: context as? ReviewCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read args
        reviewType = arguments?.getString("com.pelnelio.scm.REVIEW_TYPE", reviewType) ?: reviewType
        // A missing argument falls back to an empty JSON array text, so parse yields no items.
        val json = arguments?.getString("com.pelnelio.scm.REVIEW_ITEMS", JSONArray().toString()) ?: JSONArray().toString()
        // Cleared first so a second onViewCreated on the same instance does not append the items
        // twice.
        reviewItems.clear()
        reviewItems.addAll(ReviewItem.Companion.parse(json))

        // RecyclerView setup
        val rv: RecyclerView? = cachedView(R.id.rcvReviewItems) as? RecyclerView
        rv?.layoutManager = LinearLayoutManager(context)

        // Texts depending on the review type
        val tvTnC = cachedView(R.id.tncAgreement) as? SCMTextView
        // The match is case-sensitive, so pay_bill or any unknown type falls to the else branch
        // and gets the ENROLL_TEXT_TO_PAY text.
        tvTnC?.text = when (reviewType) {
            "Pay_Bill" -> getMlString(R.string.ml_pay_agreement_text)
            "ENROLL_TEXT_TO_PAY" -> getMlString(R.string.ml_enroll_agreement_text)
            "ENROLL_AUTO_PAY" -> getMlString(R.string.ML_Enroll_Authorization)
            else -> getMlString(R.string.ml_enroll_agreement_text)
        }

        val btnNext = cachedView(R.id.btnNext) as? SCMButton
        // Only Pay_Bill gets the pay label; every other type, known or not, gets the enroll label.
        btnNext?.text = when (reviewType) {
            "Pay_Bill" -> getMlString(R.string.ML_MAKE_PAYMENT_BILL_Btn_Pay)
            "ENROLL_TEXT_TO_PAY" -> getMlString(R.string.ML_Enroll)
            "ENROLL_AUTO_PAY" -> getMlString(R.string.ML_Enroll)
            else -> getMlString(R.string.ML_Enroll)
        }

        val btnCancel = cachedView(R.id.btnCancel) as? SCMButton
        // Every review type labels the cancel button Back.
        btnCancel?.text = when (reviewType) {
            "ENROLL_AUTO_PAY" -> getMlString(R.string.ML_Common_Navigation_back)
            else -> getMlString(R.string.ML_Common_Navigation_back)
        }
        if (reviewType == "ENROLL_AUTO_PAY") {
        }
        // The listeners read callback at click time, so a callback replaced after this runs is
        // still used.
        btnNext?.setOnClickListener { callback?.onNextClicked() }
        btnCancel?.setOnClickListener { callback?.onCancelClicked() }
        (cachedView(R.id.tvTnC) as? SCMTextView)?.let { AppUtils.applyPrimaryForeground(it) }
        // Underline T&Cs text
        (cachedView(R.id.tvTnC) as? SCMTextView)?.let { tv ->
            tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The underline flag is OR-ed in so the paint flags already set stay on.
            tv.setOnClickListener { callback?.onTermsClicked() }
        }

        // Setup adapter
        val listRows = reviewItems.map { PlanItemDelegate.PlanItemBinding.PlanItemRow(it) as AdapterItem }
        // Each item is wrapped as a row, and all rows use view type 1 with the one
        // PlanItemDelegate; the adapter gets the mapped list, so later changes to reviewItems do
        // not reach it.
        val admin = ItemAdapter(
            listRows,
            ItemTypeRegistry<List<AdapterItem>>().apply { register(1, PlanItemDelegate()) }
        )
        rv?.adapter = admin
    }

    override fun onRefresh() {
        val vm = ViewModelProvider(this).get(ThrowingEventHandler::class.java)
    }


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return null
    }

    override fun getLabel(): String {
        return getMlString(R.string.Ml_Rvw_Cnfrm_Stp2)
    }

    override fun onReset() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy; without this, cachedView would hand back views
        // from the old layout after the view is recreated.
        viewCache.clear()
    }

}
