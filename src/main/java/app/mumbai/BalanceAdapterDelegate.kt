package app.mumbai

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing4.CardPaymentInfo
import app.dashboard.BillingAdapterDelegate
import app.util2.CommonHelper
import app.weldalia.DashboardFragment
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R

/**
 * The balance card of utility type six (dashboard and current bill): the amount due with its
 * pay and view-bill actions, or the no-data text when no bill was loaded.
 */
class BalanceAdapterDelegate(
    private val activity: Activity,
    private val listener: BillingAdapterDelegate.BillingActionListener?,
    private val fragment: Fragment
) : AdapterDelegate<MutableList<AdapterItem>>() {

    /**
     * This claims every ModuleData item, with or without a bill. A null bill is handled when
     * binding.
     */
    override fun isForViewType(items: MutableList<AdapterItem>, position: Int): Boolean =
        items[position] is AdapterModule.ModuleData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The dashboard gets its own layout, as for the other billing cards.
        val layout = if (fragment is DashboardFragment) R.layout.dashboard_billing_cell_item else R.layout.current_billing_cell_item
        return BalanceViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(items: MutableList<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Views are looked up with ?., so a view missing from the inflated layout is skipped
        // rather than throwing.
        val view = holder.itemView
        val data = items[position] as AdapterModule.ModuleData
        val amount = view.findViewById<TextView>(R.id.txtBalanceAmount)
        val title = view.findViewById<TextView>(R.id.txtYourBalance)
        val noData = view.findViewById<TextView>(R.id.txtNoBillData)
        val payBill = view.findViewById<Button>(R.id.btnPayBill)
        val viewBill = view.findViewById<TextView>(R.id.txtViewBill)
        // Auto-pay enrolment is hidden in both states. autoPayData is not read here.
        view.findViewById<View>(R.id.btnEnrollInAutoPay)?.visibility = View.GONE
        val bill = data.currentBillData
        // The title is not set on this path, so it keeps whatever text it had.
        if (bill == null) {
            amount?.visibility = View.GONE
            payBill?.visibility = View.GONE
            viewBill?.visibility = View.GONE
            noData?.visibility = View.VISIBLE
            noData?.text = CommonHelper.getLabelText(R.string.ML_Billing_History_NoData)
            return
        }
        // Each view hidden on the null-bill path is shown again here, since view holders are
        // reused.
        noData?.visibility = View.GONE
        title?.text = CommonHelper.getLabelText(R.string.ML_Current_dueamount)
        amount?.visibility = View.VISIBLE
        // totalAmountDue is appended in its string form after the rupee symbol, with no
        // formatting.
        amount?.text = CommonHelper.getRupeeSymbol() + bill.totalAmountDue
        payBill?.visibility = View.VISIBLE
        payBill?.text = CommonHelper.getLabelText(R.string.ML_RecurringBill_lbl_MakePayment)
        // With a null listener the taps do nothing.
        payBill?.setOnClickListener { listener?.onPayNowClick() }
        // The view-bill link is offered only where the card asks for it (the dashboard).
        viewBill?.visibility = if (data.showViewPdfLink) View.VISIBLE else View.GONE
        viewBill?.setOnClickListener { listener?.onViewBillClick() }
    }

    class BalanceViewHolder(view: View) : BaseViewHolder(view)

    class AdapterModule {
        data class ModuleData(
            val currentBillData: UtilityBillingResponse?,
            val showViewPdfLink: Boolean,
            val context: Context,
            val autoPayData: ArrayList<CardPaymentInfo>
        ) : AdapterItem
    }
}
