package outage.detail;

import androidx.viewpager.widget.ViewPager;

/**
 * Only page selection matters here; the scroll and state callbacks are left empty.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final OutageDetailFragment fragment;

    public PageChangeListener(OutageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(int i, float f) {
    }

    @Override
    public final void a(int i) {
    }

    // keeps the page counter in step with the pager
    @Override
    public final void b(int i) {
        this.fragment.updatePageCounter();
    }
}
