package app.charts.scm;

import android.graphics.drawable.Drawable;

import chartconfig.ChartConfig;

import chartkit.components.AxisPosition;
import chartkit.data.ChartPoint;
import chartkit.data.LineChartData;
import chartkit.data.LineSeries;
import chartkit.datasets.DataSetSource;
import chartkit.datasets.LineDataSource;
import chartkit.utils.UnitConverter;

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
    public AxisPosition.AxisPositionSide axisDependency;
    public boolean drawFilled;
    public boolean drawValues;
    public boolean drawCircles;
    public ArrayList<Integer> colors;

    public LineChartDataBuilder(ListAppendCallback lineData, BarComparator scmChartDataProvider) {
        super(7);
        this.lineData = lineData;
        this.chartDataProvider = scmChartDataProvider;
        this.axisDependency = AxisPosition.AxisPositionSide.LEFT;
        this.drawFilled = true;
        this.drawValues = true;
        this.colors = new ArrayList();
    }

    public final LineSeries buildLineData(LineChartData lineChartData, boolean drawCircles, Drawable fillGradientDrawable) {
        ArrayList<ChartPoint> entries = new ArrayList<>();
        int index = 0;
        for (int entryCount = this.lineData.lineData.size(); index < entryCount; ++index) {
            entries.add(new ChartPoint((float)index, this.chartDataProvider.getBarValue((ChartEntry)this.lineData.lineData.get(index)), this.lineData.lineData.get(index)));
        }

        LineSeries lineDataSet = new LineSeries(entries);

        // Colors set on the config override the colors per entry; the circle colors then share the
        // same list.
        if (!this.colors.isEmpty())  lineDataSet.colors = this.colors;
        else{
            if (!this.lineData.lineData.isEmpty()) lineDataSet.colors.clear();

            for(int i = 0, sourceBarsSize = this.lineData.lineData.size(); i < sourceBarsSize; i++) {
                lineDataSet.addColor(this.chartDataProvider.getColor((ChartEntry)this.lineData.lineData.get(i)));
            }
        }


        lineDataSet.circleColors = lineDataSet.colors;
        lineDataSet.drawCircleHole = false;
        // The lineMode value 3 is passed to the chart library as given.
        lineDataSet.lineMode = 3;
        lineDataSet.circleRadius = UnitConverter.dpToPx(5.0F);

        lineDataSet.drawCircles = drawCircles;
        lineDataSet.showValues = this.drawValues;

        if (fillGradientDrawable != null)  lineDataSet.fillDrawable = fillGradientDrawable;
        lineDataSet.axisDependency = this.axisDependency;
        // Highlighting follows the drawCircles field of the builder, not the drawCircles
        // parameter.
        lineDataSet.highlightEnabled = this.drawCircles;
        // This overrides the drawValues field set above, so values are never drawn on the line.
        lineDataSet.drawValues = false;
        if (this.drawFilled)  lineDataSet.highlightColor = 0;
        else  lineDataSet.highlightColor = 0;

        lineChartData.addDataSet(lineDataSet);

        // Merge, per x index, the entries of all line data sets.
        List<LineDataSource> dataSets = lineChartData.dataSets;
        // The entries of every line data set on the chart are merged by x index, and the same
        // group object then replaces the data of each point at that index.
        HashMap<Integer, ChartEntryGroup> dataEntries = new HashMap<>();

        Iterator<LineDataSource> iterator = dataSets.iterator();
        while (iterator.hasNext()) {
            DataSetSource dataSet = iterator.next();
            for (int i = 0, entryCount = dataSet.getEntryCount(); i < entryCount; ++i) {
                ChartEntryGroup group = dataEntries.get(i);
                if (group == null) {
                    group = new ChartEntryGroup();
                }

                Object data = dataSet.getEntryForIndex(i).data;
                if (data != null) {
                    if (data instanceof ChartEntry) {
                        group.addEntry((ChartEntry) data);
                    } else if (data instanceof ChartEntryGroup) {
                        // When a point already carries a group from an earlier call, its entries
                        // are merged without duplicates, so building more lines does not nest
                        // groups.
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

        Iterator<LineDataSource> groupIterator = dataSets.iterator();
        while (groupIterator.hasNext()) {
            DataSetSource dataSet = groupIterator.next();
            for (int i = 0, entryCount = dataSet.getEntryCount(); i < entryCount; ++i) {
                dataSet.getEntryForIndex(i).data = dataEntries.get(i);
            }
        }

        return lineDataSet;
    }
}
