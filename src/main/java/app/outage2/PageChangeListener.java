/*
 * Keeps the cluster screen's page counter in step with the ViewPager.
 */
package app.outage2;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final OutageClusterFragment clusterFragment;

    public PageChangeListener(OutageClusterFragment outageClusterFragment) {
        this.clusterFragment = outageClusterFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter reads the pager's current item, so position 2 of five pages shows "3 of 5".
        this.clusterFragment.updatePageCounter();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
