package app.myhome.report;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of MyHomeReportFragment: the tab selected (tagged with its usage type) becomes the
 * report's usage type, and the list is rebuilt and the report requested again for it.
 */
public final class ReportTabListener implements TabLayout.OnTabSelectedListener {
    public final MyHomeReportFragment fragment;

    public ReportTabListener(MyHomeReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag must be a UsageType or null; any other tag throws ClassCastException.
        fragment.usageType = (MyHomeReportFragment.UsageTypes.UsageType) tab.getTag();
        fragment.setupReportList();
        // Reselecting the current tab does nothing, since onTabReselected is empty.
        fragment.loadEfficiencyReport();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
