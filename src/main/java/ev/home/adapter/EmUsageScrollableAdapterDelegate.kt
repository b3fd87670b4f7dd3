/*
 * Places a usage-insights card in a delegate-based list. Items of type ModuleData are matched by
 * isForViewType, inflated through one shared MyAdapterDelegateModule, and bound by that same
 * module. Binding titles the card with the current account's display name. It then fills a
 * ViewPager2 with a ConsumptionInsightsAdapter for the item's usage list and links the pager to a
 * dots indicator. The callback given at construction is passed on to each page's view-usage link.
 */
package ev.home.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.viewpager2.widget.ViewPager2
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import app.model2.ResourceStrings
import app.immutable.ProfileManager
import app.util2.AppUtils
import app.wallet4.StringResultListener
import app.usage5.UsageItem
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EmUsageScrollableAdapterDelegate(val viewUsageInsightsCallback: StringResultListener) :
    AdapterDelegate() {

    /**
     * Created on the first onCreateViewHolder call and then shared by every holder this delegate
     * creates.
     */
    val module = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // These casts hold because isForViewType only accepts ModuleData and onCreateViewHolder
        // only returns UsageInsightsViewHolder.
        val viewHolder = holder as UsageInsightsViewHolder
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        viewHolder.module.onBind(
            viewHolder.itemView,
            item,
            viewUsageInsightsCallback,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val moduleRef = module.value.onInflate(LayoutInflater.from(parent.context), parent)
        return UsageInsightsViewHolder(moduleRef, module.value)
    }

    class MyAdapterDelegateModule : android.support.v4.media.AbstractObservable() {

        fun onInflate(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.em_usage_insights_item_cell, parent, false)
        }

        /**
         * The child views are looked up again on every bind. missingId tracks the lookup in
         * progress, so the exception names whichever view is absent.
         */
        fun onBind(
            itemView: View,
            data: ModuleData,
            viewUsageInsightsCallback: StringResultListener
        ) {
            var missingId = R.id.dotsIndicator
            val dotsIndicator = ViewBindings.findChildViewById(itemView, R.id.dotsIndicator) as WormDotsIndicator?
            if (dotsIndicator != null) {
                missingId = R.id.tvUsageInsights
                val tvUsageInsights = ViewBindings.findChildViewById(itemView, R.id.tvUsageInsights) as SCMTextView?
                if (tvUsageInsights != null) {
                    missingId = R.id.viewPagerUsageInsights
                    val viewPagerUsageInsights =
                        ViewBindings.findChildViewById(itemView, R.id.viewPagerUsageInsights) as ViewPager2?
                    if (viewPagerUsageInsights != null) {
                        // This only checks the cast: a root that is not a CardView throws
                        // ClassCastException.
                        itemView as CardView
                        tvUsageInsights.setText(
                            ResourceStrings.getResourceText(R.string.ML_UsageInsights) + " - " +
                                ProfileManager.getCurrentAccount()?.getDisplayName()
                        )
                        AppUtils.showView(viewPagerUsageInsights)
                        AppUtils.showView(dotsIndicator)
                        // Keeps up to 3 pages on each side of the current one created and bound.
                        viewPagerUsageInsights.setOffscreenPageLimit(3)
                        // A new adapter is built on each bind. A null usage list sets a null
                        // adapter, which leaves the pager empty.
                        viewPagerUsageInsights.setAdapter(
                            data.evUsageDataItemList?.let {
                                ConsumptionInsightsAdapter(
                                    viewPagerUsageInsights.getContext(),
                                    it,
                                    viewUsageInsightsCallback
                                )
                            }
                        )
                        // Linked after setAdapter so the dots follow the adapter now on the pager.
                        dotsIndicator.setViewPager2(viewPagerUsageInsights)
                        return
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + itemView.getResources()
                .getResourceName(missingId))
        }

        /**
         * A null list is accepted and produces an empty pager.
         */
        data class ModuleData(val evUsageDataItemList: ArrayList<UsageItem>?) : AdapterItem


    }

    class UsageInsightsViewHolder(
        view: View,
        val module: MyAdapterDelegateModule
    ) :
        BaseViewHolder(view)
}
