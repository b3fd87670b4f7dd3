// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series with how they are drawn. */
public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 17f;
    protected Typeface mValueTypeface;
    protected MPPointF mIconsOffset = new MPPointF();
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected float mYMax, mYMin, mXMax, mXMin;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mYMax = Math.max(mYMax, e.getY()); mYMin = Math.min(mYMin, e.getY());
            mXMax = Math.max(mXMax, e.getX()); mXMin = Math.min(mXMin, e.getX());
        }
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    public List<T> getValues() { return mValues; }
    public void setValues(List<T> values) { mValues = values == null ? new ArrayList<>() : values; notifyDataSetChanged(); }
    public int getEntryCount() { return mValues.size(); }
    public T getEntryForIndex(int index) { return mValues.get(index); }
    /**
     * A null entry is added here, while MPAndroidChart adds nothing and returns false.
     */
    public boolean addEntry(T e) { boolean added = mValues.add(e); calcMinMax(); return added; }
    public void clear() { mValues.clear(); notifyDataSetChanged(); }
    public boolean contains(T e) { return mValues.contains(e); }

    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    public List<Integer> getColors() { return mColors; }
    public int getColor() { return mColors.get(0); }
    public int getColor(int index) { return mColors.get(index % mColors.size()); }
    public void setColors(List<Integer> colors) { mColors = colors == null ? new ArrayList<>() : colors; }
    public void setColors(int... colors) { mColors = new ArrayList<>(); for (int c : colors) mColors.add(c); }
    public void addColor(int color) { mColors.add(color); }
    public int getHighLightColor() { return mHighLightColor; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }

    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    /**
     * Null until a formatter is set, while MPAndroidChart then returns its default formatter.
     */
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    /**
     * Null is stored here, while MPAndroidChart ignores it.
     */
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public int getValueTextColor() { return mValueTextColor; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public float getValueTextSize() { return mValueTextSize; }
    /**
     * Kept as given, while MPAndroidChart converts it from dp to pixels.
     */
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public Typeface getValueTypeface() { return mValueTypeface; }
    public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    public MPPointF getIconsOffset() { return mIconsOffset; }
    public void setIconsOffset(MPPointF offset) { mIconsOffset = offset; }

    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
}
