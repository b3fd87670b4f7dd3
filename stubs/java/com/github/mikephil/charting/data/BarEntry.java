// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A bar; with several values it is a stacked bar whose height is their sum. */
public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) { super(x, y); }
    public BarEntry(float x, float y, Object data) { super(x, y, data); }
    public BarEntry(float x, float y, Drawable icon) { super(x, y, icon); }
    public BarEntry(float x, float y, Drawable icon, Object data) { super(x, y, icon, data); }
    public BarEntry(float x, float[] vals) { super(x, sum(vals)); mYVals = vals; }
    public BarEntry(float x, float[] vals, Object data) { super(x, sum(vals), data); mYVals = vals; }
    public BarEntry(float x, float[] vals, Drawable icon) { super(x, sum(vals), icon); mYVals = vals; }
    public BarEntry(float x, float[] vals, Drawable icon, Object data) { super(x, sum(vals), icon, data); mYVals = vals; }

    public float[] getYVals() { return mYVals; }
    public void setVals(float[] vals) { setY(sum(vals)); mYVals = vals; }
    public boolean isStacked() { return mYVals != null; }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
