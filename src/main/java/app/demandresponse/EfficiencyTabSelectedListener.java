package app.demandresponse;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.tatapower.R;

import app.util2.AppUtils;

/**
 * Tab listener of AboutMyHomeFragment: the tab selected (tagged with its tab type) becomes the
 * selected tab and its screen is shown.
 */
public final class EfficiencyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AboutMyHomeFragment fragment;

    public EfficiencyTabSelectedListener(AboutMyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag must be a TabTypes.Tab. An untagged tab yields null, which is stored and passed
        // on as it is.
        AboutMyHomeFragment.TabTypes.Tab type = (AboutMyHomeFragment.TabTypes.Tab) tab.getTag();
        fragment.selectedTab = type;
        fragment.showTabFragment(type);
        // requireView throws IllegalStateException once the fragment's view is gone, so selection
        // must only happen while the view exists.
        AppUtils.updateTabTextStyles(fragment.requireView().findViewById(R.id.tlWaysToSaveList));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
