/*
 * Hosts a two-tab TabLayout for the vehicle list and the charging stations, and adds the matching
 * child fragment into R.id.fragmentContainer. onEvent is the single entry point. It finds the tab
 * whose ConfigEntry key equals the module id, selects it and adds the fragment with the given
 * bundle; ids with no tab go to ModuleNavigator. User taps reach onEvent through
 * TabSelectionListener with a null bundle. The selectingFromEvent flag stops a selection made by
 * code from re-entering onEvent. Views are cached per id and the cache is cleared in
 * onDestroyView.
 */
package app.electric_vehicle.charging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.config.ConfigEntry
import app.model2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import text.StringUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class ElectricVehicleTabsFragment : BasePickerFragment(), EventListener {

    /**
     * True only while onEvent is calling select(), so the selection callback can tell code-driven
     * selection from a user tap.
     */
    private var selectingFromEvent = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ev_and_charging, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = arrayListOf(
            ConfigEntry("ELECTRIC_VEHICLE_LIST"),
            ConfigEntry("EV_CHARGING_STATION")
        )
        // Each tab carries its ConfigEntry as the tag; onEvent and the listener use it to map a
        // tab back to its module key.
        tabs.forEach { tab ->
            findCachedView<TabLayout>(R.id.tlEV)?.let {
                val evTab = findCachedView<TabLayout>(R.id.tlEV)!!.newTab()
                evTab.setText(tab.label)
                evTab.contentDescription = tab.label
                evTab.tag = tab
                it.addTab(evTab)
            }
        }
        findCachedView<TabLayout>(R.id.tlEV)?.let {
            AppUtils.styleTabLayout(it)
        }
        // Registered after the tabs are added, so TabLayout's automatic selection of the first
        // added tab does not reach onEvent.
        findCachedView<TabLayout>(R.id.tlEV)?.addOnTabSelectedListener(tabSelectionListener)

        // Load first tab by default
        if (tabs.isNotEmpty()) {
            // The first tab is already selected, so select() inside onEvent fires only a reselect.
            // The vehicle list is then added with a null bundle.
            onEvent(tabs.first().key, null)
        }
    }

    override fun onEvent(moduleId: String, bundle: Bundle?) {
        // Find the tab with matching key and select it
        val tabCount = findCachedView<TabLayout>(R.id.tlEV)?.tabCount ?: 0
        // Walks the tabs in order and takes the first whose tag key equals moduleId; with no tabs
        // or no match the result is null.
        val tabToSelect =
            if (tabCount > 0) {
                (0 until tabCount).asSequence()
                    .mapNotNull { position ->
                        findCachedView<TabLayout>(R.id.tlEV)?.getTabAt(position)
                    }
                    .firstOrNull { tab ->
                        val tabKey = (tab.tag as? ConfigEntry)?.key
                        tabKey == moduleId
                    }
            } else {
                null
            }
        if (tabToSelect != null) {
            // Selecting a tab that is not current fires onTabSelected; the flag keeps it from
            // calling onEvent again, so the content is added once with the passed bundle.
            selectingFromEvent = true
            // try/finally resets the flag even if a listener throws, so later user taps still
            // reach onEvent.
            try {
                tabToSelect.select()
            } finally {
                selectingFromEvent = false
            }
            val childFragmentManager = childFragmentManager

            // Load content based on moduleId
            when (moduleId) {
                "ELECTRIC_VEHICLE_LIST" -> {
                    // Show EV content
                    CommonHelper.helper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        ElectricVehicleFragment().apply {
                            // The bundle is copied into a new Bundle, so this fragment always gets
                            // non-null arguments. The charging-station fragment below receives the
                            // bundle itself, which may be null.
                            arguments = Bundle().apply { bundle?.let { putAll(it) } }
                        },
                        "ElectricVehicleFragment",
                        false,
                        true
                    )
                }

                "EV_CHARGING_STATION" -> {
                    // Show Charging Stations content
                    CommonHelper.helper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        EvChargingStationsFragment().apply { arguments = bundle },
                        "EVChargingStationsFragment",
                        false,
                        true
                    )
                }
            }
        } else {
            // If tab not found, try module navigation
            context?.let { ModuleNavigator.INSTANCE.openModule(requireContext(), moduleId, bundle) }
        }
    }

    override fun onReset() = Unit

    override fun onRefresh() = Unit

    override fun onDefaultAddressChanged() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {}

    /**
     * Inner class so it can read selectingFromEvent and the view cache of this fragment.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val config = (tab?.tag as? ConfigEntry)
            AppUtils.updateTabTextStyles(findCachedView<TabLayout>(R.id.tlEV)!!)

            GlobalAccess.v("Tab Selected: ${config?.label}")
            // A user tap forwards the tab key with a null bundle; during onEvent's own select()
            // the flag skips this to avoid adding the content twice.
            if (!selectingFromEvent) config?.let { onEvent(it.key, null) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        /**
         * Reselecting a tab only logs, so tapping the current tab does not reload its content.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val config = tab?.tag as? ConfigEntry
            GlobalAccess.v("Tab ReSelected: ${config?.label}")
        }
    }


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return buildToolbarHeader(
            StringUtils.getAppResourceString(R.string.ML_ELECTRIC_VEHICLE_Title_ElectricVehicle),
            null, null, false
        ).apply {
            // Bottom margin 0 so the header sits directly on the tab strip.
            marginBottom = 0f
        }
    }

    /**
     * Same cache rules as in the map fragment. A stored null is looked up again, a type mismatch
     * gives null, and the cache is emptied when the view is destroyed.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    fun <T : android.view.View> findCachedView(@IdRes id: Int): T? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id)
        } as? T
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Created with the fragment and registered on the TabLayout in onViewCreated.
     */
    val tabSelectionListener = TabSelectionListener()

}
