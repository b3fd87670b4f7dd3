/*
 * Supplies a banner row to the dashboard list. The delegate claims items that are
 * ScrollableBannerModule.ModuleData, inflates the banner layout and hands each bind to a module
 * that fills a ViewPager2 with the item's images and links a worm dots indicator to it. One lazily
 * created module is shared by every holder, so its view fields and timer hold whatever the latest
 * bind set. For three SharedUser utility types, the bind also starts a repeating auto-scroll
 * Timer.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.help.TutorialImageAdapter
import app.images.ImagesDataItem
import app.util2.AppUtils
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import java.util.Timer

class ScrollableBannerAdapterDelegate : AdapterDelegate() {
    /**
     * The item list arrives as Any and is cast to List<AdapterItem>; only banner ModuleData at the
     * position is claimed.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<AdapterItem>)[position] is ScrollableBannerModule.ModuleData
    }

    /**
     * Both casts rely on isForViewType having routed only banner items here; payloads are ignored,
     * so every bind redoes the full setup.
     */
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ScrollableBannerViewHolder).module.onBind(holder.itemView, (items as List<AdapterItem>)[position] as ScrollableBannerModule.ModuleData)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ScrollableBannerViewHolder(layoutInflater.inflate(R.layout.scrollable_banner_item, viewGroup, false), module)
    }

    class ScrollableBannerViewHolder(itemView: View, val module: ScrollableBannerModule) :
        BaseViewHolder(itemView)

    class ScrollableBannerModule : BaseModule() {
        lateinit var inflatedView: View

        // Initialize the two views
        lateinit var viewPagerPhotos: ViewPager2
        lateinit var dotsIndicator: WormDotsIndicator

        /**
         * Held so the next bind can cancel this timer; the module is shared, so binding any banner
         * row cancels the timer started for another.
         */
        private var autoScrollTimer: Timer? = null

        fun onBind(view: View, data: ModuleData) {
            inflatedView = view
            inflatedView.apply {
                // Initialize views by id
                viewPagerPhotos = inflatedView.findViewById(R.id.viewPagerPhotos)
                dotsIndicator = inflatedView.findViewById(R.id.dotsIndicator)

                //Showing both views
                AppUtils.showView(viewPagerPhotos)
                AppUtils.showView(dotsIndicator)
                // A null image list leaves the pager with no adapter at all.
                viewPagerPhotos.adapter = data.listOfImages?.let { TutorialImageAdapter(viewPagerPhotos.context, it) }

                // Initialize dotsIndicator with viewPagerPhotos
                dotsIndicator.setViewPager2(viewPagerPhotos)

                if(SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeInRange() ||
                    SharedUser.isUtilityTypeSix()){
                    // Start the timer for auto-scrolling with a 3-second duration
                    autoScrollTimer?.cancel()
                    // A fresh Timer is created because a cancelled java.util.Timer cannot schedule
                    // more tasks.
                    val timer = Timer()
                    autoScrollTimer = timer
                    val autoScrollTask = ViewPagerAutoScrollTask(this@ScrollableBannerModule, data)
                    // First tick after 3000 ms, then every 3000 ms; each bind cancels the previous
                    // Timer before starting a new one.
                    timer.schedule(autoScrollTask, 3000, 3000)
                }
            }
        }

        data class ModuleData(val listOfImages: ArrayList<ImagesDataItem>?) : AdapterItem
    }

    /**
     * No module exists until the first onCreateViewHolder call; after that, every holder gets this
     * same instance.
     */
    private val moduleProvider = lazy { ScrollableBannerModule() }
}
