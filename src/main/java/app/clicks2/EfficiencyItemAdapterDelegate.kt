/*
 * Renders an ItemTitle row in a RecyclerView list. isForViewType claims positions holding this
 * delegate's nested ModuleData, and onCreateViewHolder inflates the cell and attaches the module.
 * onBindViewHolder then looks up the cell's views into that module, fills the title and subtitle,
 * and routes row taps to the ItemClickListener. The module is created once per delegate, so every
 * holder points at the same instance, and its view fields hold whichever row was bound most
 * recently.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing.model.ItemTitle
import app.util2.applyPrimaryForeground
import com.pelnelio.tatapower.R

class EfficiencyItemAdapterDelegate(private val clickListener: ItemClickListener) : AdapterDelegate() {
    interface ItemClickListener {
        fun onItemClick(item: ItemTitle)
    }

    class ItemViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    override fun isForViewType(items: MutableList<out Any?>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.efficiency_item_cell, parent, false)
        return ItemViewHolder(itemView, moduleProvider.value)
    }

    override fun onBindViewHolder(items: MutableList<out Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The casts here and on the next line throw ClassCastException if the holder or the item
        // belongs to a different delegate.
        holder as ItemViewHolder
        with(items[position] as MyAdapterDelegateModule.ModuleData) {
            holder.module.apply {
                rootView = holder.itemView
                titleView = holder.itemView.findViewById(R.id.lblTitle)
                subtitleView = holder.itemView.findViewById(R.id.tvSubTitle)
                val moreIconView = holder.itemView.findViewById<TextView>(R.id.icMore)
                holder.itemView.applyPrimaryForeground()


                titleView?.text = data.title
                // The subtitle is hidden on every bind even though its text is still assigned
                // below.
                subtitleView?.visibility = View.GONE
                subtitleView?.text = data.subtitle
                // setOnClickListener replaces any earlier listener, so a recycled row reports only
                // the ItemTitle from its latest bind.
                rootView?.setOnClickListener {
                    clickListener.onItemClick(data)
                }

            }

        }
    }


    class MyAdapterDelegateModule : AbstractObservable() {
        var titleView: TextView? = null
        var subtitleView: TextView? = null
        var rootView: View? = null

        data class ModuleData(var data: ItemTitle) : AdapterItem
    }
}
