// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Slices as filled arcs, with a hole and a text in the centre when asked. */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawRoundedSlices = false;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextSize(float size) { mCenterTextSize = size; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    /**
     * Entry labels, rounded slices and percent values are stored but never drawn here, unlike the
     * library.
     */
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public boolean isRotationEnabled() { return mRotateEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        float size = Math.min(c.width(), c.height());
        RectF circle = new RectF(c.centerX() - size / 2f, c.centerY() - size / 2f, c.centerX() + size / 2f, c.centerY() + size / 2f);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, mPaint);
            if (mHighlighted != null && mHighlighted.getX() == i) {
                double mid = Math.toRadians(angle + sweep / 2f);
                drawMarker(canvas, c.centerX() + (float) Math.cos(mid) * size / 3f, c.centerY() + (float) Math.sin(mid) * size / 3f);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(c.centerX(), c.centerY(), size / 2f * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(c.centerX(), c.centerY(), size / 2f * mHoleRadiusPercent / 100f, mPaint);
        }
        // The centre text is drawn as one unstyled line, while the library lays it out over lines
        // and keeps its spans.
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(mCenterTextSize * getResources().getDisplayMetrics().density);
            canvas.drawText(mCenterText.toString(), c.centerX(), c.centerY(), mTextPaint);
        }
    }

    @Override
    public com.github.mikephil.charting.data.Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight high) {
        PieDataSet set = mData == null || high == null ? null : mData.getDataSet();
        int i = high == null ? -1 : (int) high.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }
}
