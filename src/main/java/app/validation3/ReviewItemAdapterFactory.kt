/*
 * Shows review entries (title, subtitle and icon text) in rows inflated from the dynamic form
 * review item layout. onCreateViewHolder gives every holder the same lazily created module.
 * onBindViewHolder points that module's view fields at the row being bound, then copies the review
 * item's title, subtitle and icon into them. Because the module is shared, its fields always
 * describe whichever row was bound last.
 */
package app.validation3

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.success.model.ReviewItem
import com.pelnelio.tatapower.R

class ReviewItemAdapterFactory : AdapterDelegate() {

    /**
     * Built when the first holder is created; every later holder receives the same instance.
     */
    private val moduleLazy = lazy { ReviewItemModule() }
    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is ReviewItemModule.ReviewItemModuleData
    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ReviewItemViewHolder
        val mdata = items[position] as ReviewItemModule.ReviewItemModuleData
        val itemView = viewHolder.itemView

        // Since the module is shared, these assignments replace the views stored by the previous
        // bind.
        viewHolder.module.apply {
            this.itemView = itemView
            titleView = itemView.findViewById(R.id.lblTitle)
            subTitleView = this.itemView?.findViewById(R.id.tvSubTitle)
            // findViewById gives null when the row has no view with this id, and the safe calls
            // below then skip setting its text.
            iconView = this.itemView?.findViewById(com.karumi.dexter.R.id.icon)

            titleView?.text = mdata.reviewItem.title
            subTitleView?.text = mdata.reviewItem.subTitle
            iconView?.text = mdata.reviewItem.icon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ReviewItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_dynamic_form_review_item, parent, false),
            moduleLazy.value
        )

    class ReviewItemViewHolder(view: View, val module: ReviewItemModule) :
        BaseViewHolder(view)

    class ReviewItemModule : AbstractObservable() {
        var itemView: View? = null
        var titleView: TextView? = null
        var subTitleView: TextView? = null
        var iconView: IconTextView? = null

        data class ReviewItemModuleData(val reviewItem: ReviewItem) :
            AdapterItem {
            override fun toString() = "ModuleData(reviewItem=$reviewItem)"
        }

    }

}
