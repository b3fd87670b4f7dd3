/*
 * A bottom-sheet behavior that can be switched off for touch and that reports taps outside the
 * sheet while it is expanded. touchEnabled gates every touch and nested-scroll callback: when it
 * is false, each one returns false or does nothing, so gestures cannot drag or fling the sheet.
 * The outside-tap check runs before that gate, so closeListener still hears taps while touch is
 * disabled.
 */
package com.pelnelio.scm.application.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts true; set it to false to stop user gestures from moving the sheet.
     */
    public boolean touchEnabled;
    /**
     * Optional; while it is null, outside taps are checked but not reported.
     */
    public AutoCloseListener closeListener;

    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchEnabled = true;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent motionevent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(motionevent, "event");
        // Only the first touch of a gesture counts, and only in the expanded state; a collapsed,
        // settling or dragging sheet reports nothing.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN && getState() == STATE_EXPANDED) {
            Rect rect = new Rect();
            // Raw coordinates are screen based, matching the global visible rectangle. Example: a
            // sheet visible from y 1200 to 2000 and a tap at raw y 800 fall apart, so
            // onOutsideTouch fires.
            child.getGlobalVisibleRect(rect);
            if (!rect.contains((int) motionevent.getRawX(), (int) motionevent.getRawY()) && this.closeListener != null) {
                AutoCloseListener autocloselistener = this.closeListener;
                autocloselistener.onOutsideTouch();
            }
        }
        // The outside tap is reported but not consumed; interception is still left to the base
        // behavior.
        return touchEnabled ? super.onInterceptTouchEvent(parent, child, motionevent) : false;
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorlayout, V child, View view, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorlayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        // Nested pre-fling is claimed only when the target is the sheet's scrolling child and the
        // sheet is not already expanded (the base behavior's own test).
        return touchEnabled && super.onNestedPreFling(coordinatorlayout, child, view, velocityX, velocityY);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout parent, V child, View view, int i, int j, int[] ai, int k) {
        Intrinsics.checkNotNullParameter(parent, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(ai, "consumed");
        // When disabled, the consumed array is left untouched, so the scrolling child keeps the
        // whole scroll distance.
        if( touchEnabled )
        {
            super.onNestedPreScroll(parent, child, view, i, j, ai, k);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, V child, View view, View view1, int i, int j) {
        Intrinsics.checkNotNullParameter(parent, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "directTargetChild");
        Intrinsics.checkNotNullParameter(view1, "target");
        // Refusing here means CoordinatorLayout sends this behavior no pre-scroll, pre-fling or
        // stop callbacks for that gesture.
        if(touchEnabled)
        {
            // The base behavior resets its nested-scroll state before each new scroll and accepts
            // only when bit 2 (vertical axis) is set.
            return super.onStartNestedScroll(parent, child, view, view1, i, j);
        } else
        {
            return false;
        }
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorlayout, V child, View view, int i) {
        Intrinsics.checkNotNullParameter(coordinatorlayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        // If touchEnabled turns false in the middle of a nested scroll, the base behavior never
        // gets this stop call for it.
        if(touchEnabled)
        {
            super.onStopNestedScroll(coordinatorlayout, child, view, i);
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent motionevent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(motionevent, "event");
        return touchEnabled ? super.onTouchEvent(parent, child, motionevent) : false;
    }

    public interface AutoCloseListener {
        void onOutsideTouch();
    }
}
