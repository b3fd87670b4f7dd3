/*
 * Draws one success row per SuccessItemRow from success_item_view, copying title, subtitle and
 * icon text from its ReviewItem without any formatting. All holders share one SuccessItemBinding
 * that the delegate creates lazily. Each bind stores the row's looked-up views in it before
 * setting their text.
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
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R

/**
 * Adapter delegate for a success row with title, subtitle and icon.
 */
class SuccessItemDelegate : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<SuccessItemBinding> = lazy {

        // Built on the first onCreateViewHolder call and reused for every later holder.
        SuccessItemBinding()
    }

    class SuccessItemBinding : AbstractObservable()
    {
        /**
         * The data item model.
         */
         data class SuccessItemRow(val reviewItem: ReviewItem) : AdapterItem {
             override fun toString(): String = "ModuleData(reviewItem=$reviewItem)"
         }

        /**
         * These fields are reassigned on each bind; after a bind they refer to that row's views,
         * and the next bind of any row replaces them.
         */
        internal var itemView: View? = null
        internal var titleView: TextView? = null
        internal var subtitleView: TextView? = null
        internal var iconView: IconTextView? = null
    }


    /**
     * The view holder.
     */
    private class SuccessViewHolder(view: View, val module: SuccessItemBinding) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
            items[index] is SuccessItemBinding.SuccessItemRow


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {


         val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.success_item_view, parent, false)

        val module = moduleProvider.value

        return SuccessViewHolder(view,module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // A ClassCastException results if anything other than a SuccessItemRow reaches this
        // method; isForViewType keeps other types away.
        val item = items[index] as SuccessItemBinding.SuccessItemRow
        val module = (holder as SuccessViewHolder).module
        module.run {

            val viewReview :View = holder.itemView
            module.itemView = viewReview
            module.titleView = viewReview.findViewById(R.id.lblTitle)
            module.subtitleView = module.itemView?.findViewById(R.id.tvSubTitle)
            // Each lookup may return null if the id is missing from success_item_view, in which
            // case the matching text assignment below is skipped.
            module.iconView = module.itemView?.findViewById(com.karumi.dexter.R.id.icon)

            // Text is copied as is, unlike PlanItemDelegate, which prefixes a dollar sign on
            // amount rows.
            module.titleView?.text = item.reviewItem.title
            module.subtitleView?.text = item.reviewItem.subTitle

            module.iconView?.text = item.reviewItem.icon


        }
    }


}
