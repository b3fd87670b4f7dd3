/*
 * Shows the total-earnings header of a reward summary list. The delegate matches
 * RewardSummaryHeaderModule.ModuleData items, inflates the header layout, and shares one lazily
 * built module across all its holders. Binding writes the summary's total earnings into
 * tvTotalEarning. The module stores no view references, so sharing it carries no per-row state.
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
import app.billing4.RewardSummary
import app.util2.trimToEmpty
import com.pelnelio.tatapower.R

class RewardSummaryHeaderDelegate : AdapterDelegate() {
    private val moduleProvider: Lazy<RewardSummaryHeaderModule> = lazy { RewardSummaryHeaderModule() }

    /**
     * The unchecked list cast and the indexing require items to be a list and the position to be
     * inside its range.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<Any>)[position] is RewardSummaryHeaderModule.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Only holders created by this delegate pass this cast; others throw ClassCastException.
        holder as RewardSummaryHeaderViewHolder
        val data = (items as List<*>)[position] as RewardSummaryHeaderModule.ModuleData
        holder.module.bindViewHolder(data, holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView: View =
            LayoutInflater.from(parent.context).inflate(moduleProvider.value.getItemViewLayoutId(), parent, false)
        return RewardSummaryHeaderViewHolder(layoutView, moduleProvider.value)
    }

    class RewardSummaryHeaderViewHolder constructor(
        itemView: View, val module: RewardSummaryHeaderModule
    ) : BaseViewHolder(itemView)

    class RewardSummaryHeaderModule constructor() : AbstractObservable() {
        fun getItemViewLayoutId() = R.layout.reward_summary_header_cell_item

        fun bindViewHolder(data: ModuleData, view: View) {
            // If the summary or its totalEarnings is null, the safe calls hand null to trimToEmpty
            // instead of throwing. If the view id is missing, the assignment is skipped.
            view.findViewById<TextView>(R.id.tvTotalEarning)?.text =
                data.rewardSummaryData?.totalEarnings?.toString().trimToEmpty()
        }

        /**
         * The summary is nullable, so a header can be placed before the data has arrived.
         */
        data class ModuleData(val rewardSummaryData: RewardSummary?): AdapterItem
    }
}
