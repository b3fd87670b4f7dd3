/*
 * Runnable that moves the fragment's nestedScroll view. It first issues a zero-velocity fling,
 * then, only when an offset was given, smooth-scrolls vertically to it. Each view lookup is
 * null-checked, so nothing happens if the view is absent.
 */
package app.reading;

import androidx.core.widget.NestedScrollView;

import com.pelnelio.tatapower.R;

public final class NestedScrollOffsetTask implements Runnable {
    public final DynamicFormFragment fragment;
    public final Float offset;

    public NestedScrollOffsetTask(DynamicFormFragment garvaVioFragment, Float f) {
        this.fragment = garvaVioFragment;
        this.offset = f;
    }

    @Override
    public final void run() {
        NestedScrollView scrollView = (NestedScrollView) this.fragment._$_findCachedViewById(R.id.nestedScroll);
        if (scrollView != null) {
            scrollView.fling(0);
        }
        Float f = this.offset;
        if (f != null) {
            // The cast truncates toward zero, so an offset of 120.7 scrolls to y 120.
            int floatValue = (int) f.floatValue();
            NestedScrollView scrollView1 = (NestedScrollView) this.fragment._$_findCachedViewById(R.id.nestedScroll);
            if (scrollView1 != null) {
                scrollView1.smoothScrollTo(0, floatValue);
            }
        }
    }
}
