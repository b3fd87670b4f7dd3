/*
 * Shows a fixed header row in the e-bill details list. Any ModuleData item makes isForViewType
 * claim the position, and onCreateViewHolder inflates cell_ebill_header_details through one module
 * shared by all holders. Binding only calls obtainItem, which does nothing, so the row's content
 * comes entirely from the layout and rebinding never changes it.
 */
package app.clicks3

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R

class EBillHeaderDetailAdapterDelegate : AdapterDelegate<List<AdapterItem>>() {
    private val module by lazy { MyAdapterDelegateModule() }

    /**
     * Matches on item type alone, so the value a ModuleData carries has no effect on which rows
     * this delegate handles.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val headerViewHolder = holder as HeaderViewHolder
        bindData(headerViewHolder, items, position)
    }

    private fun bindData(
        viewHolder: HeaderViewHolder,
        items: List<AdapterItem>,
        position: Int
    ) {
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        viewHolder.module.obtainItem(viewHolder.itemView)
    }

    /**
     * Every header holder gets the same module, which keeps no per-row state.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = module.createItemBinding(LayoutInflater.from(parent.context), parent)
        return HeaderViewHolder(itemBinding, module)
    }

    class HeaderViewHolder(
        view: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(view)

    class MyAdapterDelegateModule : BaseModule() {
        fun createItemBinding(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.cell_ebill_header_details, parent, false)
        }

        // The header row has no views that depend on the item
        fun obtainItem(itemView: View) {
        }

        data class ModuleData(
            val value: String = ""
        ) : AdapterItem
    }
}
