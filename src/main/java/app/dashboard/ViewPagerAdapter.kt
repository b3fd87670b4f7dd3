package app.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.model4.ValueHolder
import app.usage7.PeakUsageFragment
import app.usage7.ProjectedUsageFragment
import app.usage7.UsageCompareFragment

/**
 * The home usage card's pager (HomeUsageDelegate): one page per tab, as its tab titles name them
 * (1 compare usage, 2 peak usage, 3 projected next bill); index 4 (Solar) compares solar usage.
 */
class ViewPagerAdapter(fm: FragmentManager, private val usages: List<ValueHolder>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = usages.size

    override fun getItem(position: Int): Fragment = when (usages[position].index) {
        2 -> PeakUsageFragment()
        3 -> ProjectedUsageFragment()
        else -> UsageCompareFragment().apply { arguments = Bundle().apply { putInt("EXTRA_UTILITY_TYPE", usages[position].index) } }
    }
}
