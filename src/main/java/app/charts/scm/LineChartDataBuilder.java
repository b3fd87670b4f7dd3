/*
 * Builds one LineDataSet from a ListAppendCallback's results, styles it and adds it to a LineData.
 * It then merges entry data across every set now in that LineData. Y values and default colors
 * come from the BarComparator. After the merge, each entry's data is a ChartEntryGroup that holds,
 * without duplicates, the ChartEntry objects of all sets at that x index, so repeated calls that
 * add more lines keep one combined group per index.
 */
package app.charts.scm;

import android.graphics.drawable.Drawable;

import chartconfig.ChartConfig;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.usage2.BarComparator;
import app.usage2.ChartEntry;
import app.usage2.ListAppendCallback;

public final class LineChartDataBuilder extends ChartConfig {
    public final ListAppendCallback lineData;
    public final BarComparator chartDataProvider;
    public YAxis.AxisDependency axisDependency;
    public boolean drawFilled;
    public boolean drawValues;
    public boolean drawCircles;
    public ArrayList<Integer> colors;

    public LineChartDataBuilder(ListAppendCallback lineData, BarComparator scmChartDataProvider) {
        super(7);
        this.lineData = lineData;
        this.chartDataProvider = scmChartDataProvider;
        this.axisDependency = YAxis.AxisDependency.LEFT;
        this.drawFilled = true;
        this.drawValues = true;
        this.colors = new ArrayList();
    }

    public final LineDataSet buildLineData(LineData lineChartData, boolean drawCircles, Drawable fillGradientDrawable) {
        ArrayList<Entry> entries = new ArrayList<>();
        int index = 0;
        for (int entryCount = this.lineData.results.size(); index < entryCount; ++index) {
            // x is the result's position in the list. The result itself is kept as entry data for
            // the merge below.
            entries.add(new Entry((float)index, this.chartDataProvider.getBarValue((ChartEntry)this.lineData.results.get(index)), this.lineData.results.get(index)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "");

        // Configured colors override per-result colors. The default is cleared only when there are
        // results, so an empty line keeps the library color.
        if (!this.colors.isEmpty())  lineDataSet.setColors(this.colors);
        else{
            if (!this.lineData.results.isEmpty()) lineDataSet.getColors().clear();

            for(int i = 0, sourceBarsSize = this.lineData.results.size(); i < sourceBarsSize; i++) {
                lineDataSet.addColor(this.chartDataProvider.getColor((ChartEntry)this.lineData.results.get(i)));
            }
        }


        // Circles take the same colors as the line, one per point when the colors come from the
        // provider.
        lineDataSet.setCircleColors(lineDataSet.getColors());
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setMode(LineDataSet.Mode.values()[3]);
        // The radius is 5 dp, converted to pixels for the screen density.
        lineDataSet.setCircleRadius(Utils.convertDpToPixel(5.0F));

        lineDataSet.setDrawCircles(drawCircles);
        lineDataSet.setDrawValues(this.drawValues);

        lineDataSet.setDrawFilled(this.drawFilled);
        // A null drawable leaves the library's default fill.
        if (fillGradientDrawable != null)  lineDataSet.setFillDrawable(fillGradientDrawable);
        lineDataSet.setAxisDependency(this.axisDependency);
        lineDataSet.setHighlightEnabled(this.drawCircles);
        lineDataSet.setDrawValues(false);
        if (this.drawFilled)  lineDataSet.setHighLightColor(0);
        else  lineDataSet.setHighLightColor(0);

        lineChartData.addDataSet(lineDataSet);

        // Merge, per x index, the entries of all line data sets.
        List<LineDataSet> dataSets = lineChartData.getDataSets();
        HashMap<Integer, ChartEntryGroup> dataEntries = new HashMap<>();

        // On a first call, each entry's data is a ChartEntry. On later calls, older sets already
        // carry ChartEntryGroup data, and its entries are copied in unless already present by
        // equals. Example: at x 0, set one holds group {A} and the new set holds B, so x 0 becomes
        // {A, B}.
        Iterator<LineDataSet> iterator = dataSets.iterator();
        while (iterator.hasNext()) {
            LineDataSet dataSet = iterator.next();
            for (int i = 0, entryCount = dataSet.getEntryCount(); i < entryCount; ++i) {
                ChartEntryGroup group = dataEntries.get(i);
                if (group == null) {
                    // A fresh group is stored even when the entry data is null, and its entries
                    // list then stays null.
                    group = new ChartEntryGroup();
                }

                Object data = dataSet.getEntryForIndex(i).getData();
                if (data != null) {
                    if (data instanceof ChartEntry) {
                        group.addEntry((ChartEntry) data);
                    } else if (data instanceof ChartEntryGroup) {
                        ArrayList<ChartEntry> incomingEntries = ((ChartEntryGroup) data).entries;
                        if (incomingEntries != null) {
                            for (ChartEntry element : incomingEntries) {
                                ArrayList<ChartEntry> aggregatedEntries = group.entries;
                                if (!(aggregatedEntries != null && aggregatedEntries.contains(element))) {
                                    group.addEntry(element);
                                }
                            }
                        }
                    }
                }

                dataEntries.put(i, group);
            }
        }

        Iterator<LineDataSet> groupIterator = dataSets.iterator();
        while (groupIterator.hasNext()) {
            LineDataSet dataSet = groupIterator.next();
            for (int i = 0, entryCount = dataSet.getEntryCount(); i < entryCount; ++i) {
                // Every set at x i now shares one group object. Indices past the end of a shorter
                // set hold only entries from the longer sets.
                dataSet.getEntryForIndex(i).setData(dataEntries.get(i));
            }
        }

        return lineDataSet;
    }
}
