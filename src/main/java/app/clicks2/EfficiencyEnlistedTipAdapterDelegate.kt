/*
 * Binds each ModuleData entry, which wraps a PromotionItem, to an enlisted_tips_layout card. The
 * card shows the item's title and its added, viewed and liked counts, an image, and delete and
 * detail buttons. onCreateViewHolder builds an EnlistedTipViewHolder that carries the delegate's
 * click listener and the single lazily created module shared by every holder. onBindViewHolder
 * re-points that module at the holder's views, tints the detail button, fills the texts, starts
 * the image load and wires both buttons. Delete and detail taps hand the bound PromotionItem to
 * the matching EnlistedTipClickListener method.
 */
package app.clicks2

import android.graphics.Color
import android.net.Uri
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.model.PromotionItem
import app.image.GlideImageLoader
import app.model2.LocalizedStrings
import app.util2.CommonHelper
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EfficiencyEnlistedTipAdapterDelegate(private val clickListener: EnlistedTipClickListener) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Built on first use and handed to every holder, so all cards share one module whose view
     * fields change with each bind.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
        items[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as EnlistedTipViewHolder

        val module = viewHolder.module
        val itemView = viewHolder.itemView
        // Taken from the holder, which received this delegate's clickListener in
        // onCreateViewHolder, so both refer to the same listener.
        val listener = viewHolder.clickLis
        val data = items[position] as MyAdapterDelegateModule.ModuleData

        viewHolder.apply {
            // Re-pointed on every bind because the shared module may still reference another
            // card's views.
            module.titleView = itemView.findViewById(R.id.txtTitle)
            module.addedView = itemView.findViewById(R.id.txtAdded)
            module.viewedView = itemView.findViewById(R.id.txtViewed)
            module.likedView = itemView.findViewById(R.id.txtLiked)
            module.imageView = itemView.findViewById(com.karumi.dexter.R.id.image)
            module.deleteView = itemView.findViewById(R.id.btnDelete)
            module.detailView = itemView.findViewById(R.id.btnDetail)

            val backgroundDrawable = module.detailView?.background ?: null
            // Wrapping yields a drawable that DrawableCompat can tint; when the button has no
            // background, the wrap stays null and the background is set back to null.
            val wrapDrawable = if (backgroundDrawable != null) {
                DrawableCompat.wrap(backgroundDrawable)
            } else {
                null
            }

            if (wrapDrawable != null) {
                DrawableCompat.setTint(
                    wrapDrawable,
                    Color.parseColor(ThemeUtils.getButtonColor())
                )
            }
            module.detailView?.background = wrapDrawable
        }

        module.apply {
            titleView?.let {
                it.text = data.budgetmybillList.title
            }
            addedView?.let {
                // Each count line is the localized label followed by the HTML-converted count; for
                // example, a count of 12 is passed in as <b>12</b>.
                it.text = CommonHelper.getString2(R.string.ML_ENERGY_EFFICIENCY_Lbl_Added) +
                        CommonHelper.fromHtmlCompat("<b>${data.budgetmybillList.addedCount}</b>")
            }
            viewedView?.let {
                it.text = CommonHelper.getString2(R.string.ML_SvngTips_li_Viewed) +
                        CommonHelper.fromHtmlCompat("<b>${data.budgetmybillList.views}</b>")
            }
            likedView?.let {
                it.text = CommonHelper.getString2(R.string.ML_Liked) +
                        CommonHelper.fromHtmlCompat("<b>${data.budgetmybillList.likeCount}</b>")
            }

            // The image is only loaded once the application context is available
            if (GlobalAccess.instance != null && GlobalAccess.instance?.applicationContext != null) {
                // Logged-in users get the account key and others the pre-login key; the same key
                // is used to build the image URL and is also passed to the loader.
                var encryptionKey = if (SharedUser.isLoggedIn()) {
                    SharedUser.getEncryptionKey()
                } else {
                    SharedUser.getPreLoginEncryptionKey()
                }
                // A null imageUrl is replaced by an empty string before the URL is built under the
                // Efficiency category.
                val img = CommonHelper.buildImageUrl(data.budgetmybillList.imageUrl?: "", "Efficiency",encryptionKey)
                // imageView must have been found in the layout, since the non-null assertion
                // throws otherwise.
                GlideImageLoader.INSTANCE.loadUri(Uri.parse(img), encryptionKey, imageView!!, -1, -1, null, null, 1)
            }
            // Both buttons get new listeners on each bind, replacing any left from an item the
            // holder showed earlier.
            deleteView?.setOnClickListener { listener.onDeleteClick(data.budgetmybillList) }
            detailView?.setOnClickListener { listener.onDetailClick(data.budgetmybillList) }
            // Gives the delete icon the localized delete text as its accessibility description.
            deleteView?.contentDescription = LocalizedStrings.getResourceText(R.string.ML_Delete)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout
                .enlisted_tips_layout, parent, false)
        return EnlistedTipViewHolder(itemView, moduleProvider.value, clickListener)
    }

    interface EnlistedTipClickListener {
        fun onDeleteClick(item: PromotionItem)
        fun onDetailClick(item: PromotionItem)
    }

    class EnlistedTipViewHolder(
        itemView: View,
        val module: MyAdapterDelegateModule,
        val clickLis: EnlistedTipClickListener
    ) :
        BaseViewHolder(itemView)

    /**
     * Holds the view references that each bind fills; ModuleData is the list item type this
     * delegate claims.
     */
    class MyAdapterDelegateModule : AbstractObservable() {
        data class ModuleData(
            var budgetmybillList: PromotionItem
        ) : AdapterItem

        var titleView: SCMTextView? = null
        var addedView: SCMTextView? = null
        var viewedView: SCMTextView? = null
        var likedView: SCMTextView? = null
        var detailView: SCMTextView? = null
        var imageView: ImageView? = null
        var deleteView: IconTextView? = null
    }
}
