/*
 * Shows the payment plan review step. It parses a JSON list of review items and an amount string
 * from the arguments, lists the items through one PlanItemDelegate, and shows the amount after a
 * dollar sign. Next, back and terms clicks go to a ReviewCallback taken from the parent fragment
 * or, failing that, the host context. Views come from an id cache that is valid only while the
 * fragment's view exists.
 */
package app.attachment

import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import android.content.Context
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

class ReviewPaymentPlanDetailsFragment : BasePickerFragment(), LabelProvider {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Caches only views that are found; a null lookup, as before the view exists, is retried on
     * the next call.
     */
    private fun cachedView(resId: Int): View? =
        viewCache[resId] ?: view?.findViewById<View>(resId)?.also { viewCache[resId] = it }

    interface ReviewCallback {
        fun onNextClicked()
        fun onCancelClicked()
        fun onTermsClicked()
    }

    var callback: ReviewCallback? = null
    private var reviewItems = ArrayList<ReviewItem>()
    /**
     * Shown as given, with no number formatting.
     */
    private var amount: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority; if neither implements ReviewCallback, clicks are
        // ignored.
        callback = parentFragment as? ReviewCallback ?: context as? ReviewCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enroll_payment_plan_review_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Args
        val json = arguments?.getString("com.pelnelio.scm.REVIEW_ITEMS", JSONArray().toString()) ?: JSONArray().toString()
        // Cleared before refilling so a recreated view does not list the items twice.
        reviewItems.clear()
        reviewItems.addAll(ReviewItem.Companion.parse(json))
        // A missing amount gives an empty string; for example 125.50 is shown as $125.50, and a
        // missing amount shows just $.
        amount = arguments?.getString("com.pelnelio.scm.KEY_AMOUNT", "") ?: ""

        // RecyclerView
        val rv: RecyclerView? = cachedView(R.id.rcvReviewItems) as? RecyclerView
        rv?.layoutManager = LinearLayoutManager(context)

        // Buttons
        (cachedView(R.id.btnNext) as? SCMButton)?.text = getMlString(R.string.ML_UserRegistration_Btn_Next)
        (cachedView(R.id.btnCancel) as? SCMButton)?.text = getMlString(R.string.ML_Common_Navigation_back)
        (cachedView(R.id.btnNext) as? SCMButton)?.setOnClickListener { callback?.onNextClicked() }
        (cachedView(R.id.btnCancel) as? SCMButton)?.setOnClickListener { callback?.onCancelClicked() }
        (cachedView(R.id.tvTnC) as? SCMTextView)?.let { AppUtils.applyPrimaryForeground(it) }

        // Terms view click
        (cachedView(R.id.tvTnC) as? SCMTextView)?.setOnClickListener { callback?.onTermsClicked() }

        // Adapter
        val listRows = reviewItems.map { PlanItemDelegate.PlanItemBinding.PlanItemRow(it) as AdapterItem }
        // All rows use view type 1 and the single PlanItemDelegate; the adapter holds the mapped
        // list, not reviewItems.
        val admin = ItemAdapter(
            listRows,
            ItemTypeRegistry<List<AdapterItem>>().apply { register(1, PlanItemDelegate()) }
        )
        rv?.adapter = admin

        // Amount text
        (cachedView(R.id.tvAmount) as? SCMTextView)?.let { tv ->
            tv.text = "$" + amount
        }
    }

    override fun onRefresh() {
        val vm = ViewModelProvider(this).get(ThrowingEventHandler::class.java)
    }


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return null
    }

    override fun getLabel(): String {
        // A fixed label, not looked up through getMlString like the other screen text.
        return "Plan details and instalment dates"
    }

    override fun onReset() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears views of the destroyed layout so the next view creation looks them up afresh.
        viewCache.clear()
    }

}
