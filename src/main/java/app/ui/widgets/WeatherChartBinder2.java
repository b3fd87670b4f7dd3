/*
 * Fills a usage-history chart cell once weather data arrives. It binds the cell's views, wires the
 * frequency and units menus, and builds 36 random sample bars grouped by label. A grouped bar
 * chart builder and a chart configurator turn those bars into the chart, and a six-row color
 * legend is filled last. The weather list feeds both the bar and x-axis formatters and the
 * builder's icons. All views and the entry accessor come from the adapter delegate module, which
 * is bound to view at the start of each call.
 */
package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.tatapower.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.billing3.ActionClickListener;
import app.callbacks2.ItemsListener;
import app.charts.scm.GroupedBarChartBuilder;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.usage2.BarDataBuilder;
import app.usage2.BarDataGroups;
import app.usage2.BitmapHolder;
import app.usage2.ChartEntry;
import app.usage2.ValueEntry;
import app.util2.ChartConfigurator;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherChartBinder2 implements ItemsListener {
    /**
     * Provides the cell's views, the chart and the entry accessor; most of its view getters are
     * null-checked below, but the chart and the item view are required.
     */
    public final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule module;
    public final View view;

    public WeatherChartBinder2(final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule module, final View view) {
        this.module = module;
        this.view = view;
    }

    @Override
    // app.callbacks2.ItemsListener
    public final void onItemsLoaded(final List<? extends BitmapHolder> weatherData) {
        Intrinsics.checkNotNullParameter(weatherData, "weatherData");
        this.module.bindViews(this.view);
        final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule module = this.module;
        final View mFrequencyView = module.getTimeIntervalView();
        if (mFrequencyView != null) {
            // Both menu views get shared static click handlers, so no listener objects are created
            // per cell.
            mFrequencyView.setOnClickListener(ActionClickListener.ACTION_SHOW_FREQUENCY_MENU);
        }
        final View mControlsView = module.getControlsView();
        if (mControlsView != null) {
            mControlsView.setOnClickListener(app.billing5.ActionClickListener.SHOW_UNITS_MENU);
        }
        final SegmentedGroup mSegmentGroup = module.getSegmentGroup();
        if (mSegmentGroup != null) {
            mSegmentGroup.setOnCheckedChangeListener(NoOpRadioListener.INSTANCE);
        }
        final ViewGroup mLegendLayout = module.getLegendLayout();
        if (mLegendLayout != null) {
            // Cleared first so a repeated call rebuilds the legend instead of appending another
            // six rows.
            mLegendLayout.removeAllViews();
        }
        final CombinedChart mChart = module.getChart();
        if (mChart != null) {
            mChart.z(0.0f, 0.0f, 100.0f);
        }
        final View progressBar = module.getProgressBar();
        if (progressBar != null) {
            // Data has arrived, so the loading indicator is hidden before the chart is built.
            progressBar.setVisibility(View.GONE);
        }
        final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule module2 = this.module;
        final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageEntryAccessor accessor = module2.getAccessor();
        // 36 random sample entries, three per month: tier colors for the first half, time-of-use colors for the rest
        final List<ChartEntry> list = new ArrayList<ChartEntry>(36);
        for (int i = 0; i < 36; ++i) {
            // Values fall in [0, 80), so every call draws different bars.
            final double value = 80 * Math.random();
            // i / 3 % 12 gives three consecutive entries per month: i = 0..2 map to month 0 and i
            // = 33..35 to month 11, so each of the 12 months appears once.
            final int monthIndex = i / 3 % 12;
            // A new DateFormatSymbols for the default locale is built on every iteration; only
            // indexes 0 to 11 are read.
            final String[] shortMonths = new DateFormatSymbols().getShortMonths();
            final ValueEntry valueEntry = new ValueEntry(value, "", shortMonths[monthIndex]);
            list.add((ChartEntry)valueEntry);
            // Months 0 to 5 (i below 18) use tier colors by column: 0 is tier 3, 1 is tier 2, 2 is
            // HUC. Later months use super off-peak, off-peak and on-peak in the same column order.
            // The color int is stored in valueEntry.index.
            if (i < 18) {
                final int column = i % 3;
                if (column != 0) {
                    if (column != 1) {
                        if (column == 2) {
                            valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.huc_color);
                        }
                    }
                    else {
                        valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.tier_2_color);
                    }
                }
                else {
                    valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.tier_3_color);
                }
            }
            else {
                final int column = i % 3;
                if (column != 0) {
                    if (column != 1) {
                        if (column == 2) {
                            valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.on_peak);
                        }
                    }
                    else {
                        valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.off_peak);
                    }
                }
                else {
                    valueEntry.index = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.super_off_peak);
                }
            }
        }
        final List<ChartEntry> list2 = list;
        final int capacity = list2.size();
        // Entries are grouped by the accessor's label: map holds one builder per label and list3
        // keeps labels in first-seen order, because HashMap iteration order is not insertion
        // order.
        final Map<String, BarDataBuilder> map = new HashMap<String, BarDataBuilder>(capacity);
        final int capacity2 = list.size();
        final List<String> list3 = new ArrayList<String>(capacity2);
        final int capacity3 = list.size();
        final ArrayList<BarDataBuilder> list4 = new ArrayList<BarDataBuilder>(capacity3);
        final BarDataGroups barDataGroups = new BarDataGroups(list4, null);
        for (final ChartEntry chartEntry : list) {
            final String label = accessor.getLabel(chartEntry);
            final BarDataBuilder barDataBuilder = map.get(label);
            BarDataBuilder barDataBuilder2;
            if (barDataBuilder == null) {
                // The first entry with a new label starts its builder; the put below stores it,
                // and re-putting an existing builder changes nothing.
                barDataBuilder2 = new BarDataBuilder(new ArrayList<ChartEntry>(), null);
            }
            else {
                barDataBuilder2 = barDataBuilder;
            }
            if (!list3.contains(label)) {
                list3.add(label);
            }
            barDataBuilder2.addBar(chartEntry);
            map.put(label, barDataBuilder2);
        }
        // Groups are added in first-seen label order; checkNotNull cannot fail, since every label
        // in list3 was put into map in the loop above.
        final Iterator<String> iterator2 = list3.iterator();
        while (iterator2.hasNext()) {
            final BarDataBuilder barDataBuilder3 = map.get(iterator2.next());
            Intrinsics.checkNotNull(barDataBuilder3);
            final BarDataBuilder group = barDataBuilder3;
            barDataGroups.barGroups.add(group);
        }
        final BarData barData = new BarData();
        final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageEntryAccessor accessor2 = this.module.getAccessor();
        final GroupedBarChartBuilder groupedBarChartBuilder = new GroupedBarChartBuilder(barDataGroups, accessor2);
        // The same formatter type is built twice: once for bar values and once, with enabled
        // cleared, for the x axis.
        groupedBarChartBuilder.valueFormatter = new UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageChartFormatter(weatherData, barDataGroups);
        // All builder fields are set before buildChartData fills barData, which is then wrapped in
        // the CombinedData given to the chart.
        groupedBarChartBuilder.showShadow = true;
        groupedBarChartBuilder.axisDependency = YAxis.AxisDependency.RIGHT;
        groupedBarChartBuilder.setIcons(weatherData);
        groupedBarChartBuilder.highlightEnabled = true;
        groupedBarChartBuilder.barSpacing = 0.8f;
        groupedBarChartBuilder.buildChartData(barData);
        final CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);
        final CombinedChart mChart2 = this.module.getChart();
        // From here the chart is required and a null one throws, although the earlier call on it
        // was guarded.
        Intrinsics.checkNotNull(mChart2);
        final ChartConfigurator chartConfigurator = new ChartConfigurator(mChart2);
        chartConfigurator.setLeftAxisOptions(false, true);
        chartConfigurator.setAxisVisibility(true, false, true);
        chartConfigurator.data = combinedData;
        chartConfigurator.xAxisLabelColor = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.md_grey_500);
        chartConfigurator.gridColor = ContextCompat.getColor(GlobalAccess.Companion.getContext(), R.color.md_grey_900);
        final UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageChartFormatter xValueFormatter = new UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageChartFormatter(weatherData, barDataGroups);
        chartConfigurator.xAxisValueFormatter = xValueFormatter;
        xValueFormatter.enabled = false;
        chartConfigurator.yMaximum = 6.0f;
        chartConfigurator.yMinimum = 6.0f;
        chartConfigurator.lineSpacing = 1.3f;
        chartConfigurator.axisLabelCount = 4;
        final Easing.EasingFunction easing = Easing.EaseInQuad;
        chartConfigurator.animationDuration = 1500;
        chartConfigurator.animationEasing = easing;
        chartConfigurator.build();
        // Labels and colors are paired by index, so both arrays must stay six long and in the same
        // order; the prices are fixed text, not taken from the data.
        final String[] array2 = {"On-Peak ($0.27 per kWh)", "Off-Peak ($0.15 per kWh)", "Super Off-Peak ($0.02 per kWh)", "HUC ($0.27 kWh)", "Tier 2 ($0.15 kWh)", "Tier 3 ($0.12 kWh)"};
        final Integer[] elements = { R.color.on_peak, R.color.off_peak, R.color.super_off_peak, R.color.huc_color, R.color.tier_2_color, R.color.tier_3_color };
        // j % 6 equals j for every j below 6, so each label and color pair is used exactly once.
        for (int j = 0; j < 6; ++j) {
            final int index = j % 6;
            final int intValue = elements[index];
            final String text = array2[index];
            final View itemView = this.module.getItemView();
            Intrinsics.checkNotNull(itemView);
            // Inflated without a parent, so the row root's layout attributes are dropped and
            // addView gives the row the legend layout's default params.
            final View legendView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.cell_item_usage_history_legend, (ViewGroup)null);
            ((TextView)legendView.findViewById(R.id.tvLegendText)).setText((CharSequence)text);
            final View viewById = legendView.findViewById(R.id.tvLegendColor);
            final int legendColor = ContextCompat.getColor(GlobalAccess.Companion.getContext(), intValue);
            // Each swatch gets its own background drawable filled with the resolved legend color.
            final DrawableBuilder drawableBuilder = new DrawableBuilder();
            final DrawableParams params = drawableBuilder.params;
            params.solidColor = legendColor;
            params.shape = 1;
            viewById.setBackground(drawableBuilder.build());
            final ViewGroup mLegendLayout2 = this.module.getLegendLayout();
            // Without a legend layout the rows are still inflated but then discarded.
            if (mLegendLayout2 != null) {
                mLegendLayout2.addView(legendView);
            }
        }
    }
}
