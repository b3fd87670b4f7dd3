/*
 * Shows a ModuleData's list of GoalHeader entries as a horizontal strip inside an
 * efficient_goal_header_recycler item. onCreateViewHolder inflates the layout and gives each
 * GoalViewHolder the same lazily created module. onBindViewHolder points that module's
 * headerRecycler at the holder's inner RecyclerView, then gives it a new horizontal
 * LinearLayoutManager and a GoalHeaderAdapter over the list.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.demandresponse.GoalHeader
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import java.util.ArrayList

class EfficiencyGoalAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
        items[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as GoalViewHolder

        val moduleData = items[position] as MyAdapterDelegateModule.ModuleData
        val module = viewHolder.module
        val itemView = viewHolder.itemView

        // Looked up on every bind because the shared module may still reference another holder's
        // RecyclerView.
        module.headerRecycler = itemView.findViewById(R.id.header)
        // Built from the application context in GlobalAccess, laid out horizontally and not
        // reversed.
        module.headerRecycler?.layoutManager = LinearLayoutManager(
            GlobalAccess.instance, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter replaces the previous one on every bind; the list may be null and is
        // passed on as it is.
        module.headerRecycler?.adapter = GoalHeaderAdapter(moduleData.list)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout
                .efficient_goal_header_recycler, parent, false)
        return GoalViewHolder(
            itemView,
            moduleProvider.value
        )
    }

    class GoalViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {
        data class ModuleData(
            var list: ArrayList<GoalHeader>?
        ) : AdapterItem

        var headerRecycler: RecyclerView? = null
    }
}
