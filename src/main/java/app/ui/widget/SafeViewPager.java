/*
 * A ViewPager that installs its own PagesAdapter and ignores an IllegalArgumentException thrown
 * while deciding whether to intercept touches.
 */
package app.ui.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.pager.PagesAdapter;

import java.util.Objects;

public final class SafeViewPager extends ViewPager {

    public SafeViewPager(Context context, String myPicsStore) {
        super(context);
        int offscreenPageLimit = getOffscreenPageLimit();
        PagesAdapter adapter = new PagesAdapter(context, myPicsStore);
        Objects.requireNonNull(adapter.settings);
        Objects.requireNonNull(adapter.settings);
        Objects.requireNonNull(adapter.settings);
        // The adapter takes the pager's current offscreen page limit and a fixed scale of 2.
        adapter.offscreenPageLimit = offscreenPageLimit;
        adapter.scale = 2.0f;
        super.setAdapter(adapter);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
