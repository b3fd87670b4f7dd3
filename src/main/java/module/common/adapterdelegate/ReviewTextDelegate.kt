/*
 * Draws a single title line for each TextItemModel. The row is inflated from title_layout, and
 * each bind finds the lblTitle view inside the holder's own item view and sets the model's title
 * on it. The shared TitleItemModule carries no view state, so nothing is stored between binds.
 */
package module.common.adapterdelegate

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R

/**
 * Adapter delegate that shows a title row.
 */
class ReviewTextDelegate : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<TitleItemModule> = lazy {

        // Created lazily on first use and shared by all holders from this delegate.
        TitleItemModule()
    }

    class TitleItemModule : AbstractObservable()
    {
        /**
         * The data item model.
         */
         data class TextItemModel(val title: String) : AdapterItem {
             override fun toString(): String = "ModuleData(title=$title)"
         }

    }


    /**
     * The view holder.
     */
    private class TitleViewHolder(view: View, val module: TitleItemModule) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
            items[index] is TitleItemModule.TextItemModel


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {


         val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.title_layout, parent, false)

        val module = moduleProvider.value

        return TitleViewHolder(view,module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A wrong item type throws ClassCastException here; isForViewType is the guard that
        // prevents it.
        val item = items[index] as TitleItemModule.TextItemModel
        val module = (holder as TitleViewHolder).module
        module.run{

            val simpleDelegateView: View = holder.itemView
            // The view is looked up from the holder's item view on each bind rather than cached,
            // so a recycled row updates its own title view.
            val titleTextView = simpleDelegateView.findViewById<TextView>(R.id.lblTitle)
            // If lblTitle is absent, the lookup returns null and let skips the assignment.
            titleTextView?.let {
                it.text = item.title
            }

        }
    }


}
