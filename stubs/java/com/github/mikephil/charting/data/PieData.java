// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() { super(); }
    public PieData(PieDataSet dataSet) { super(dataSet); }

    /**
     * Null when there is no data set, while MPAndroidChart's get(0) throws.
     */
    public PieDataSet getDataSet() { return getDataSetByIndex(0); }
    public void setDataSet(PieDataSet dataSet) { mDataSets.clear(); mDataSets.add(dataSet); notifyDataChanged(); }

    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set != null) for (PieEntry e : set.getValues()) sum += e.getY();
        return sum;
    }
}
