/*
 * A view that draws a filled, anti-aliased circle centred in its bounds, coloured with the theme
 * colour until setColor changes it. The radius is a delegated float held in bgPaint$delegate and
 * described by the reflected property in $$delegatedProperties. onMeasure sets the radius to half
 * the measured size and onDraw reads it, so a draw before the first measure throws
 * IllegalStateException. The view always measures itself as a square.
 */
package com.pelnelio.scm.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.media.SharedHelpers;
import android.util.AttributeSet;
import android.view.View;

import app.util2.ThemeUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import delegates.NotNullDelegate;

import java.util.Objects;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class CircleView extends View {
    /**
     * Holds the circle's radius as a boxed Float; it stays empty until onMeasure first runs.
     */
    public final NotNullDelegate bgPaint$delegate = new NotNullDelegate();
    public Paint bgPaint;
    /**
     * Index 0 describes the radius property; getRadius and setRadius pass it so that an error
     * message can name the property.
     */
    public static final KMutableProperty<Object>[] $$delegatedProperties;

    // Property metadata for the radius delegate.
    static {
        KMutableProperty[] properties = new KMutableProperty[1];
        MutablePropertyReference1Impl radiusProperty = new MutablePropertyReference1Impl(CircleView.class, "radius", "getRadius()F", 0);
        properties[0] = Reflection.mutableProperty1(radiusProperty);
        $$delegatedProperties = properties;
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");

        // The paint is set up once here: fill style, anti-aliasing, and the theme colour parsed
        // from its colour string.
        this.bgPaint = new Paint();
        Paint bgPaint = this.bgPaint;

        Paint bgPaint2 = null;
        if (bgPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgPaint");
            bgPaint = null;
        }
        bgPaint.setStyle(Paint.Style.FILL);
        Paint bgPaint3 = this.bgPaint;
        if (bgPaint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgPaint");
            bgPaint3 = null;
        }
        bgPaint3.setAntiAlias(true);
        Paint bgPaint4 = this.bgPaint;
        if (bgPaint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgPaint");
        } else {
            bgPaint2 = bgPaint4;
        }
        bgPaint2.setColor(Color.parseColor(ThemeUtils.INSTANCE.getThemeColor()));
    }

    /**
     * Unboxes the delegate's value; before onMeasure has set it, the call throws with the message
     * "Property radius should be initialized before get."
     */
    private final float getRadius() {
        NotNullDelegate delegate = this.bgPaint$delegate;
        KProperty property = $$delegatedProperties[0];
        Objects.requireNonNull(delegate);
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = delegate.value;
        if (value == null) {
            throw new IllegalStateException(SharedHelpers.builderOf("Property ").append(property.getName())
                    .append(" should be initialized before get.").toString());
        }
        return ((Number) value).floatValue();
    }

    private final void setRadius(float radius) {
        NotNullDelegate delegate = this.bgPaint$delegate;
        KMutableProperty<Object> property = $$delegatedProperties[0];
        Float value = radius;
        Objects.requireNonNull(delegate);
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        delegate.value = value;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size of the width spec becomes both sides of an exact square, and the radius is half
        // of it. Example: 120 px gives a 120 by 120 view with radius 60.
        int l = Math.max(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
        setRadius(l / 2.0f);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(l, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Replaces the theme colour and invalidates the view, so onDraw repaints with the new colour.
     */
    public final void setColor(int color) {
        Paint paint = this.bgPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgPaint");
            paint = null;
        }
        paint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // The centre comes from the current bounds, while the radius comes from the last measure.
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        float radius = getRadius();
        Paint paint = this.bgPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgPaint");
            paint = null;
        }
        canvas.drawCircle(width, height, radius, paint);
    }
}
