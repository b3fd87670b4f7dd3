// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() { super(); }
    public BarData(BarDataSet... dataSets) { super(dataSets); }
    public BarData(List<BarDataSet> dataSets) { super(dataSets); }

    /** The library's obfuscated field k and call m(), which the app uses; their meaning isn't known, so this plain renderer keeps k unused and m() changes nothing. */
    public int k;

    public void m() { }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }

    /** Places the bars of each x side by side: the data sets' entries at the same index form a group. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With one data set or none this returns quietly, while MPAndroidChart throws a
        // RuntimeException.
        if (mDataSets.size() <= 1) return;
        int maxEntryCount = 0;
        for (BarDataSet set : mDataSets) maxEntryCount = Math.max(maxEntryCount, set.getEntryCount());
        float groupSpaceWidthHalf = groupSpace / 2f, barSpaceHalf = barSpace / 2f, barWidthHalf = mBarWidth / 2f;
        float interval = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxEntryCount; i++) {
            float start = fromX;
            fromX += groupSpaceWidthHalf;
            for (BarDataSet set : mDataSets) {
                fromX += barSpaceHalf + barWidthHalf;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(fromX);
                fromX += barWidthHalf + barSpaceHalf;
            }
            fromX += groupSpaceWidthHalf;
            fromX += interval - (fromX - start);
        }
        notifyDataChanged();
    }
}
