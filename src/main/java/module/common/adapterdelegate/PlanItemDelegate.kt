/*
 * Draws one review row per PlanItemRow. The view is inflated from review_item_view, and each bind
 * looks up the title, subtitle and icon views, stores them in the delegate's one shared
 * PlanItemBinding, and fills them from the row's ReviewItem. Rows whose title matches one of three
 * amount labels, ignoring case, get their subtitle prefixed with a dollar sign; other rows show
 * the subtitle as given.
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
import app.util2.AppUtils
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R

/**
 * Adapter delegate that shows a review row; amount rows get a dollar prefix.
 */
class PlanItemDelegate : AdapterDelegate() {

    /**
     * Lazily created module passed to the view holders.
     */
    private val moduleProvider: Lazy<PlanItemBinding> = lazy {

        // One instance serves every holder this delegate creates.
        PlanItemBinding()
    }

    class PlanItemBinding : AbstractObservable()
    {
        /**
         * The data item model.
         */
         data class PlanItemRow(val reviewItem: ReviewItem) : AdapterItem {
             override fun toString(): String = "ModuleData(reviewItem=$reviewItem)"
         }

        /**
         * These fields are written on every bind, so they hold the views of the most recently
         * bound row, not of any particular holder.
         */
        internal var itemView: View? = null
        internal var titleView: TextView? = null
        internal var subtitleView: TextView? = null
        internal var iconView: IconTextView? = null
    }


    /**
     * The view holder.
     */
    private class ReviewViewHolder(view: View, val module: PlanItemBinding) : BaseViewHolder(view)

    /**
     * According to [RecyclerView.Adapter.getItemViewType]
     */
    override fun isForViewType(items: List<Any>, index: Int): Boolean =
            items[index] is PlanItemBinding.PlanItemRow


    /**
     * @see [AdapterDelegate.onCreateViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {


         val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.review_item_view, parent, false)

        val module = moduleProvider.value

        return ReviewViewHolder(view,module)
    }

    /**
     * @see [AdapterDelegate.onBindViewHolder].
     */
    override fun onBindViewHolder(items: List<Any>, index: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val item = items[index] as PlanItemBinding.PlanItemRow
        val module = (holder as ReviewViewHolder).module
        module.run {

            val viewReview :View = holder.itemView
            module.itemView = viewReview
            module.titleView = viewReview.findViewById(R.id.lblTitle)
            module.subtitleView = module.itemView?.findViewById(R.id.tvSubTitle)
            // findViewById returns null when the id is missing from the layout, and the safe calls
            // below then skip that view instead of throwing.
            module.iconView = module.itemView?.findViewById(com.karumi.dexter.R.id.icon)
            // The login state is queried, but the formatting below does not depend on it.
            SharedUser.isLoggedIn()
            // The title is compared, ignoring case, with the resource strings as loaded at bind
            // time. For example, subTitle "120.50" is shown as "$120.50" on a matching row and as
            // "120.50" on any other row.
            if (item.reviewItem.title.equals(AppUtils.getResourceText(R.string.ML_Lbl_TotalAmount), true)
                || item.reviewItem.title.equals(AppUtils.getResourceText(R.string.ML_BILLING_Lbl_BillAmount), true)
                || item.reviewItem.title.equals(AppUtils.getResourceText(R.string.ML_BILLING_Lbl_TransactionFee), true)) {
                module.titleView?.text = item.reviewItem.title
                module.subtitleView?.text = "\$" + item.reviewItem.subTitle

            } else {
                module.titleView?.text = item.reviewItem.title
                module.subtitleView?.text = item.reviewItem.subTitle
            }
            // This is set after the branch, so every row gets its icon whatever the amount check
            // decided.
            module.iconView?.text = item.reviewItem.icon


        }
    }


}
