package app.demandresponse

import app.util2.AppUtils
import com.google.android.material.tabs.TabLayout
import com.pelnelio.tatapower.R

class AnnualGoalTabListener(val fragment: AnnualGoalFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The cast throws if a tab has no tag or a tag of another type, so every tab must be
        // tagged with a GoalType.
        val type = tab?.tag as AnnualGoalFragment.GoalTypes.GoalType
        // The goal type is stored before the list is rebuilt, so the setup methods see the new
        // tab.
        fragment.goalType = type
        when (type) {
            AnnualGoalFragment.GoalTypes.GoalType.ANNUAL -> {
                fragment.setupSavedTipsList()
            }

            AnnualGoalFragment.GoalTypes.GoalType.TIP -> {
                fragment.setupTipsList()
            }

            else -> {
            }
        }
        // Text styles are refreshed after each selection so the selected tab stands out.
        val tabLayout: TabLayout = fragment.requireView().findViewById(R.id.tlWaysToSaveList)
        AppUtils.updateTabTextStyles(tabLayout)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
