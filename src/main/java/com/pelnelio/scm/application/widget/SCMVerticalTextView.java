/*
 * Draws the inherited text view's text turned a quarter turn. It measures with width and height
 * swapped, so the layout is built as if the text ran horizontally, and topDown picks the direction
 * it reads.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;

public final class SCMVerticalTextView extends SCMTextView {

    public boolean topDown;

    public SCMVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(attrs);
        int gravity = getGravity();
        // Bottom vertical gravity becomes top, keeping the horizontal bits; other gravities stay
        // as set.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) |
                    Gravity.TOP);
        }
        topDown = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        // With topDown the text reads top to bottom; otherwise the shift down by the height and
        // the -90 degree turn make it read bottom to top along the left edge.
        if (topDown) {
            canvas.translate(getWidth(), 0F);
            canvas.rotate(90F);
        } else {
            canvas.translate(0F, getHeight());
            canvas.rotate(-90F);
        }

        // Padding applies in the rotated frame. Since super.onDraw is not called, only the text
        // layout is drawn, which is why paint color and drawable state are set by hand above.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: offered 100 wide by 400 tall, super measures 400 by 100; a result of 400 by 40
        // is reported as 40 by 400.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    public final boolean getTopDown() {
        return this.topDown;
    }

    public final void setTopDown(boolean flag) {
        this.topDown = flag;
    }

}
