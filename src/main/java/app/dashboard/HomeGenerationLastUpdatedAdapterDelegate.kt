/*
 * Renders the last-updated row of the home dashboard. Items of the nested ModuleData type are
 * matched, inflated from home_last_updated_cell, and bound by copying title and subTitle into two
 * text views. One lazily created module is shared by all holders of this delegate, and its view
 * fields are reassigned on each bind.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.model4.HomeGenerationLastUpdatedData

class HomeGenerationLastUpdatedAdapterDelegate : AdapterDelegate() {

    private val moduleLazy: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    /**
     * Returns true only for this delegate's own nested ModuleData type, so items wrapping other
     * data types are left to other delegates.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        items as List<*>
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.home_last_updated_cell, parent, false)
        return LastUpdatedViewHolder(itemView, moduleLazy.value)
    }

    /**
     * Throws ClassCastException if items is not a list or the holder did not come from
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        items as List<*>
        holder as LastUpdatedViewHolder
        val viewModel = items[position] as MyAdapterDelegateModule.ModuleData
        val module = holder.module
        holder.run {
            with(module) {
                // Views are looked up again on every bind because the shared module may still hold
                // another row's views.
                rootView = itemView
                titleView = itemView.findViewById(R.id.tvTitle)
                subtitleView = rootView?.findViewById(R.id.tvSubtitle)
                val data = viewModel.homeGenerationLastUpdated
                titleView?.text = data.title
                subtitleView?.text = data.subTitle
            }
        }
    }

    class LastUpdatedViewHolder(itemView: View,
                                val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {
        var rootView: View? = null
        var titleView: TextView? = null
        var subtitleView: TextView? = null

        /**
         * Wraps the data supplying the title and subtitle for one row.
         */
        data class ModuleData(val homeGenerationLastUpdated: HomeGenerationLastUpdatedData) : AdapterItem
    }
}
