/*
 * Shows a strip of usage tabs and swaps the matching child fragment into one container when a tab
 * is picked. onViewCreated and onDefaultAddressChanged work out from the selected address's meter
 * types whether it is solar-only, then call setupTabs. setupTabs rebuilds the tabs, hides the
 * strip unless it holds at least two, reattaches the listener and replays the selected module
 * through onTabReselected so its content loads. onEvent finds a tab by its string tag and replaces
 * the container's fragment, or passes the module id to ModuleNavigator when no such tab exists.
 * The views looked up by id are cached until the view is destroyed.
 */
package app.usage6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.demandresponse.DemandResponseFragment
import app.usage.EnergyDisaggregationFragment
import app.features.FeatureFlags
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import com.google.android.material.tabs.TabLayout
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R

class UsageTabsFragment : BasePickerFragment(), EventListener {

    companion object {
        /**
         * Lives in the companion, so its value outlasts this fragment and is shared by every
         * instance. Arguments set it in onViewCreated, and setupTabs compares it with each tab's
         * tag to pick the starting tab.
         */
        var selectedModule = "USAGE_SNAPSHOT"
    }

    // Views already looked up by id
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Both callbacks send the tab's tag to onEvent, and the cast relies on addTab having given
     * each tab a String tag.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            onEvent(tab?.tag as String, null)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            val tabId = tab?.tag as String
            // setupTabs calls onTabReselected directly, so tab text is restyled on every rebuild
            // as well as on a user's reselect.
            AppUtils.updateTabTextStyles(getCachedView(R.id.tlUsage) as TabLayout)
            onEvent(tabId, null)
        }
    }

    private fun getCachedView(viewId: Int): View? {
        // getOrPut treats a key mapped to null as missing, so a lookup that found nothing is tried
        // again on the next call.
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) }
    }

    private fun findTabByTag(tabLayout: TabLayout, tag: String): TabLayout.Tab? {
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            if (tab?.tag == tag) return tab
        }
        // With no match, the first tab is returned; for example, "USAGE_COMPARE" on a solar-only
        // address lands on the snapshot tab. This is null only when the layout has no tabs.
        return tabLayout.getTabAt(0)
    }

    private fun addTab(
        tabLayout: TabLayout,
        title: String,
        contentDescription: String,
        tag: Any,
        selected: Boolean = false
    ) {
        tabLayout.newTab().apply {
            text = title
            setContentDescription(contentDescription)
            setTag(tag)
            tabLayout.addTab(this)
            // The tab is selected after it is added, so the listener sees a real tab in the
            // layout.
            if (selected) select()
        }
    }

    private fun setupTabs(isSoloForSolar: Boolean) {
        // The listener is removed before the tabs are cleared and re-added, so the selection
        // changes made while rebuilding don't call onEvent and swap fragments.
        getCachedView(R.id.tlUsage)?.let {
            (it as? TabLayout)?.removeOnTabSelectedListener(tabListener)
        }
        getCachedView(R.id.tlUsage)?.let {
            (it as? TabLayout)?.removeAllTabs()
        }

        // The layout must hold a TabLayout with this id, because the cast is unchecked.
        val tlUsage: TabLayout = getCachedView(R.id.tlUsage) as TabLayout

        // The snapshot tab is added without any condition and always comes first, so a rebuilt
        // strip has at least one tab.
        addTab(
            tlUsage,
            getMlString(R.string.ML_Compare_Overview),
            getMlString(R.string.ML_Compare_Overview),
            "USAGE_SNAPSHOT",
            selectedModule == "USAGE_SNAPSHOT"
        )

        // Solar-only addresses never get the Compare tab, so the tab order differs between
        // addresses.
        if (!isSoloForSolar && CommonHelper.isValidEmail("Compare") && CommonHelper.isInCurrentList("Compare.Access")) {
            addTab(
                tlUsage,
                getMlString(R.string.ML_DASHBOARD_Lbl_CompareSpending),
                getMlString(R.string.ML_DASHBOARD_Lbl_CompareSpending),
                "USAGE_COMPARE",
                selectedModule == "USAGE_COMPARE"
            )
        }

        // This tab depends only on these two checks and not on whether the address is solar-only.
        if (CommonHelper.isValidEmail("DemandResponse") && CommonHelper.isInCurrentList("Usage.DemandResponse.View")) {
            addTab(
                tlUsage,
                getMlString(R.string.ML_DRNotifications),
                getMlString(R.string.ML_DRNotifications),
                "USAGE_DEMAND_RESPONSE",
                selectedModule == "USAGE_DEMAND_RESPONSE"
            )
        }

        if (SharedUser.isUtilityTypeSix()) {
            addTab(
                tlUsage,
                getMlString(R.string.ML_EnergyDisaggregation),
                getMlString(R.string.ML_EnergyDisaggregation),
                "USAGE_ENERGY_DISAGGREGATION",
                selectedModule == "USAGE_ENERGY_DISAGGREGATION"
            )
        }

        tlUsage.let { AppUtils.styleTabLayout(it) }

        // The strip is shown only with two or more tabs; a snapshot-only strip is hidden.
        if ((tlUsage.tabCount ?: 0) > 0) {
            if ((tlUsage.tabCount ?: 0) > 1) {
                AppUtils.showView(tlUsage)
            } else {
                AppUtils.setGone(tlUsage)
            }
        } else {
            AppUtils.setGone(tlUsage)
        }

        // The listener is reattached only after building, so later taps reach onEvent but the tab
        // changes made while building do not.
        tlUsage.addOnTabSelectedListener(tabListener)

        // Tabs are looked up by tag, since earlier tabs may have been skipped; a module without a
        // tab falls back to the first tab.
        when (selectedModule) {
            "USAGE_COMPARE" -> tabListener.onTabReselected(findTabByTag(tlUsage, "USAGE_COMPARE"))
            "USAGE_DEMAND_RESPONSE" -> tabListener.onTabReselected(findTabByTag(tlUsage, "USAGE_DEMAND_RESPONSE"))
            "USAGE_ENERGY_DISAGGREGATION" -> tabListener.onTabReselected(findTabByTag(tlUsage, "USAGE_ENERGY_DISAGGREGATION"))
            else -> tabListener.onTabReselected(tlUsage.getTabAt(0))
        }

        // This runs last because getHeaderConfig reads the tab count just built.
        applyHeader()
    }

    override fun onRefresh() {}

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onEvent(moduleId: String, bundle: Bundle?) {
        // The tab count is read once, and the loop then scans tabs for one whose String tag equals
        // moduleId.
        val tabCount = (getCachedView(R.id.tlUsage) as? TabLayout)?.tabCount ?: 0
        var tab: TabLayout.Tab? = null
        for (index in 0 until tabCount) {
            val candidate = (getCachedView(R.id.tlUsage) as? TabLayout)?.getTabAt(index)
            val tag = candidate?.tag
            if (tag is String && tag == moduleId) {
                tab = candidate
                break
            }
        }
        // A module with a tab here is shown in the child container. Any other id is opened
        // elsewhere through ModuleNavigator.
        if (tab != null) {
            when (moduleId) {
                "USAGE_SNAPSHOT" -> {
                    // The fragment type depends on isUtilityTypeFour. The incoming extras are
                    // copied into a new Bundle, so the fragment gets empty arguments even when
                    // bundle is null.
                    val fragment =
                        if (SharedUser.isUtilityTypeFour()) SiteUsageFragment().apply {
                            arguments = Bundle().apply {
                                bundle?.let { args ->
                                    putAll(
                                        args
                                    )
                                }
                            }
                        } else UsageChartFragment2().apply {
                            arguments = Bundle().apply {
                                bundle?.let { args ->
                                    putAll(
                                        args
                                    )
                                }
                            }
                        }
                    // The tag uses the same check as the fragment choice, so each of the two
                    // fragment types keeps its own tag.
                    val fragmentTag = if (SharedUser.isUtilityTypeFour()) "UsageOverviewRooftopFragment" else "UsageOverviewFragment"

                    CommonHelper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        fragment,
                        fragmentTag,
                        isAdd = false,
                        addToBackStack = false
                    )
                }

                "USAGE_ENERGY_DISAGGREGATION" -> {
                    CommonHelper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        EnergyDisaggregationFragment().apply {
                            // Unlike the other branches, arguments are set only when bundle is
                            // present, and the same Bundle is used without copying.
                            bundle?.let { arguments = it }
                        },
                        "EnergyDisaggregationFragment",
                        isAdd = false,
                        addToBackStack = false
                    )
                }

                "USAGE_COMPARE" -> {
                    CommonHelper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        CompareUsageFragment().apply {
                            arguments = Bundle().apply { bundle?.let { args -> putAll(args) } }
                        },
                        "UsageCompareFragment",
                        isAdd = false, addToBackStack = false
                    )
                }

                "USAGE_DEMAND_RESPONSE" -> {
                    CommonHelper.addFragment(
                        childFragmentManager,
                        R.id.fragmentContainer,
                        DemandResponseFragment().apply {
                            arguments = Bundle().apply {
                                bundle?.let { args ->
                                    putAll(
                                        args
                                    )
                                }
                            }
                        },
                        "UsageDemandResponseFragment",
                        isAdd = false, addToBackStack = false
                    )
                }
            }
        } else {
            // Checking context first keeps requireContext from throwing when the fragment is not
            // attached.
            if (context != null)
                ModuleNavigator.openModule(requireContext(), moduleId, bundle)
        }
    }

    override fun onDefaultAddressChanged() {
        // Parses the address's meter types. For example, "E, PV" becomes "E,PV", then ["E","PV"],
        // and each code is kept only if its feature flag exists. Unknown codes are dropped, and a
        // missing address or meter type gives an empty list.
        val listOfSelectedModules =
            (ServiceAddressHelper.getSelectedAddress()?.meterType?.run {
                replace(
                    " ",
                    ""
                )
            }?.split(",")?.toMutableList()
                ?: mutableListOf()).mapNotNull { module ->
                when (module) {
                    "E" -> if (FeatureFlags.isExists("Power")) module else null
                    "G" -> if (FeatureFlags.isExists("Gas")) module else null
                    "W" -> if (FeatureFlags.isExists("Water")) module else null
                    "PV" -> if (FeatureFlags.isExists("Solar")) module else null
                    else -> {
                        null
                    }
                }
            }

        // Solar-only means exactly one surviving code and it is "PV". So "PV" with the Solar flag
        // gives true, "E,PV" gives false, and "PV" without the Solar flag leaves an empty list and
        // gives false.
        setupTabs((listOfSelectedModules.size == 1 && listOfSelectedModules.contains(
            "PV"
        )))
    }

    override fun onReset() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            // Without arguments, selectedModule keeps whatever value it had before. With them, a
            // missing key also keeps that value.
            selectedModule =
                bundle.getString("com.pelnelio.scm.MODULE", selectedModule)
            // The second key replaces the first unless the first produced the compare module. For
            // example, compare from the first key stays compare even when the second key is set.
            if (selectedModule != "USAGE_COMPARE")
                selectedModule =
                    bundle.getString("com.pelnelio.scm.MODULE.PUSH", selectedModule)
        }

        // Same parsing and solar-only rule as onDefaultAddressChanged, run here for the first
        // build of the tabs.
        val listOfSelectedModules =
            (ServiceAddressHelper.getSelectedAddress()?.meterType?.run {
                replace(
                    " ",
                    ""
                )
            }?.split(",")?.toMutableList()
                ?: mutableListOf()).mapNotNull { module ->
                when (module) {
                    "E" -> if (FeatureFlags.isExists("Power")) module else null
                    "G" -> if (FeatureFlags.isExists("Gas")) module else null
                    "W" -> if (FeatureFlags.isExists("Water")) module else null
                    "PV" -> if (FeatureFlags.isExists("Solar")) module else null
                    else -> {
                        null
                    }
                }
            }

        setupTabs((listOfSelectedModules.size == 1 && listOfSelectedModules.contains(
            "PV"
        )))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usage_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the view hierarchy being destroyed, so clearing them stops a
        // recreated view from getting stale references.
        viewCache.clear()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        val moduleCount = (getCachedView(R.id.tlUsage) as? TabLayout)?.tabCount ?: 0
        // The third argument is true whenever fewer than two tabs exist, which is exactly when
        // setupTabs hides the strip.
        return buildAccountHeaderDefaults(true, true, moduleCount < 2)
    }
}
