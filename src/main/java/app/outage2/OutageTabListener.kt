/*
 * Forwards TabLayout selection to OutageFragment.setSelectedTab; each tab's tag must be an
 * OutageFragment.Tabs.Tab, or the cast throws.
 */
package app.outage2

import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

internal class OutageTabListener(private val outageFragment: OutageFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val selectedTab = tab?.tag as OutageFragment.Tabs.Tab
        outageFragment.setSelectedTab(selectedTab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val selectedTab = tab?.tag as OutageFragment.Tabs.Tab
        outageFragment.setSelectedTab(selectedTab)
        // Reselecting also reapplies the tab text styles.
        val tabLayout = outageFragment.requireView().findViewById<TabLayout>(R.id.tlOutage)
        AppUtils.updateTabTextStyles(tabLayout)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No-op
    }
}
