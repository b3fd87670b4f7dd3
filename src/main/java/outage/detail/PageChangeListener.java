/*
 * Forwards each page selection in the outage pager to OutageDetailFragment.updatePageCounter, so
 * the counter follows the current page. Scroll position and scroll state callbacks are ignored.
 */
package outage.detail;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final OutageDetailFragment fragment;

    public PageChangeListener(OutageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    // keeps the page counter in step with the pager
    @Override
    public final void onPageSelected(int i) {
        this.fragment.updatePageCounter();
    }
}
