package app.outage2

import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

/**
 * Only the selected and reselected callbacks act; both expect the tab tag to be an OutageTabs
 * value and fail the cast otherwise.
 */
internal class OutageTabListener(private val outageFragment: OutageFragment) : TabLayout.d_2 {
    override fun a(tab: TabLayout.g_2?) {
        val selectedTab = tab?.a as OutageFragment.Companion.OutageTabs
        outageFragment.setSelectedTab(selectedTab)
    }

    /**
     * Also restyles tab texts, so the layout with tlOutage must already be inflated.
     */
    override fun c(tab: TabLayout.g_2?) {
        val selectedTab = tab?.a as OutageFragment.Companion.OutageTabs
        outageFragment.setSelectedTab(selectedTab)
        val tabLayout = outageFragment.requireView().findViewById<TabLayout>(R.id.tlOutage)
        AppUtils.updateTabTextStyles(tabLayout)
    }

    override fun b() {
        // No-op
    }
}
