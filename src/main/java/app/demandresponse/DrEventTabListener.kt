/*
 * Passes tab selection in the tlDREvents tab layout to DemandResponseListFragment.selectTab, using
 * the tab's DrEventType tag. It then restyles the tab texts with AppUtils.updateTabTextStyles.
 * Unselect and reselect do nothing.
 */
package app.demandresponse

import app.billing.model.DrEventType
import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

class DrEventTabListener(val fragment: DemandResponseListFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The cast throws unless every tab is tagged with a DrEventType.
        DemandResponseListFragment.selectTab(fragment, tab?.tag as DrEventType)
        val tabLayout: TabLayout = fragment.requireView().findViewById(R.id.tlDREvents)
        AppUtils.updateTabTextStyles(tabLayout)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
