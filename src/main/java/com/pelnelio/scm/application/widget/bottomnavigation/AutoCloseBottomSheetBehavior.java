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

    public boolean touchEnabled;
    public AutoCloseListener closeListener;

    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchEnabled = true;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public final boolean g(CoordinatorLayout parent, V child, MotionEvent motionevent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(motionevent, "event");
        // Outside touches are reported only on ACTION_DOWN while the sheet is fully expanded.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN && L == STATE_EXPANDED) {
            Rect rect = new Rect();
            child.getGlobalVisibleRect(rect);
            if (!rect.contains((int) motionevent.getRawX(), (int) motionevent.getRawY()) && this.closeListener != null) {
                AutoCloseListener autocloselistener = this.closeListener;
                autocloselistener.onOutsideTouch();
            }
        }
        // With touchEnabled false, drag interception is refused, so the sheet cannot be dragged.
        return touchEnabled ? super.g(parent, child, motionevent) : false;
    }

    @Override
    public final boolean j(CoordinatorLayout coordinatorlayout, View child, View view) {
        Intrinsics.checkNotNullParameter(coordinatorlayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        // Nested pre-fling is claimed only when the target is the sheet's scrolling child and the
        // sheet is not already expanded.
        return touchEnabled && V != null && view == V.get() && L != STATE_EXPANDED;
    }

    @Override
    public final void k(CoordinatorLayout parent, V child, View view, int i, int j, int[] ai, int k) {
        Intrinsics.checkNotNullParameter(parent, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(ai, "consumed");
        if( touchEnabled )
        {
            super.k(parent, child, view, i, j, ai, k);
        }
    }

    @Override
    public final boolean p(CoordinatorLayout parent, V child, View view, View view1, int i, int j) {
        Intrinsics.checkNotNullParameter(parent, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "directTargetChild");
        Intrinsics.checkNotNullParameter(view1, "target");
        if(touchEnabled)
        {
            // The nested-scroll state is reset before each new scroll; accepting only when bit 2
            // (vertical axis) is set.
            O = 0;
            P = false;
            return (i & 2) != 0;
        } else
        {
            return false;
        }
    }

    @Override
    public final void q(CoordinatorLayout coordinatorlayout, V child, View view, int i) {
        Intrinsics.checkNotNullParameter(coordinatorlayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(view, "target");
        if(touchEnabled)
        {
            super.q(coordinatorlayout, child, view, i);
        }
    }

    @Override
    public final boolean r(CoordinatorLayout parent, V child, MotionEvent motionevent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(motionevent, "event");
        return touchEnabled ? super.r(parent, child, motionevent) : false;
    }

    public interface AutoCloseListener {
        void onOutsideTouch();
    }
}
