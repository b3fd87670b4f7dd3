/*
 * Asks the pager for a new layout pass whenever a page is selected, so the wrap-content pager
 * re-measures for the page now shown.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import com.pelnelio.scm.application.widget.WrapContentViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }
    public PageChangeListener(WrapContentViewPager pager) {
        super();
        this.pager = pager;
    }
public final WrapContentViewPager pager;
}
