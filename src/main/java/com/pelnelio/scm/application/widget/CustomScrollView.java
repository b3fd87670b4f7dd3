/*
 * A ScrollView whose scrolling can be switched off at run time. While scrollingEnabled is false it
 * neither intercepts nor handles touch events, so touches are left to its children and the view
 * does not scroll; it starts enabled.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollView extends ScrollView {
    public boolean scrollingEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Returning false leaves the gesture to the child views instead of starting a scroll.
        return this.scrollingEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return this.scrollingEnabled ? super.onTouchEvent(ev) : false;
    }

    public final void setEnableScrolling(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
