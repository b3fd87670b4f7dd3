// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** A chart with an x axis and a y axis on each side, drawing its axes' grid and labels. */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis mXAxis = new XAxis();
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected float mVisibleXRangeMinimum = 0f;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Values the app passes to the library's obfuscated three-value call z; their meaning isn't known, so this plain renderer keeps them unused. */
    protected final float[] mObfuscatedZValues = new float[3];

    public void z(float first, float second, float third) {
        mObfuscatedZValues[0] = first;
        mObfuscatedZValues[1] = second;
        mObfuscatedZValues[2] = third;
    }

    public void z(float first, float second, int third) { z(first, second, (float) third); }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    public XAxis getXAxis() { return mXAxis; }

    /**
     * These gesture flags are only stored, as this stub handles no touch; the library zooms and
     * drags by them.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = enabled; mScaleYEnabled = enabled; }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /**
     * The minimum is only stored, while the library bounds zooming by both values.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMaximum = maxXRange; }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin() - 0.5f, mData.getXMax() + 0.5f);
        // The y range always reaches 0 here: data from 3 to 8 gives 0 to 8. The library instead
        // pads the data range by its space percentages.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax() <= yMin ? yMin + 1f : mData.getYMax();
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    protected float xToPx(float x, RectF c) {
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        if (max - min > mVisibleXRangeMaximum) max = min + mVisibleXRangeMaximum;
        return c.left + (max == min ? 0.5f : (x - min) / (max - min)) * c.width();
    }

    protected float yToPx(float y, YAxis.AxisDependency side, RectF c) {
        YAxis axis = getAxis(side);
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        return c.bottom - (max == min ? 0f : (y - min) / (max - min)) * c.height();
    }

    /** The grid lines and labels of the axes that are enabled. */
    protected void drawAxes(Canvas canvas, RectF c) {
        Paint p = mPaint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1f);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            int n = Math.max(2, axis.getLabelCount());
            for (int i = 0; i < n; i++) {
                float v = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * i / (n - 1);
                float y = yToPx(v, axis.getAxisDependency(), c);
                if (axis.isDrawGridLinesEnabled()) {
                    p.setColor(axis.getGridColor());
                    canvas.drawLine(c.left, y, c.right, y, p);
                }
                if (axis.isDrawLabelsEnabled()) {
                    mTextPaint.setColor(axis.getTextColor());
                    mTextPaint.setTypeface(axis.getTypeface());
                    boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                    mTextPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(axis.getFormattedLabel(v), left ? 0 : getWidth(), y, mTextPaint);
                }
            }
        }
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTypeface(mXAxis.getTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(mXAxis.getAxisMinimum()); x <= mXAxis.getAxisMaximum(); x++) {
                float px = xToPx(x, c);
                if (px > c.right) break;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    p.setColor(mXAxis.getGridColor());
                    canvas.drawLine(px, c.top, px, c.bottom, p);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(mXAxis.getFormattedLabel(x), px, getHeight() - mTextPaint.descent(), mTextPaint);
                }
            }
        }
        p.setStyle(Paint.Style.FILL);
    }
}
