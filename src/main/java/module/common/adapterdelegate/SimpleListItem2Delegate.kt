/*
 * Shows clickable single-line rows for SimpleListItem2ModuleData items and reports taps to the
 * ItemClickListener passed in at construction. Holders are inflated from simple_list_item_2 and
 * share one lazily created module. Each bind sizes the arrow view from an integer resource,
 * applies the primary foreground to the row, sets the title text, and installs a click listener
 * that forwards the bound SimpleListItem.
 */
package module.common.adapterdelegate

import android.annotation.SuppressLint
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.model.SimpleListItem
import app.profile.ProfileUtils
import app.util2.AppUtils as ViewUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

/**
 * Adapter delegate for a clickable single-line list item.
 */
class SimpleListItem2Delegate(private val itemClickListener: ItemClickListener) : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<SimpleListItem2Module> = lazy { SimpleListItem2Module() }

    /**
     * Receives the SimpleListItem of the row that was tapped.
     */
    interface ItemClickListener {
        fun onItemClick(simpleListItem: SimpleListItem)
    }

    class SimpleListItem2Module : AbstractObservable() {

        /**
         * The data item model.
         */
        data class SimpleListItem2ModuleData(var data: SimpleListItem) : AdapterItem {
            override fun toString(): String = "ModuleData(data=$data)"
        }
        /**
         * Overwritten on each bind, so it refers to the title view of the last bound row.
         */
        internal var titleView: TextView? = null
    }


    /**
     * The view holder.
     */
    private class SimpleListItem2ViewHolder(view: View, val module: SimpleListItem2Module) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
        items[index] is SimpleListItem2Module.SimpleListItem2ModuleData


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {


        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.simple_list_item_2, parent, false)

        val module = moduleProvider.value

        return SimpleListItem2ViewHolder(view, module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast fails with ClassCastException for any item that isForViewType would reject.
        val item = items[index] as SimpleListItem2Module.SimpleListItem2ModuleData
        val module = (holder as SimpleListItem2ViewHolder).module
        module.run {
            val simpleItem = item.data

            val simpleDelegateView = holder.itemView
            module.titleView = simpleDelegateView.findViewById(R.id.txtTitle)

            val iconTextView = simpleDelegateView.findViewById<TextView>(R.id.icArrow)
            // setTextSize with a plain float is read as scaled pixels, so the integer resource
            // value becomes the size in sp; for example, a resource value of 14 gives 14sp.
            iconTextView?.setTextSize(
                ProfileUtils.getResourceInt(
                    GlobalAccess.instance, R.integer.int_12).toFloat()
            )
            simpleDelegateView.let { ViewUtils.applyPrimaryForeground(it) }


            module.titleView?.text = simpleItem.text


            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows; simpleItem is captured when the row is bound, not looked up at
            // click time.
            simpleDelegateView.setOnClickListener {
                itemClickListener.onItemClick(
                    simpleItem
                )
            }


        }
    }


}
