// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Bars (filled rectangles, stacked where an entry holds several values) and lines in one chart. */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mHighlightFullBarEnabled = false;

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Values the app passes to the library's obfuscated call w (last bar index, bar width, duration in ms); their meaning isn't known, so this plain renderer keeps them unused. */
    protected int mObfuscatedWIndex;
    protected float mObfuscatedWWidth;
    protected long mObfuscatedWDuration;

    public void w(int index, float width, long duration) {
        mObfuscatedWIndex = index;
        mObfuscatedWWidth = width;
        mObfuscatedWDuration = duration;
    }

    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }

    public LineData getLineData() { return mData == null ? null : mData.getLineData(); }

    /**
     * Bar shadows and full-bar highlighting are only stored here; the library draws a shadow
     * behind each bar and can highlight a whole stack.
     */
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }

    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        drawAxes(canvas, c);
        float markerX = Float.NaN, markerY = Float.NaN;
        BarData bars = getBarData();
        if (bars != null) {
            int sets = Math.max(1, bars.getDataSetCount());
            float slot = Math.abs(xToPx(1f, c) - xToPx(0f, c));
            float width = slot * bars.getBarWidth() / sets;
            for (int s = 0; s < bars.getDataSetCount(); s++) {
                BarDataSet set = bars.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float left = xToPx(e.getX(), c) - slot * bars.getBarWidth() / 2f + s * width;
                    float base = 0f;
                    float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                    for (int k = 0; k < vals.length; k++) {
                        mPaint.setColor(set.getColor(e.isStacked() ? k : i));
                        float top = yToPx(base + vals[k], set.getAxisDependency(), c);
                        float bottom = yToPx(base, set.getAxisDependency(), c);
                        canvas.drawRect(left, Math.min(top, bottom), left + width, Math.max(top, bottom), mPaint);
                        base += vals[k];
                    }
                    if (set.isDrawValuesEnabled()) {
                        ValueFormatter f = set.getValueFormatter();
                        mTextPaint.setColor(set.getValueTextColor());
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(f != null ? f.getBarLabel(e) : String.valueOf(e.getY()), left + width / 2f,
                                yToPx(e.getY(), set.getAxisDependency(), c) - (mDrawValueAboveBar ? 4f : -mTextPaint.getTextSize()), mTextPaint);
                    }
                    if (mHighlighted != null && mHighlighted.getDataSetIndex() == s && mHighlighted.getX() == e.getX()) {
                        markerX = left + width / 2f;
                        markerY = yToPx(e.getY(), set.getAxisDependency(), c);
                    }
                }
            }
        }
        LineData lines = getLineData();
        if (lines != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            // Only the connecting path is drawn, while the library also draws circles at the
            // points by default.
            for (LineDataSet set : lines.getDataSets()) {
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(set.getLineWidth());
                Path path = new Path();
                boolean first = true;
                for (Entry e : set.getValues()) {
                    float x = xToPx(e.getX(), c), y = yToPx(e.getY(), set.getAxisDependency(), c);
                    if (first) path.moveTo(x, y); else path.lineTo(x, y);
                    first = false;
                }
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
        }
        if (!Float.isNaN(markerX)) drawMarker(canvas, markerX, markerY);
    }
}
