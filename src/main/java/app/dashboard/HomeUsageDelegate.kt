/*
 * Binds the dashboard usage cell in a list adapter. onCreateViewHolder inflates the cell and pairs
 * it with one lazily built UsageModule. onBindViewHolder looks up the cell's views into that
 * module, builds a sorted list of usage entries from the selected address's meter codes and the
 * enabled features, and wires the close and view-usage clicks. The pager adapter and tab titles
 * are applied in a posted runnable, so they take effect only after the bind returns. Every view
 * holder shares the one module, so each bind reassigns all of its view fields to the views of the
 * cell being bound.
 */
package app.dashboard

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.address.ServiceAddressHelper
import app.features.FeatureFlags
import app.model2.AppUtils
import app.model4.ValueHolder
import app.util2.setGone as gone
import app.util2.showView
import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import java.util.Locale

/**
 * Handles items of type UsageModule.ModuleData, and forwards only the view-usage tap to callback.
 */
class HomeUsageDelegate(private val callback: UsageCallback) : AdapterDelegate() {

    /** Lazy so one module is created once and shared by all view holders. */
    private val moduleLazy = lazy { UsageModule() }

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is UsageModule.ModuleData

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val vh = holder as UsageViewHolder
        val data = items[position] as UsageModule.ModuleData
        val module = vh.module
        val itemView = vh.itemView
        // Every view field is looked up again on each bind. A missing id leaves that field null,
        // and the null-safe calls below then skip it.
        module.viewPager = itemView.findViewById(R.id.viewPager)
        module.tabLayout = itemView.findViewById(R.id.tabLayout)
        module.closeIcon = itemView.findViewById(R.id.tvCrossIcon)
        module.infoWindow = itemView.findViewById(R.id.llInfoWindow)
        module.pagerWindow = itemView.findViewById(R.id.llPagerWindow)
        itemView.findViewById<View>(R.id.llCancelLayout)
        module.closeText = itemView.findViewById(R.id.txtClose)
        module.viewUsageLayout = itemView.findViewById(R.id.llViewUsageLayout)
        module.tabLayout?.setupWithViewPager(module.viewPager)
        
        // Each meter type of the selected address adds a usage tab when its feature is enabled.
        val usages = mutableListOf<ValueHolder>()
        
        // Spaces are removed before splitting on commas, so "E, PV" becomes ["E", "PV"]. A null
        // selected address or a null meterType leaves the list empty.
        ServiceAddressHelper.getSelectedAddress()?.meterType?.let { meterTypes ->
            val codes = meterTypes.replace(" ", "").split(",")
            for (code in codes) {
                // Any code other than E, W, G and PV is ignored. A repeated code adds a second
                // entry with the same index, and a code whose feature flag is off adds nothing.
                when (code) {
                    "E" -> if (FeatureFlags.isEnabled("Power")) {
                        usages.add(ValueHolder(1))
                    }
                    "W" -> if (FeatureFlags.isEnabled("Water")) {
                        usages.add(ValueHolder(2))
                    }
                    "G" -> if (FeatureFlags.isEnabled("Gas")) {
                        usages.add(ValueHolder(3))
                    }
                    "PV" -> if (FeatureFlags.isEnabled("Solar")) {
                        usages.add(ValueHolder(4))
                    }
                }
            }
        }
        
        // Sorting by index makes the tab order independent of the order of the codes. For example,
        // "W,E" first yields indices [2, 1], which sorting turns into [1, 2].
        if (usages.size > 1) {
            usages.sortWith(compareBy { it.index })
        }
        
        // This runs later on the UI thread, after this method has returned. Setting the adapter
        // rebuilds the tabs from it (setupWithViewPager above), so the titles are set after it.
        vh.itemView.post {
            // The fragment manager comes from the bound item rather than from the view, and a new
            // adapter is built on every bind.
            module.viewPager?.adapter = ViewPagerAdapter(data.supportFragmentManager, usages)
            
            // Tab titles by usage type; a missing tab is only logged.
            try {
                // Tab i is titled from usages[i] because the tabs follow the adapter built from
                // this same list. Index 4 has no branch, so this loop leaves that tab's text
                // unchanged.
                for (i in usages.indices) {
                    when (usages[i].index) {
                        1 -> module.tabLayout!!.getTabAt(i)!!.text = AppUtils.getResourceText(R.string.ML_COMPARE_USAGE)
                        2 -> module.tabLayout!!.getTabAt(i)!!.text = AppUtils.getResourceText(R.string.ML_PEAK_USAGE)
                        // The string is lowercased, and then the first character of each
                        // space-separated word is title-cased, so "ab cd" becomes "Ab Cd".
                        // Consecutive spaces produce empty words, which stay empty.
                        3 -> module.tabLayout!!.getTabAt(i)!!.text = AppUtils.getResourceText(R.string.Usage_PROJECTED_NEXT_BILL)
                            .lowercase(Locale.ROOT)
                            .split(" ")
                            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }
                    }
                }
            } catch (e: Exception) {
                // A null tabLayout or a missing tab makes a !! operator throw. Catching it here
                // ends the loop, so no later tab is retitled, but the bind itself is unaffected.
                e.printStackTrace()
            }
        }
        
        // The accessibility description for the close icon is read from the application's
        // resources, not from the cell's context.
        module.closeIcon?.contentDescription = GlobalAccess.getInstance().resources.getString(R.string.close_info_window)
        module.closeIcon?.setOnClickListener {
            module.infoWindow?.gone()
            module.pagerWindow?.showView()
        }
        // The close text performs the same action as the close icon: it hides the info window and
        // shows the pager window.
        module.closeText?.setOnClickListener {
            module.infoWindow?.gone()
            module.pagerWindow?.showView()
        }
        // Tapping the view-usage row only notifies the callback. This delegate changes no view
        // state for that tap.
        module.viewUsageLayout?.setOnClickListener { callback.onViewUsageClick() }
    }

    /**
     * Every holder created here receives the same module instance from moduleLazy.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_usage_cell_item, parent, false)
        return UsageViewHolder(view, module)
    }

    /** Lightweight view holder (view + module). */
    class UsageViewHolder(view: View, val module: UsageModule) : BaseViewHolder(view)

    /**
     * Views of the usage cell.
     */
    class UsageModule : BaseModule() {
        var viewPager: ViewPager? = null
        var tabLayout: TabLayout? = null
        var pagerWindow: View? = null
        var closeIcon: TextView? = null
        var infoWindow: View? = null
        var closeText: TextView? = null
        var viewUsageLayout: View? = null

        data class ModuleData(
            val data: Any?,
            val supportFragmentManager: FragmentManager
        ) : AdapterItem
    }

    /**
     * Callback interface for usage module events
     */
    interface UsageCallback {
        fun onViewUsageClick()
    }
}
