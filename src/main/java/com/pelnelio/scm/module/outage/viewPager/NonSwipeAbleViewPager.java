/*
 * A ViewPager whose touch handling is switched by a flag and whose page changes animate for a
 * fixed time. Both touch callbacks return swipeEnabled without calling the ViewPager
 * implementation. With the flag false, which is the default, the pager neither intercepts nor
 * consumes touches. Page changes that do animate go through the FixedSpeedScroller installed by
 * the constructor.
 */
package com.pelnelio.scm.module.outage.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeAbleViewPager extends ViewPager {
    public boolean swipeEnabled;

    public NonSwipeAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replace the pager's scroller through reflection so page changes run at a fixed speed
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("z");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new FixedSpeedScroller(this.getContext()));
        }
        catch(Exception e) {
            // If the reflective lookup or set fails, the pager keeps its own scroller and only the
            // fixed duration is lost.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipeEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled;
    }

    public final void setSwipeEnable(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public final class FixedSpeedScroller extends Scroller {
        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Every call uses 350 ms in place of the requested duration, so a page change takes
            // the same time whatever its distance.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

}
