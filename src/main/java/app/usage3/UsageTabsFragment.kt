/*
 * Shows usage screens in a bottom sheet under a tab bar. onViewCreated reads the requested module
 * from its arguments into the shared currentModule and rebuilds two tabs whose tags are route
 * strings. It then attaches tabListener and triggers a first selection by hand. Each tab selection
 * or reselection calls onEvent with the tab's tag. onEvent looks for a tab with that tag and adds
 * the matching child fragment into fragmentContainer. When no tab matches, it opens the module
 * through ModuleNavigator instead.
 */
package app.usage3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseBottomSheetFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R
import java.util.Locale

class UsageTabsFragment : BaseBottomSheetFragment(), EventListener {

    companion object {
        /**
         * Lives in the companion, so every instance shares it and it outlives the view. When a
         * later onViewCreated finds no module keys in its arguments, it keeps the last instance's
         * value.
         */
        var currentModule = "EV_USAGE_OVERVIEW"
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Reselecting runs onEvent again, so a new fragment for the same route is added.
            onEvent(tab?.tag as String, null)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The cast throws if the tab is null or its tag is not a String. addTab stores the
            // route strings as tags.
            val moduleId = tab?.tag as String
            // Uses requireView, so this must only run while the view exists.
            AppUtils.updateTabTextStyles(requireView().findViewById(R.id.tlUsage))
            onEvent(moduleId, null)
        }
    }

    private fun addTab(
        tabLayout: TabLayout,
        title: String,
        contentDescription: String,
        moduleRoute: Any,
        isSelected: Boolean
    ) {
        val tab = tabLayout.newTab()
        tab.setText(title)
        tab.setContentDescription(contentDescription)
        tab.setTag(moduleRoute)
        // While tabListener is detached, the selection from addTab or select() does not reach
        // onEvent.
        tabLayout.addTab(tab)

        if (isSelected)
            tab.select()
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.usage_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEvent(moduleId: String, data: Bundle?) {
        // Finds the index whose tab tag equals moduleId and then fetches that tab. A null result
        // means this layout has no tab for the route.
        val tab =
            view?.findViewById<TabLayout>(R.id.tlUsage)?.run {
                (0 until tabCount).find { i ->
                    val value = view?.findViewById<TabLayout>(R.id.tlUsage)?.getTabAt(i)?.tag
                    moduleId == value
                }?.let { i ->
                    view?.findViewById<TabLayout>(R.id.tlUsage)?.getTabAt(i)
                }
            }

        if (tab != null) {
            val fm = childFragmentManager
            when (moduleId) {

                "EV_USAGE_OVERVIEW" -> {
                    CommonHelper.addFragment(
                        fm,
                        R.id.fragmentContainer,
                        EvUsageOverviewFragment().apply {
                            arguments = Bundle().apply {
                                // Copies the incoming data into a new Bundle. When data is null,
                                // the fragment gets an empty arguments Bundle.
                                data?.let { putAll(it) }
                            }
                        },
                        "EMUsageOverviewFragment",
                        false,
                        false
                    )
                }

                "EV_USAGE_HISTORY" -> {
                    CommonHelper.addFragment(
                        fm,
                        R.id.fragmentContainer,
                        UsageHistoryFragment().apply {
                            arguments = Bundle().apply {
                                data?.let { putAll(it) }
                            }
                        },
                        "EMUsageHistoryFragment",
                        false,
                        false
                    )
                }

                "EV_USAGE_COMPARE" -> {
                    CommonHelper.addFragment(
                        fm,
                        R.id.fragmentContainer,
                        UsageCompareFragment().apply {
                            arguments = Bundle().apply {
                                data?.let { putAll(it) }
                            }
                        },
                        "EMUsageCompareFragment",
                        false,
                        false
                    )
                }


            }
        } else {
            // Without a context the fragment is detached, so navigation is skipped.
            if (context != null) {
                ModuleNavigator.openModule(requireContext(), moduleId, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // "com.pelnelio.scm.MODULE.PUSH" wins over "com.pelnelio.scm.MODULE" unless the first value is
            // "EV_USAGE_COMPARE"; a missing key keeps the value currentModule already had.
            currentModule = it.getString("com.pelnelio.scm.MODULE", currentModule)
            if (currentModule != "EV_USAGE_COMPARE")
                currentModule = it.getString("com.pelnelio.scm.MODULE.PUSH", currentModule)
        }

        // Detaching the listener and clearing the tabs keeps a recreated view from holding
        // duplicate tabs or listeners. It also stops the additions below from firing onEvent.
        view.findViewById<TabLayout>(R.id.tlUsage)?.removeOnTabSelectedListener(tabListener)
        view.findViewById<TabLayout>(R.id.tlUsage)?.removeAllTabs()

        // The content description is the title lowercased with Locale.ROOT, then passed to
        // capitalizeFirst. For example, "OVERVIEW" becomes "overview" before capitalizeFirst runs.
        // The last argument selects the tab whose route equals currentModule.
        addTab(
            view.findViewById<TabLayout>(R.id.tlUsage), getMlString(R.string.ML_Compare_Overview),
            AppUtils.capitalizeFirst(getMlString(R.string.ML_Compare_Overview).lowercase(Locale.ROOT)),
            "EV_USAGE_OVERVIEW", currentModule == "EV_USAGE_OVERVIEW"
        )
        addTab(
            view.findViewById<TabLayout>(R.id.tlUsage), getMlString(R.string.ML_HISTORY),
            AppUtils.capitalizeFirst(getMlString(R.string.ML_HISTORY).lowercase(Locale.ROOT)),
            "EV_USAGE_HISTORY", currentModule == "EV_USAGE_HISTORY"
        )

        view.findViewById<TabLayout>(R.id.tlUsage)?.let { AppUtils.styleTabLayout(it) }
        // Both tests reduce to tabCount > 1. With the two tabs above, the bar is shown; a single
        // tab would hide it.
        if (
            (view.findViewById<TabLayout>(R.id.tlUsage)?.tabCount ?: 0) > 0
            &&
            (view.findViewById<TabLayout>(R.id.tlUsage)?.tabCount ?: 0) > 1
        ) {
            view.findViewById<TabLayout>(R.id.tlUsage)?.let {
                AppUtils.showView(it)
            }
        } else {
            view.findViewById<TabLayout>(R.id.tlUsage)?.let {
                AppUtils.setGone(it)
            }
        }

        view.findViewById<TabLayout>(R.id.tlUsage)?.addOnTabSelectedListener(
            tabListener
        )

        // With only two tabs added, index 2 for "EV_USAGE_COMPARE" gives getTabAt(2) == null, so the
        // first tab is used instead.
        val tabIndex = when (currentModule) {
            "EV_USAGE_OVERVIEW" -> 0
            "EV_USAGE_HISTORY" -> 1
            "EV_USAGE_COMPARE" -> 2
            else -> 0
        }

        // The listener was attached after the tabs were selected, so the first content has to be
        // loaded by an explicit call. If tlUsage is missing, null is passed and the cast in
        // onTabSelected throws.
        tabListener.onTabSelected(
            view.findViewById<TabLayout>(R.id.tlUsage)?.let { it.getTabAt(tabIndex) ?: it.getTabAt(0) }
        )

        applyHeader()
    }

    override fun onReset() { }
    override fun onDefaultAddressChanged() { }
    override fun onRefresh() {}
    override fun onUserProfileChanged(fromBottomNavigation: Boolean) {
        // A profile change only refreshes the header; the tabs and content stay as they are.
        applyHeader()
    }
}
