// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = 8f;
    private List<Integer> mCircleColors;
    private Mode mMode = Mode.LINEAR;
    private android.graphics.drawable.Drawable mFillDrawable;
    private boolean mDrawFilled = false;

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * Stored as given; MPAndroidChart converts it to pixels and ignores radii under 1.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public List<Integer> getCircleColors() { return mCircleColors; }
    public void setCircleColors(List<Integer> colors) { mCircleColors = colors; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public android.graphics.drawable.Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(android.graphics.drawable.Drawable drawable) { mFillDrawable = drawable; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public LineDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    public float getLineWidth() { return mLineWidth; }
    /**
     * Stored as given; MPAndroidChart clamps it to 0–10 and converts it to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
}
