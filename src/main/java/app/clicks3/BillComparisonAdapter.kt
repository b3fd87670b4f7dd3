/*
 * Renders bill comparison rows in a delegated RecyclerView list. The adapter claims ModuleData
 * items, inflates a cell for each one, and on bind writes the row's description text and status
 * icon. Every view holder from one adapter shares the same lazily built ComparisonModule, and each
 * bind overwrites that module's view references with the row being bound.
 */
package app.clicks3

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class BillComparisonAdapter : AdapterDelegate() {

    /**
     * Claims a position only when its item is a ModuleData, so other item types fall through to
     * other delegates.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int) =
            items[position] is ComparisonModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ComparisonViewHolder).run {
            // The cast relies on isForViewType having accepted this position.
            val moduleData = items[position] as ComparisonModule.ModuleData
            this.module.run {
                // The shared module is repointed at this row's views on every bind, so afterwards
                // it refers to the most recently bound row.
                itemView = holder.itemView
                statusIcon = holder.itemView.findViewById<IconTextView>(R.id.icStatus)
                itemView?.findViewById<SCMTextView>(R.id.tvComparisionDesc)?.text=moduleData.data
                statusIcon?.setText(moduleData.icon)
            }
        }
    }

    class ComparisonViewHolder(itemView: View, val module: ComparisonModule) : BaseViewHolder(itemView)

    class ComparisonModule : AbstractObservable() {
        var itemView: View?=null
        var statusIcon: IconTextView?= null

        data class ModuleData(var data: String, val icon: String) : AdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ComparisonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bill_comparision_cell_item, parent, false), moduleProvider.value)

    /**
     * Built on the first onCreateViewHolder call and handed to every later holder.
     */
    private val moduleProvider = lazy(::ComparisonModule)
}
