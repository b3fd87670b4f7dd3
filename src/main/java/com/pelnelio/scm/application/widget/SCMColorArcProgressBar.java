package com.pelnelio.scm.application.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui2.ArcProgressAnimatorListener;

/**
 * Arc gauge of the charging screen: a grey track, a coloured arc for currentValue out of maxValue
 * (the battery percent) and a title under the value. While animating is false only the title is
 * drawn, as in the "fetching status" state.
 */
public final class SCMColorArcProgressBar extends View {
    /**
     * Angles run clockwise from 3 o'clock, so starting at 135 degrees and sweeping 270 leaves a
     * 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    public float currentValue;
    public float maxValue = 100f;
    public float progressRatio;
    public boolean animating;
    public String title = "";

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public SCMColorArcProgressBar(Context context) {
        this(context, null);
    }

    public SCMColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCMColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10f * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(10f * density);
        progressPaint.setColor(Color.rgb(0x29, 0x5F, 0xCC));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(28f * density);
        valuePaint.setColor(Color.BLACK);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(14f * density);
        titlePaint.setColor(Color.DKGRAY);
    }

    public void setTitle(String title) {
        // A null title is stored as "", so onDraw never gets null text.
        this.title = title == null ? "" : title;
        invalidate();
    }

    /** Moves the arc from the current value to value over one second. */
    public void setCurrentValues(float value) {
        // The target is capped at maxValue but not floored, so 120 with a maximum of 100 animates
        // to 100.
        ValueAnimator animator = ValueAnimator.ofFloat(currentValue, Math.min(value, maxValue));
        animator.setDuration(1000L);
        animator.addUpdateListener(new ArcProgressAnimatorListener(this));
        // Redraws on every frame so that onDraw shows each new value.
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc is inset by the full stroke width, which keeps the round caps inside the view.
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        // For example, a 200 by 100 view at density 2 has a 20-pixel stroke and size 100. The box
        // is then 70 to 130 across and 20 to 80 down.
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (animating) {
            // The ratio is clamped to 0..1, so 0.5 sweeps 135 degrees and values outside the range
            // draw an empty or a full arc.
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * Math.max(0f, Math.min(progressRatio, 1f)), false, progressPaint);
            // Rounded to a whole percent, so 42.6 shows as "43%".
            canvas.drawText(Math.round(currentValue) + "%", centerX, centerY, valuePaint);
        }
        // drawText places text on its baseline, so the title sits 1.6 text heights below the
        // centre.
        canvas.drawText(title, centerX, centerY + titlePaint.getTextSize() * 1.6f, titlePaint);
    }
}
