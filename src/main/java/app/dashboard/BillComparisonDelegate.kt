package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.address.ServiceAddressHelper
import app.model4.DoubleRange
import app.model4.UsageStats
import app.util2.CommonHelper
import app.weldalia.UsageViewHolder
import com.pelnelio.tatapower.R

/**
 * The dashboard's "how am I doing so far" card: this bill against the previous one. On each bind
 * it asks the view model for the comparison of the selected account and fills the card when the
 * answer comes; "view usage" goes to the listener.
 */
class BillComparisonDelegate(
    private val viewModel: ComparisonViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: ComparisonListener?
) : AdapterDelegate<MutableList<AdapterItem>>() {

    private val module = ComparisonModule()

    override fun isForViewType(items: MutableList<AdapterItem>, position: Int): Boolean =
        items[position] is ComparisonModule.ModuleData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        UsageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_bill_comparison_cell_item, parent, false))

    override fun onBindViewHolder(items: MutableList<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val vh = holder as UsageViewHolder
        val data = items[position] as ComparisonModule.ModuleData
        module.listener = listener
        vh.itemView.findViewById<TextView>(R.id.tvComparisionTitle)?.text = data.title
        vh.itemView.findViewById<TextView>(R.id.tvComparisionDesc)?.text = data.description
        vh.viewUsageText?.setOnClickListener { module.listener?.onUsageClicked() }
        // One observer per card: a rebind replaces the earlier one.
        viewModel.comparisonLiveData.removeObservers(lifecycleOwner)
        viewModel.comparisonLiveData.observe(lifecycleOwner) { stats -> bindStats(vh, stats) }
        val account = ServiceAddressHelper.getSelectedAddress()
        if (account != null) {
            viewModel.fetchBillDetails(account.accountNumber ?: "")
        }
    }

    private fun bindStats(vh: UsageViewHolder, stats: UsageStats?) {
        // No bill amount (or a failed request, which posts an empty UsageStats) shows the no-data text.
        if (stats == null || !stats.hasBillAmount()) {
            vh.noComparisonText?.visibility = View.VISIBLE
            vh.percentDescLayout?.visibility = View.GONE
            vh.dividerView?.visibility = View.GONE
            return
        }
        vh.noComparisonText?.visibility = View.GONE
        vh.unitsText?.text = CommonHelper.getRupeeSymbol() + String.format("%.2f", stats.billAmount)
        if (stats.previousBillAmount > 0) {
            val change = (stats.billAmount - stats.previousBillAmount) * 100 / stats.previousBillAmount
            vh.percentageChangeText?.text = String.format("%.0f%%", Math.abs(change))
            vh.percentIcon?.text = if (change > 0) "\u2191" else "\u2193"
            vh.percentDescLayout?.visibility = View.VISIBLE
            vh.dividerView?.visibility = View.VISIBLE
        } else {
            vh.percentDescLayout?.visibility = View.GONE
            vh.dividerView?.visibility = View.GONE
        }
    }

    /** The card's state shared by its holders: the listener taps go to. */
    class ComparisonModule {
        @JvmField var listener: ComparisonListener? = null

        data class ModuleData(val title: String, val description: String) : AdapterItem
    }

    interface ComparisonListener {
        fun onUsageClicked()
    }

    /** What the card asks of its view model. */
    interface ComparisonViewModel {
        val comparisonLiveData: LiveData<UsageStats>
        val statsLiveData: LiveData<DoubleRange>
        fun fetchBillDetails(accountNumber: String)
        fun fetchUsageData(startDate: String, endDate: String)
    }
}
