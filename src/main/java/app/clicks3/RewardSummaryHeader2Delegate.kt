/*
 * Renders a fixed header row for a reward summary list. The delegate claims any position whose
 * item is a RewardSummaryHeader2Module.ModuleData and inflates the header layout. Each view holder
 * it creates receives the same lazily built module. On bind, the module looks up the name, phone
 * and amount title views and underlines each of them.
 */
package app.clicks3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.CommonHelper
import com.pelnelio.tatapower.R

class RewardSummaryHeader2Delegate : AdapterDelegate() {
    /**
     * The module is built on first use, and the same instance is handed to every holder. Its view
     * fields therefore always refer to the row that was bound most recently.
     */
    private val moduleProvider: Lazy<RewardSummaryHeader2Module> = lazy { RewardSummaryHeader2Module() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        // The unchecked cast means a non-list items value throws ClassCastException. The position
        // must also be inside the list's range.
        return (items as List<Any>)[position] is RewardSummaryHeader2Module.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // This smart cast assumes the holder came from this delegate's onCreateViewHolder; any
        // other holder type throws here.
        holder as RewardSummaryHeader2ViewHolder
        val data = (items as List<*>)[position] as RewardSummaryHeader2Module.ModuleData
        holder.module.bindViewHolder(data, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView: View =
            LayoutInflater.from(parent.context).inflate(moduleProvider.value.getItemViewLayoutId(), parent, false)
        return RewardSummaryHeader2ViewHolder(layoutView, moduleProvider.value)
    }

    class RewardSummaryHeader2ViewHolder constructor(
        itemView: View, val module: RewardSummaryHeader2Module
    ) : BaseViewHolder(itemView)

    class RewardSummaryHeader2Module constructor() : AbstractObservable() {
        private var itemView: View? = null
        private var amountTitle: TextView? = null
        private var phoneTitle: TextView? = null
        private var nameTitle: TextView? = null

        fun getItemViewLayoutId() = R.layout.reward_summary_header_2_cell_item

        fun bindViewHolder(data: ModuleData, view: View) {
            itemView = view
            nameTitle = itemView?.findViewById<TextView>(R.id.tvNameTitle)
            phoneTitle = itemView?.findViewById<TextView>(R.id.tvPhoneTitle)
            amountTitle = itemView?.findViewById<TextView>(R.id.tvAmountTitle)
            val container = itemView?.findViewById<View>(R.id.layContainer)
            // Each of these non-null assertions throws NullPointerException if the inflated layout
            // lacks the matching title id.
            CommonHelper.underlineText(nameTitle!!)
            CommonHelper.underlineText(phoneTitle!!)
            CommonHelper.underlineText(amountTitle!!)
        }

        data class ModuleData(val data: String = ""): AdapterItem
    }
}
