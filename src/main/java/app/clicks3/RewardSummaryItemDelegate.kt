/*
 * Renders one row of the reward summary: name, mobile number and reward points. The points are
 * coloured by their sign, and the row background depends on whether the row is the last entry. The
 * delegate matches RewardSummaryItemModule.ModuleData items, and every holder shares one lazily
 * built module. The module's view fields are overwritten on each bind. Whoever builds the list
 * must supply the isLastEntry flag.
 */
package app.clicks3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing4.RewardSummary
import app.util2.trimToEmpty
import com.pelnelio.tatapower.R

class RewardSummaryItemDelegate : AdapterDelegate() {
    /**
     * There is a single instance per delegate, so the fields below track only the latest bound row
     * and must not be read for other rows.
     */
    private val moduleProvider: Lazy<RewardSummaryItemModule> = lazy { RewardSummaryItemModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<Any>)[position] is RewardSummaryItemModule.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as RewardSummaryItemViewHolder
        // The unchecked cast throws if the item at this position is not this module's ModuleData.
        // isForViewType guards against that when it is used to pick this delegate.
        val data = (items as List<*>)[position] as RewardSummaryItemModule.ModuleData
        holder.module.bindViewHolder(data, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView: View =
            LayoutInflater.from(parent.context).inflate(moduleProvider.value.getItemViewLayoutId(), parent, false)
        return RewardSummaryItemViewHolder(layoutView, moduleProvider.value)
    }

    class RewardSummaryItemViewHolder constructor(
        itemView: View, val module: RewardSummaryItemModule
    ) : BaseViewHolder(itemView)

    class RewardSummaryItemModule constructor() : AbstractObservable() {
        private var itemView: View? = null
        private var amountText: TextView? = null
        private var phoneText: TextView? = null
        private var nameText: TextView? = null
        private var layContainer: View? = null

        fun getItemViewLayoutId() = R.layout.reward_summary_cell_item

        fun bindViewHolder(data: ModuleData, view: View) {
            itemView = view

            nameText = itemView?.findViewById<TextView>(R.id.tvName)
            phoneText = itemView?.findViewById<TextView>(R.id.tvPhone)
            amountText = itemView?.findViewById<TextView>(R.id.tvAmount)
            layContainer = itemView?.findViewById<View>(R.id.layContainer)
            nameText?.text = data.rewardSummaryItem.name
            phoneText?.text = data.rewardSummaryItem.mobile
            // rewardsPoint is numeric, as the comparison below shows; for example, 25 is shown as
            // "25".
            amountText?.text = data.rewardSummaryItem.rewardsPoint.toString().trimToEmpty()
            // Both branches set a background because rows are recycled. Without the else branch, a
            // row that once showed the rounded last-entry background would keep it when reused
            // mid-list.
            if (data.isLastEntry) {
                layContainer?.setBackgroundResource(R.drawable.reward_summary_item_bottom_rounded_corner)
            } else {
                layContainer?.setBackgroundResource(R.drawable.reward_summary_item_bottom_no_rounded_corner)
            }
            // Zero counts as non-negative, so 0 and 12 show green and -5 shows red. Setting the
            // colour in both branches stops a recycled row from keeping its previous colour.
            if (data.rewardSummaryItem.rewardsPoint >= 0) {
                amountText?.setTextColor(Color.parseColor("#058905"))
            } else {
                amountText?.setTextColor(Color.parseColor("#BB2222"))
            }

        }

         /**
          * The list builder must set isLastEntry to true on the final entry only; otherwise the
          * rounded bottom appears in the wrong place.
          */
         data class ModuleData(val rewardSummaryItem: RewardSummary.SummaryEntry, val isLastEntry: Boolean): AdapterItem
    }
}
