/*
 * Builds one BarDataSet for each group of a BarDataGroups, adds them all to a BarData and lays
 * them out side by side with the library's groupBars. Every set's entries are then re-tagged. Each
 * entry's data becomes a ChartEntryGroup that holds the source ChartEntry of every set at the same
 * x index, plus a cycled icon, so any bar can reach all bars in its group. The spacing fields are
 * scaled by the group count before use.
 */
package app.charts.scm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelnelio.scm.application.GlobalAccess;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.usage2.BarComparator;
import app.usage2.BarDataBuilder;
import app.usage2.BarDataGroups;
import app.usage2.BitmapHolder;
import app.usage2.ChartEntry;

public final class GroupedBarChartDataBuilder extends BaseChartConfig {

    public final BarDataGroups groupedBarData;
    public final BarComparator chartDataProvider;
    public float groupSpace = 0.3F;
    public float barSpace = 0.1F;
    public float barWidth = 0.6F;
    /** Whether the bar values are drawn; callers that hide them set it to false. */
    public boolean drawValues = true;

    public GroupedBarChartDataBuilder(BarDataGroups groupedBarData, BarComparator scmChartDataProvider) {
        super();
        this.groupedBarData = groupedBarData;
        this.chartDataProvider = scmChartDataProvider;
    }

    public final BarDataSet buildGroupedBarData(BarData chart) {
        // The fields are scaled in place, so the method expects one call per builder. With 2
        // groups, 0.1 and 0.6 become 0.05 and 0.3, and a second call would halve them again.
        this.barSpace = this.barSpace / (float)this.groupedBarData.barGroups.size();
        this.barWidth = this.barWidth / (float)this.groupedBarData.barGroups.size();
        int i = 0;
        for (int groupSize = this.groupedBarData.barGroups.size(); i < groupSize; i++) {
            ArrayList<Integer> colorList = new ArrayList<>();
            BarDataBuilder groupBars = this.groupedBarData.barGroups.get(i);
            ArrayList<BarEntry> entries = new ArrayList<>();
            int j = 0;
            for (int sourceBarsSize = groupBars.bars.size(); j < sourceBarsSize; j++) {
                colorList.add(this.chartDataProvider.getColor(groupBars.bars.get(j)));
                BitmapDrawable iconDrawable;
                // getIcon returns null unless the group shows its legend and icons is non-empty.
                // The drawable wraps the bitmap with the application resources.
                if (this.getIcon(groupBars, j) != null) {
                    iconDrawable = new BitmapDrawable(GlobalAccess.Companion.getInstance().getResources(), this.getIcon(groupBars, j));
                } else {
                    iconDrawable = null;
                }
                entries.add(new BarEntry((float)j, this.chartDataProvider.getBarValue(groupBars.bars.get(j)), iconDrawable, groupBars.bars.get(j)));
            }
            BarDataSet barData = new BarDataSet(entries, "");
            barData.setDrawIcons(groupBars.showLegend);

            if (!this.colors.isEmpty()) {
                barData.setColors(this.colors);
            } else {
                barData.setColors(colorList);
            }
            barData.setAxisDependency(this.axisDependency);
            // A set can be highlighted only when both the config flag and the group's showValues
            // are true.
            barData.setHighlightEnabled(this.highlightEnabled && groupBars.showValues);
            ValueFormatter valueFormatter = this.valueFormatter;
            if (valueFormatter != null) {
                barData.setValueFormatter(valueFormatter);
            }
            barData.setDrawValues(this.drawValues);

            this.applyStyle(barData);
            barData.setBarShadowColor(this.shadowColor);
            chart.addDataSet(barData);
        }

        // Collect, per x index, the source entries of all data sets and the matching icon.
        List<BarDataSet> dataSets = chart.getDataSets();
        HashMap<Integer, ChartEntryGroup> dataEntries = new HashMap<>();
        // Scans every set in chart, including any that were there before this call. Only
        // ChartEntry data is collected, so a set whose entries already carry a ChartEntryGroup
        // adds nothing to sourceEntries.
        Iterator<BarDataSet> setIterator = dataSets.iterator();

        BarDataSet dataSet;
        while (setIterator.hasNext()) {
            dataSet = setIterator.next();
            int index = 0;
            for (int entryCount = dataSet.getEntryCount(); index < entryCount; ++index) {
                ChartEntryGroup group = dataEntries.get(index);
                if (group == null) {
                    group = new ChartEntryGroup();
                }

                ChartEntry sourceEntry = null;
                Object data = dataSet.getEntryForIndex(index).getData();
                if (data instanceof ChartEntry) {
                    sourceEntry = (ChartEntry) data;
                }

                if (group.sourceEntries == null) {
                    group.sourceEntries = new ArrayList<>();
                }

                if (sourceEntry != null) {
                    ArrayList<ChartEntry> sourceEntries = group.sourceEntries;
                    if (sourceEntries != null) sourceEntries.add(sourceEntry);
                }

                // Icons cycle by index: with 3 icons, index 4 gets icon 1.
                group.icon = this.icons.isEmpty() ? null : this.icons.get(index % this.icons.size());
                dataEntries.put(index, group);
            }
        }

        for (Iterator<BarDataSet> groupIterator = dataSets.iterator(); groupIterator.hasNext(); ) {
            dataSet = groupIterator.next();
            int index = 0;
            for (int entryCount = dataSet.getEntryCount(); index < entryCount; ++index) {
                // After this loop, getData on any bar returns the ChartEntryGroup, not the
                // original ChartEntry.
                dataSet.getEntryForIndex(index).setData(dataEntries.get(index));
            }
        }

        // groupBars uses the width, so it must be set first. (barWidth + barSpace) × sets +
        // groupSpace = (0.6 + 0.1) + 0.3 = 1, so each group spans one x unit for any set count.
        chart.setBarWidth(this.barWidth);
        // Starting at -0.5 centres group i on x = i. MPAndroidChart throws when the BarData holds
        // fewer than two sets.
        chart.groupBars(-0.5F, this.groupSpace, this.barSpace);

        chart.setValueTextSize(this.valueTextSize);
        chart.setHighlightEnabled(true);
        // Always returns null; the built sets can be reached through chart.
        return null;
    }

    /**
     * Picks the icon at position % icons.size(), so positions past the end of the list wrap
     * around. A negative position, a hidden legend, an empty list or a null holder gives null.
     */
    public final Bitmap getIcon(BarDataBuilder barGroups, int position) {
        return position >= 0 && barGroups.showLegend && !this.icons.isEmpty()
                ? ((BitmapHolder)this.icons.get(position % this.icons.size())) != null
                ? this.icons.get(position % this.icons.size()).getBitmap()
                : null
                : null;
    }

    public final BaseChartConfig configureGroupSpacing(float groupSpace, float barSpace, float barWidth) {
        this.groupSpace = 0.3F;
        this.barSpace = 0.1F;
        this.barWidth = 0.6F;
        this.barSpacing = 0.6F;
        return this;
    }
}
