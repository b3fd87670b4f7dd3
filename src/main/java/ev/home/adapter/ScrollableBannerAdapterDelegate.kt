/*
 * Displays a horizontally paging banner of images inside a delegate-based RecyclerView list. Items
 * of type ScrollableBannerModule.ModuleData are routed here. Binding feeds their image list into a
 * BannerAdapter on the ViewPager2. When there is more than one image, it also adds right padding
 * and a page transformer so the neighbouring pages peek into view.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util2.AppUtils
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmScrollableBannerItemCellBinding
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.images.ImagesDataItem

class ScrollableBannerAdapterDelegate : AdapterDelegate() {
    class ScrollableBannerModule : AbstractObservable() {
        data class ModuleData(
            val listOfImages: ArrayList<ImagesDataItem>?
        ) : AdapterItem
    }
    private val moduleLazy = lazy { ScrollableBannerModule() }


    class ScrollableBannerViewHolder(itemView: View, val module: ScrollableBannerModule) :
        BaseViewHolder(itemView)


    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is ScrollableBannerModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as ScrollableBannerViewHolder
        val item: ScrollableBannerModule.ModuleData =
            items[position] as ScrollableBannerModule.ModuleData
        val module = holder.module


        // setup view
        val view = holder.itemView

        val viewPager = EmScrollableBannerItemCellBinding.bind(view).viewPagerPhotos

        (view as LinearLayout).run {
            AppUtils.showView(viewPager as ViewPager2)
            viewPager.run {
                val listOfImages = item.listOfImages
                // A null image list leaves the pager without an adapter, so it shows no pages.
                adapter = listOfImages?.let {
                    BannerAdapter(
                        context,
                        listOfImages
                    )
                }

                // Turning off clipping lets the adjacent page draw into the right padding set
                // below instead of being cut off at the pager's edge.
                clipChildren = false
                clipToPadding = false
                // Keeps every page attached: 5 images give a limit of 5, and a null list falls
                // back to 1.
                offscreenPageLimit = item.listOfImages?.size ?: 1
                if ((item.listOfImages?.size ?: 0) > 1) {
                    val offset = view.resources.getDimension(R.dimen.margin_30dp).toInt()
                    setPadding(
                        0,
                        0,
                        AppUtils.dpToPx(offset, view.context),
                        0
                    ) // right padding leaves part of the next page visible

                    val pageTranslationX =
                        AppUtils.dpToPx(
                            view.resources.getDimension(R.dimen.margin_8dp).toInt(),
                            view.context
                        )
                    // Each page is shifted by its position times -pageTranslationX. With
                    // pageTranslationX at 20 px, the page at position 1 moves 20 px left and the
                    // page at -1 moves 20 px right, narrowing the gap around the current page.
                    setPageTransformer { page, position ->
                        page.translationX = position * -pageTranslationX
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.em_scrollable_banner_item_cell,parent,false)
        return ScrollableBannerViewHolder(view, moduleLazy.value)
    }
}
