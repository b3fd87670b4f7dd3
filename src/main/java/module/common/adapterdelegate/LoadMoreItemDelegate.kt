/*
 * Supplies a fixed load-more row to a delegate-based list adapter. isForViewType claims any
 * position holding a LoadMoreModuleData, and onCreateViewHolder inflates load_more_item_view and
 * pairs it with the delegate's single lazily created module. onBindViewHolder only checks the
 * item's type, since the row shows no per-item data.
 */
package module.common.adapterdelegate

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R

/**
 * Adapter delegate that shows the load-more row.
 */
class LoadMoreItemDelegate : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<LoadMoreItemModule> = lazy {

        // Created on the first onCreateViewHolder call and then reused, so every holder from this
        // delegate shares this one instance.
        LoadMoreItemModule()
    }

    class LoadMoreItemModule : AbstractObservable()
    {
        /**
         * The data item model.
         */
        data class LoadMoreModuleData(val label: String = "") : AdapterItem {
            override fun toString(): String = "ModuleData(label=$label)"
        }


    }


    /**
     * The view holder.
     */
    private class LoadMoreViewHolder(view: View, val module: LoadMoreItemModule) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
        items[index] is LoadMoreItemModule.LoadMoreModuleData


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val module = moduleProvider.value



        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.load_more_item_view, parent, false)



        return LoadMoreViewHolder(view, module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast throws ClassCastException if the adapter routes a different item type here;
        // isForViewType is what keeps that from happening. The label is never read, so every
        // load-more row looks the same.
        val item = items[index] as LoadMoreItemModule.LoadMoreModuleData
        val module = (holder as LoadMoreViewHolder).module
        module.run{


        }
    }


}
