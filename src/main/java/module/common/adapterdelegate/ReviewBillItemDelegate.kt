/*
 * Draws one pre-login bill review row per BillItemModel from review_item_view. The delegate
 * creates a single PreLoginReviewItemModule on first use and hands it to every holder. Each bind
 * looks up the row's title, subtitle and icon views, writes them into that shared module, and
 * copies title, subtitle and icon from the PreLoginBillReviewItem.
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
import app.prelogin.PreLoginBillReviewItem
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

/**
 * Adapter delegate that shows a pre-login review row with title, subtitle and icon.
 */
class ReviewBillItemDelegate : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<PreLoginReviewItemModule> = lazy {

        // Built once on the first onCreateViewHolder call; later holders receive the same
        // instance.
        PreLoginReviewItemModule()
    }

    class PreLoginReviewItemModule : AbstractObservable()
    {
        /**
         * The data item model.
         */
         data class BillItemModel(val reviewItem: PreLoginBillReviewItem) : AdapterItem {
             override fun toString(): String = "ModuleData(reviewItem=$reviewItem)"
         }

        /**
         * These view references are replaced on every bind, so they point at whichever row was
         * bound last.
         */
        internal var itemView: View? = null
        internal var titleView: TextView? = null
        internal var subtitleView: TextView? = null
        internal var iconView: IconTextView? = null
    }


    /**
     * The view holder.
     */
    private class PreLoginReviewViewHolder(view: View, val module: PreLoginReviewItemModule) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
            items[index] is PreLoginReviewItemModule.BillItemModel


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {


         val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.review_item_view, parent, false)

        val module = moduleProvider.value

        return PreLoginReviewViewHolder(view,module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // This throws ClassCastException unless the item at index is a BillItemModel, which
        // isForViewType checks before the adapter routes the position here.
        val item = items[index] as PreLoginReviewItemModule.BillItemModel
        val module = (holder as PreLoginReviewViewHolder).module
        module.run {

            val viewReview :View = holder.itemView
            module.itemView = viewReview
            module.titleView = viewReview.findViewById(R.id.lblTitle)
            module.subtitleView = module.itemView?.findViewById(R.id.tvSubTitle)
            // A missing id yields null, and the safe-call assignments below then skip that view
            // rather than throwing.
            module.iconView = module.itemView?.findViewById(com.karumi.dexter.R.id.icon)

            if (SharedUser.isLoggedIn()) {
                module.titleView?.text = item.reviewItem.title
                module.subtitleView?.text = item.reviewItem.subTitle

            } else {
                module.titleView?.text = item.reviewItem.title
                module.subtitleView?.text = item.reviewItem.subTitle
            }
            // This is set outside the login check, so the icon is applied on every bind.
            module.iconView?.text = item.reviewItem.icon


        }
    }


}
