// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which isn't served here.
// It holds only the members this app calls; its views keep the data they are given and draw it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() { super(); }
    public LineData(LineDataSet... dataSets) { super(dataSets); }
    public LineData(List<LineDataSet> dataSets) { super(dataSets); }
}
