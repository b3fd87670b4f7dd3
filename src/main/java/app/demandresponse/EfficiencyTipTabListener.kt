/*
 * Passes both selection and unselection in the tlEfficiencyTips tab layout to
 * EfficiencyTipsFragment.selectTab, using each tab's EfficiencyTipGoal tag, and restyles the tab
 * texts after a selection.
 */
package app.demandresponse

import app.billing.model.EfficiencyTipGoal
import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

class EfficiencyTipTabListener(val fragment: EfficiencyTipsFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // This runs for the tab being left, and TabLayout calls it before onTabSelected for the
        // new tab, so the new tab's call comes last. The cast throws if the tag is not an
        // EfficiencyTipGoal.
        EfficiencyTipsFragment.selectTab(fragment, tab?.tag as EfficiencyTipGoal)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        EfficiencyTipsFragment.selectTab(fragment, tab?.tag as EfficiencyTipGoal)
        val tabLayout: TabLayout = fragment.requireView().findViewById(R.id.tlEfficiencyTips)
        AppUtils.updateTabTextStyles(tabLayout)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
