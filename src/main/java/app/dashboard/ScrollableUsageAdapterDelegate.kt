/*
 * Shows a swipeable usage-insights row in the dashboard list. The delegate takes a
 * StringResultCallback at construction and forwards it on every bind to a module. The module fills
 * a ViewPager2 with a UsageInsightsAdapter over the item's BillInfo list and binds a dots
 * indicator to it. There is no auto-scroll here. As in the other scrolling rows, one lazily made
 * module serves all holders.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.model4.BillInfo
import app.weldalia.StringResultCallback
import app.util2.AppUtils
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelnelio.tatapower.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class ScrollableUsageAdapterDelegate(
    viewUsageInsightsCallback: StringResultCallback
) : AdapterDelegate() {
    /**
     * Kept for the delegate's lifetime and handed unchanged to each bind, so every usage row
     * reports through the same callback.
     */
    private val usageInsightsCallback = viewUsageInsightsCallback
    /**
     * True only when the position holds usage ModuleData; the list is cast from Any first.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<AdapterItem>)[position] is ScrollableUsageModule.ModuleData
    }

    /**
     * Adds the stored callback to the module bind; payloads are unused, so each bind rebuilds the
     * pager adapter.
     */
    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ScrollableUsageViewHolder).module.onBind(holder.itemView, (items as List<AdapterItem>)[position] as ScrollableUsageModule.ModuleData, usageInsightsCallback)
    }

    /**
     * Inflates the usage-insights container layout and pairs it with the single shared module.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ScrollableUsageViewHolder(layoutInflater.inflate(R.layout.usage_insights_item_container_cell, viewGroup, false), module)
    }

    class ScrollableUsageViewHolder(itemView: View, val module: ScrollableUsageModule) :
        BaseViewHolder(itemView)

    class ScrollableUsageModule : BaseModule() {
        lateinit var inflatedView: View

        // Initialize the two views
        lateinit var viewPagerPhotos: ViewPager2
        lateinit var dotsIndicator: WormDotsIndicator

        /**
         * Each call rewrites the shared module's view fields, so they describe only the most
         * recently bound row.
         */
        fun onBind(view: View, data: ModuleData, viewUsageInsightsCallback: StringResultCallback) {
            inflatedView = view
            inflatedView.apply {
                // Initialize views by id
                viewPagerPhotos = inflatedView.findViewById(R.id.viewPagerUsageInsights)
                dotsIndicator = inflatedView.findViewById(R.id.dotsIndicator)

                //Showing both views
                AppUtils.showView(viewPagerPhotos)
                AppUtils.showView(dotsIndicator)
                // A null usageBillingDataList removes the pager's adapter; otherwise the callback
                // goes into the new adapter.
                viewPagerPhotos.adapter = data.usageBillingDataList?.let {  UsageInsightsAdapter(viewPagerPhotos.context, it, viewUsageInsightsCallback) }

                // Initialize dotsIndicator with viewPagerPhotos
                dotsIndicator.setViewPager2(viewPagerPhotos)
            }
        }

        data class ModuleData(val usageBillingDataList: ArrayList<BillInfo>?) : AdapterItem
    }

    /**
     * Not built until the first holder is created; after that the same module is reused.
     */
    private val moduleProvider = lazy { ScrollableUsageModule() }
}
