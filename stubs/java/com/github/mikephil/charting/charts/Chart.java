// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** The base of the charts: holds the data, the texts around it and the highlighted value. */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData = null;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected Highlight mHighlighted = null;
    protected IMarker mMarker;
    protected int mAnimationDuration = 0;
    protected Easing.EasingFunction mEasing = Easing.Linear;

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * context.getResources().getDisplayMetrics().density);
        mTextPaint.setTextSize(10f * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() { mData = null; mHighlighted = null; invalidate(); }

    public void clearValues() { if (mData != null) mData.clearValues(); invalidate(); }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    public void notifyDataSetChanged() { if (mData != null) mData.notifyDataChanged(); }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left; mExtraTop = top; mExtraRight = right; mExtraBottom = bottom;
    }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    public void setMarker(IMarker marker) { mMarker = marker; }

    public IMarker getMarker() { return mMarker; }

    public Highlight[] getHighlighted() { return mHighlighted == null ? null : new Highlight[]{mHighlighted}; }

    /** Highlights the value given, or takes the highlight away for null. */
    public void highlightValue(Highlight high, boolean callListener) {
        // callListener is ignored here; when it is true, the library calls its selection listener.
        mHighlighted = high;
        invalidate();
    }

    public void highlightValue(Highlight high) { highlightValue(high, false); }

    /**
     * The data set index is not checked here, while the library clears the highlight for an index
     * out of range.
     */
    public void highlightValue(float x, int dataSetIndex) { highlightValue(new Highlight(x, Float.NaN, dataSetIndex), false); }

    public void animateX(int durationMillis) { animateY(durationMillis, Easing.Linear); }

    public void animateX(int durationMillis, Easing.EasingFunction easing) { animateY(durationMillis, easing); }

    public void animateY(int durationMillis) { animateY(durationMillis, Easing.Linear); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        // Only the duration and easing are kept, and the data is drawn at once. The library
        // animates over the duration, and animateX here runs as animateY.
        mAnimationDuration = durationMillis;
        mEasing = easing;
        invalidate();
    }

    /** The entry a highlight points at, or null. */
    public Entry getEntryForHighlight(Highlight high) {
        if (mData == null || high == null) return null;
        DataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) return null;
        for (Entry e : set.getValues()) if (e.getX() == high.getX()) return e;
        return null;
    }

    protected RectF contentRect() {
        float d = getResources().getDisplayMetrics().density;
        return new RectF(getPaddingLeft() + (mExtraLeft + 10f) * d, getPaddingTop() + (mExtraTop + 10f) * d,
                getWidth() - getPaddingRight() - (mExtraRight + 10f) * d, getHeight() - getPaddingBottom() - (mExtraBottom + 10f) * d);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawData(canvas, contentRect());
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), 0, getHeight() - mTextPaint.descent(), mTextPaint);
        }
    }

    /** Draws the data inside the content rectangle and the marker at the highlighted value. */
    protected abstract void drawData(Canvas canvas, RectF content);

    protected void drawMarker(Canvas canvas, float posX, float posY) {
        if (mMarker == null || mHighlighted == null) return;
        Entry e = getEntryForHighlight(mHighlighted);
        if (e == null) return;
        mHighlighted.setDraw(posX, posY);
        mMarker.refreshContent(e, mHighlighted);
        mMarker.draw(canvas, posX, posY);
    }
}
