// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> yVals, String label) { super(yVals, label); }

    public float getSliceSpace() { return mSliceSpace; }
    /**
     * Clamped as in MPAndroidChart, but not converted from dp to pixels.
     */
    public void setSliceSpace(float spaceDp) { mSliceSpace = Math.max(0f, Math.min(20f, spaceDp)); }
    public float getSelectionShift() { return mShift; }
    public void setSelectionShift(float shift) { mShift = shift; }
}
