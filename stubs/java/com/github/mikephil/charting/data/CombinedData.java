// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Bar and line data shown together in one chart. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() { super(); }

    public void setData(BarData data) { mBarData = data; notifyDataChanged(); }
    public void setData(LineData data) { mLineData = data; notifyDataChanged(); }
    public BarData getBarData() { return mBarData; }
    public LineData getLineData() { return mLineData; }

    public List<ChartData<? extends DataSet<? extends Entry>>> getAllData() {
        List<ChartData<? extends DataSet<? extends Entry>>> all = new ArrayList<>();
        if (mBarData != null) all.add(mBarData);
        if (mLineData != null) all.add(mLineData);
        return all;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        if (mBarData != null) { mBarData.notifyDataChanged(); mDataSets.addAll(mBarData.getDataSets()); }
        if (mLineData != null) { mLineData.notifyDataChanged(); mDataSets.addAll(mLineData.getDataSets()); }
        calcMinMax();
    }
}
