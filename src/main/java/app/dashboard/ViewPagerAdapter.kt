package app.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.model4.ValueHolder
import app.usage7.UsageCompareFragment

/**
 * The home usage card's pager (HomeUsageDelegate): one usage comparison page per tab, for the
 * utility type of the tab's index (1 Power, 2 Water, 3 Gas, 4 Solar).
 */
class ViewPagerAdapter(fm: FragmentManager, private val usages: List<ValueHolder>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = usages.size

    override fun getItem(position: Int): Fragment {
        val fragment = UsageCompareFragment()
        fragment.arguments = Bundle().apply { putInt("EXTRA_UTILITY_TYPE", usages[position].index) }
        return fragment
    }
}
