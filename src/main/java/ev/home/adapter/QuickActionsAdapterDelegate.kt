/*
 * Shows a fixed quick-actions cell in a delegate-based RecyclerView list and reports taps on one
 * inner view to the listener. Its ModuleData carries only an optional Unit, so an instance acts
 * purely as a marker that isForViewType matches by type. onCreateViewHolder inflates the layout
 * with the delegate's shared lazy module, and onBindViewHolder wires the click.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmQuickActionsItemCellBinding
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class QuickActionsAdapterDelegate(private var listener: QuickActionsListener) : AdapterDelegate() {
    interface QuickActionsListener {
        fun onActionSelected()
    }

    class QuickActionsModule : AbstractObservable() {
        data class ModuleData(
            val unit: Unit? = null
        ) : AdapterItem
    }
    private val moduleLazy = lazy { QuickActionsModule() }


    class QuickActionsViewHolder(itemView: View, val module: QuickActionsModule) :
        BaseViewHolder(itemView)


    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is QuickActionsModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as QuickActionsViewHolder
        val clickListener = listener
        val item: QuickActionsModule.ModuleData =
            items[position] as QuickActionsModule.ModuleData
        val module = holder.module


        // setup view
        val view = holder.itemView
        // The binding is rebuilt from the item view on each bind rather than kept in the holder.
        val llWelteRen = EmQuickActionsItemCellBinding.bind(view).llWelteRen

        (view as CardView).run {
            // Only llWelteRen gets the click, not the card itself; onActionSelected takes no
            // arguments, so the listener cannot tell which item was tapped.
            llWelteRen.setOnClickListener { clickListener.onActionSelected() }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_quick_actions_item_cell, parent, false)
        return QuickActionsViewHolder(view, moduleLazy.value)
    }
}
