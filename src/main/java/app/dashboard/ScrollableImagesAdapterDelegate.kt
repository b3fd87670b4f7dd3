/*
 * Renders a scrolling image row in the dashboard list. The delegate accepts
 * ScrollableImagesModule.ModuleData items, inflates the images layout and passes the item to a
 * module. The module looks up the pager and dots indicator, fills the pager with a
 * TutorialImageAdapter over the item's images and ties the indicator to it. Because a single
 * lazily built module backs all holders, its lateinit views and timer always point at the row
 * bound last. Auto-scrolling starts only when one of three SharedUser utility-type checks is true.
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

class ScrollableImagesAdapterDelegate : AdapterDelegate() {
    /**
     * Casts the whole list and answers true only for images ModuleData, so the casts in
     * onBindViewHolder hold.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<AdapterItem>)[position] is ScrollableImagesModule.ModuleData
    }

    /**
     * The position's item is cast straight to ModuleData, and payloads are ignored, so partial
     * rebinds still rebuild the adapter and timer.
     */
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ScrollableImagesViewHolder).module.onBind(holder.itemView, (items as List<AdapterItem>)[position] as ScrollableImagesModule.ModuleData)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ScrollableImagesViewHolder(layoutInflater.inflate(R.layout.scrollable_images_item, viewGroup, false), module)
    }

    class ScrollableImagesViewHolder(itemView: View, val module: ScrollableImagesModule) :
        BaseViewHolder(itemView)

    class ScrollableImagesModule : BaseModule() {
        lateinit var inflatedView: View

        // Initialize the two views
        lateinit var viewPagerPhotos: ViewPager2
        lateinit var dotsIndicator: WormDotsIndicator

        /**
         * Replaced on each qualifying bind; the old value is cancelled first, so at most one timer
         * per shared module keeps running.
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
                // When listOfImages is null the let yields null and the pager is cleared of any
                // adapter.
                viewPagerPhotos.adapter = data.listOfImages?.let {  TutorialImageAdapter(viewPagerPhotos.context, it) }

                // Initialize dotsIndicator with viewPagerPhotos
                dotsIndicator.setViewPager2(viewPagerPhotos)

                if(SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeInRange() ||
                    SharedUser.isUtilityTypeSix()){
                    // Auto-scroll configuration
                    val runnable = PhotoPagerAutoScrollTask(this@ScrollableImagesModule, data)

                    // Start the timer for auto-scrolling with a 3-second duration
                    autoScrollTimer?.cancel()
                    // Cancelled Timers in java.util cannot be reused, hence a new one per bind.
                    val timer = Timer()
                    autoScrollTimer = timer
                    // 3000 ms delay before the first run and 3000 ms between runs; each bind
                    // cancels the previously scheduled Timer.
                    timer.schedule(runnable, 3000, 3000)
                }
            }
        }

        data class ModuleData(val listOfImages: ArrayList<ImagesDataItem>?) : AdapterItem
    }

    /**
     * Created on first access; every holder made by onCreateViewHolder shares it.
     */
    private val moduleProvider = lazy { ScrollableImagesModule() }
}
