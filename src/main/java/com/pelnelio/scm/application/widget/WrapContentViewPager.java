/*
 * A view pager whose height follows the child at the current item's index: that child is measured
 * with unbounded height, and the pager is then measured with exactly that height.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui2.PageChangeListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * WrapContentViewPager sets the height of the pager to the measured height of the current child.
 */

public final class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getChildAt(getCurrentItem());
        // With no child at that index, the incoming height spec is used unchanged.
        if (view != null) {
            // Unspecified height lets the child report its full content height.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
