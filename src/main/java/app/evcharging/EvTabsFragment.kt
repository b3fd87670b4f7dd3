/*
 * Builds a tab strip from a list of config entries and stores each entry on its tab. Both tab
 * selection and incoming events go through onEvent. If a tab's key matches the module id, onEvent
 * selects that tab and puts its content in the child container; otherwise it passes the id to
 * ModuleNavigator. The starting module is the MODULE_ID argument if one was given, else the key of
 * the last entry. View lookups go through a cache that is emptied when the view is destroyed.
 */
package app.evcharging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.config.ConfigEntry
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.LogHelper
import app.util2.ModuleNavigator
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

class EvTabsFragment : BasePickerFragment(), EventListener {

    /**
     * Maps a view id to the view found for it in the current hierarchy; insertion-ordered.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Tabs shown on this screen
        val items = arrayListOf(ConfigEntry("EV_LIST"))

        // If tlEV cannot be found, the let block is skipped, so no tabs are added.
        items.forEach { item ->
            (getCachedView(R.id.tlEV) as TabLayout?)?.let { tabLayout ->
                val tab = (getCachedView(R.id.tlEV) as TabLayout).newTab()
                tab.text = item.label
                tab.contentDescription = item.label

                // Keep the entry on the tab so a selection can be mapped back to its module
                tab.tag = item

                tabLayout.addTab(tab)
            }
        }

        // Style the tab layout
        (getCachedView(R.id.tlEV) as TabLayout?)?.let { tabLayout ->
            AppUtils.styleTabLayout(tabLayout)
        }

        // 2. Setup Listener
        (getCachedView(R.id.tlEV) as TabLayout?)?.addOnTabSelectedListener(tabSelectionListener)

        // 3. Handle Initial Tab Selection
        val bundle = arguments
        // getString falls back to the default only when the stored value is null. A default such
        // as ELECTRIC_VEHICLE_LIST matches no tab key, so onEvent sends it to ModuleNavigator.
        if (bundle != null && bundle.containsKey("MODULE_ID")) {
            val initialTabId = bundle.getString("MODULE_ID", "ELECTRIC_VEHICLE_LIST")
            if (initialTabId != null) {
                onEvent(initialTabId, arguments)
            }
        } else if (items.isNotEmpty()) {
            // With the single EV_LIST entry, this selects that tab and adds the vehicle list
            // fragment.
            onEvent(items.last().key, arguments)
        }
    }

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val item = tab?.tag as? ConfigEntry
            LogHelper.logger.log("EvTabsFragment", "Tab ReSelected: ${item?.label}")
        }

        // Because onEvent calls select() on the matched tab, selecting an already-selected tab
        // raises onTabReselected, which only logs, so the two do not call each other repeatedly.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Use safe cast
            val item = tab?.tag as? ConfigEntry
            // Force update text styles when a new tab selection is made
            val tabLayout = getCachedView(R.id.tlEV) as TabLayout
            AppUtils.updateTabTextStyles(tabLayout)
            LogHelper.logger.log("EvTabsFragment", "Tab Selected: ${item?.label}")
            item?.let {
                onEvent(it.key, arguments)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Scans the tabs in order and stops at the first one whose stored entry key exactly equals
     * moduleId.
     */
    override fun onEvent(moduleId: String, data: Bundle?) {

        val tabCount = (getCachedView(R.id.tlEV) as TabLayout?)?.tabCount ?: 0
        var matchedTab: TabLayout.Tab? = null

        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val candidate = (getCachedView(R.id.tlEV) as TabLayout?)?.getTabAt(i)

                // This checks if the moduleId matches the ConfigEntry key we saved in onViewCreated
                val tabConfig = candidate?.tag as? ConfigEntry
                if (tabConfig != null && tabConfig.key.equals(moduleId)) {
                    matchedTab = candidate
                    break
                }
            }
        }

        if (matchedTab != null) {
            // The module has its own tab: show its content in the container
            matchedTab.select()

            val fm = childFragmentManager

            // Only EV_LIST has content here; any other matching tab would be selected without
            // changing the container. The incoming data is copied into a new Bundle, which becomes
            // the fragment's arguments.
            if (moduleId == "EV_LIST") {
                val fragment: Fragment = ElectricVehicleFragment()
                val args = Bundle()
                if (data != null) {
                    args.putAll(data)
                }
                fragment.arguments = args
                CommonHelper.addFragment(fm, R.id.fragmentContainer, fragment, "EmElectricVehicleFragment", false, false)
            }

        } else {
            // Not a tab on this screen: open the module elsewhere
            context?.let { ctx ->
                ModuleNavigator.INSTANCE.openModule(ctx, moduleId, data)
            }
        }
    }

    /**
     * The non-local return skips caching when the view is not found, so a later call searches
     * again. A found view stays cached until the cache is cleared.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onReset() {

    }

    override fun onRefresh() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ev_and_charging, container, false)
    }

    /**
     * Emptying the cache drops references to the destroyed views, so the next view creation looks
     * them up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildAccountHeaderDefaults(false)
    }

    companion object {
    }
}
