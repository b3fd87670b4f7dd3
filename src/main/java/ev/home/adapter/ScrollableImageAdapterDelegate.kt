/*
 * Shows a swipeable image gallery with a dots indicator inside a delegate-based RecyclerView list.
 * Positions holding ScrollableImageModule.ModuleData are handled here. Binding shows the pager and
 * the indicator, gives the pager a BannerAdapter over the item's images, and then links the
 * indicator to the pager. The adapter must be set before the indicator is linked, because linking
 * checks that the pager already has one.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util2.AppUtils
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmScrollableImageItemCellBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.images.ImagesDataItem

class ScrollableImageAdapterDelegate : AdapterDelegate() {
    class ScrollableImageModule : AbstractObservable() {
        data class ModuleData(
            val listOfImages: ArrayList<ImagesDataItem>?
            ) : AdapterItem
    }

    /**
     * Created on first use by onCreateViewHolder and shared by all holders from this delegate.
     */
    private val moduleLazy = lazy { ScrollableImageModule() }


    class ScrollableImageViewHolder(itemView: View, val module: ScrollableImageModule) :
        BaseViewHolder(itemView)


    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is ScrollableImageModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as ScrollableImageViewHolder
        // The cast depends on isForViewType having matched this position to
        // ScrollableImageModule.ModuleData.
        val item : ScrollableImageModule.ModuleData= items[position] as ScrollableImageModule.ModuleData
        val module = holder.module


        // setup view
        val view = holder.itemView
        // The binding is looked up from the item view on each bind, and the pair unpacks into the
        // indicator and the pager.
        val (dots_indicator, viewPagerPhotos) = EmScrollableImageItemCellBinding.bind(view)
            .let { it.dotsIndicator to it.viewPagerPhotos }

        (view as CardView).run {
            (viewPagerPhotos as ViewPager2).run {
                AppUtils.showView(this)
                (dots_indicator as DotsIndicator).apply {
                    AppUtils.showView(this)
                }

                viewPagerPhotos.apply {
                    // With a null image list the pager gets a null adapter, which in turn skips
                    // the indicator link below.
                    adapter = item.listOfImages?.let {
                        BannerAdapter(context,
                            item.listOfImages)
                    }
                }
                dots_indicator.apply {
                    // Linked only to a pager with an adapter; the indicator throws otherwise.
                    viewPagerPhotos.takeIf { it.adapter != null }?.let { setViewPager2(it) }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_scrollable_image_item_cell,parent,false)
        return ScrollableImageViewHolder(view, moduleLazy.value)
    }
}
