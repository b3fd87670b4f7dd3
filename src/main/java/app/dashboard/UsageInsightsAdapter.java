/*
 * Binds billing-insight rows in a RecyclerView from the caller's list of BillInfo records.
 * getItemViewType sorts each record by its unitType into a usage row (0) or OTHER.
 * onCreateViewHolder inflates the same cell layout for both types but wraps it in a
 * UsageViewHolder or a SiteViewHolder, and onBindViewHolder casts the holder back to match. For
 * usage rows it either draws a three-bar comparison of the current, previous and last-year bills
 * with a percentage-change line, or hides those views and shows the no-comparison text. In both
 * cases it underlines the view-usage text and sends its clicks to the shared callback.
 */
package app.dashboard;

import kotlin.text.StringsKt;
import app.metrics.codec.ResourceUtils;
import app.metrics.codec.UiHelpers;

import app.core.GeneralUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import app.util2.ChartConfigurator;

import app.ui2.FontCache;


import app.model2.AppUtils;

import app.usage2.BarDataBuilder;
import app.usage2.ValueEntry;


import app.clicks2.ClickListener;

import app.util2.StringHelper;
import app.util2.DateUtils;
import app.charts.scm.ScmValueFormatter;

import compat.ColorResolver;

import app.model4.BillInfo;

import app.weldalia.StringResultCallback;
import app.weldalia.SiteViewHolder;
import app.weldalia.UsageViewHolder;

import app.collections.ListUtils;

import app.text.TextLinkUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class UsageInsightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list object itself, not a copy, so any change to it must be followed by
     * the matching RecyclerView notify call before rows update.
     */
    public final ArrayList<BillInfo> items;
    /**
     * Handed to every view-usage click listener created in onBindViewHolder.
     */
    public final StringResultCallback listener;
    /**
     * View type for rows whose unitType is neither INR nor KWHorKVAH; the usage view type is the
     * literal 0 in the overridden methods.
     */
    public final int OTHER = 1;

    public UsageInsightsAdapter(Context mContext, ArrayList<BillInfo> items, StringResultCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        String unitType = items.get(position).unitType;
        // Objects.equals treats a null unitType as unequal, so such a row gets OTHER instead of
        // throwing.
        return (Objects.equals(unitType, "INR") || Objects.equals(unitType, "KWHorKVAH")) ? 0 : OTHER;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item so the holder cast below matches the holder class
        // onCreateViewHolder chose for this type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            UsageViewHolder viewHolder = (UsageViewHolder) holder;
            BillInfo billInfo = items.get(position);
            StringResultCallback mListener = listener;

            // The chart and percentage views are filled only when isPlaceholder is true; the else
            // branch hides them and shows the no-comparison text instead.
            if (billInfo.isPlaceholder) {
                ArrayList<BarEntry> usageInsights = new ArrayList<>();

                // Bar x positions 0, 1 and 2 hold the current, previous-month and last-year bill
                // amounts; the colors array and the three ValueEntry rows below follow the same
                // order.
                usageInsights.add(new BarEntry(0.0F, StringHelper.parseFloatOrZero(billInfo.lastBill)));
                usageInsights.add(new BarEntry(1.0F, StringHelper.parseFloatOrZero(billInfo.previousMonthBill)));
                usageInsights.add(new BarEntry(2.0F, StringHelper.parseFloatOrZero(billInfo.lastYearBill)));
                BarDataSet barData = new BarDataSet(usageInsights, "");

                // Colors are indexed like the bars: dark green for the current bill, the
                // previous-usage color for last month, then the theme's scmStepperBackgroundColor
                // for last year.
                Integer[] colors = new Integer[3];
                colors[0] = ResourceUtils.getThemeColorAttr(R.color.dark_green_color);
                colors[1] = ResourceUtils.getThemeColorAttr(R.color.previous_usage);
                colors[2] = ResourceUtils.resolveColorAttr(viewHolder.getComparisonChart().getContext(), R.attr.scmStepperBackgroundColor);
                barData.setColors(ListUtils.listOf(colors));

                ArrayList<BarDataSet> barDataList = new ArrayList<>();
                barDataList.add(barData);

                ArrayList<ValueEntry> usageInsightsTableEntries = new ArrayList<>();

                // Each table entry pairs an amount, a localized caption and a period label joined
                // as month, space, year, then reformatted from the numeric-month pattern MM yyyy
                // to the abbreviated-name pattern MMM yyyy.
                ValueEntry currentBillEntry = new ValueEntry(StringHelper.parseDoubleOrZero(billInfo.lastBill), AppUtils.getResourceText(R.string.ML_CurrentBill), DateUtils.instance.convertDateFormat(billInfo.lastBillMonth + " " + billInfo.lastBillYear, "MM yyyy", "MMM yyyy", false));
                // The entry's index is set from the same color resource that the matching bar
                // uses.
                currentBillEntry.index = ColorResolver.Compat.resolve(GlobalAccess.Companion.getContext(), R.color.dark_green_color);

                ValueEntry previousBillEntry = new ValueEntry(StringHelper.parseDoubleOrZero(billInfo.previousMonthBill), AppUtils.getResourceText(R.string.ML_LastBill), DateUtils.instance.convertDateFormat(billInfo.previousMonth + " " + billInfo.previousMonthYear, "MM yyyy", "MMM yyyy", false));
                previousBillEntry.index = ColorResolver.Compat.resolve(GlobalAccess.Companion.getContext(), R.color.previous_usage);
                ValueEntry lastYearBillEntry = new ValueEntry(StringHelper.parseDoubleOrZero(billInfo.lastYearBill), AppUtils.getResourceText(R.string.ML_LastYear), DateUtils.instance.convertDateFormat(billInfo.lastYearBillMonth + " " + billInfo.lastYearBillYear, "MM yyyy", "MMM yyyy", false));
                // The last-year color is read from the chart context's theme, the same attribute
                // used for the third bar, so table and bar colors agree.
                TypedValue value = new TypedValue();
                viewHolder.getComparisonChart().getContext().getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, value, true);
                int type = value.type;
                // Only color-int attribute types are used; anything else falls back to white
                lastYearBillEntry.index = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1;

                usageInsightsTableEntries.add(currentBillEntry);
                usageInsightsTableEntries.add(previousBillEntry);
                usageInsightsTableEntries.add(lastYearBillEntry);

                // Wraps the three entries; it is handed to the ChartValueFormatter together with
                // the unit label.
                BarDataBuilder tableData = new BarDataBuilder(usageInsightsTableEntries, null);
                // 33dp is converted to pixels for the display density, for example 66 px at
                // density 2.0, and the cast to int drops any fraction.
                viewHolder.getComparisonChart().z(0.0F, 0.0F, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics()));

                BarData chartView = new BarData(barDataList);
                chartView.setValueTextColor(Color.WHITE);
                chartView.m();

                // A width of 0.5 x-units leaves half of each one-unit slot around bars 0, 1 and 2
                // as a gap.
                chartView.setBarWidth(0.5F);
                // One formatter instance serves as both the value formatter and the x-axis
                // formatter; it is enabled once it is assigned to the configurator.
                UsageViewHolder.ChartValueFormatter highlighter = new UsageViewHolder.ChartValueFormatter(tableData, billInfo.unitLabel);
                chartView.setValueFormatter(highlighter);

                // 4dp is converted to pixels the same way, e.g. 8 px at density 2.0.
                chartView.k = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics());

                chartView.setValueTextSize(10.0F);

                chartView.setValueTypeface(FontCache.instance.getSemiboldTypeface());
                chartView.setDrawValues(false);
                // The chart is fed a CombinedData that holds only this bar data.
                CombinedData chartLegend = new CombinedData();
                chartLegend.setData(chartView);

                // All chart options are assigned on the configurator before build() is called.
                ChartConfigurator configurator = new ChartConfigurator(viewHolder.getComparisonChart());
                configurator.setLeftAxisOptions(false, false);
                configurator.setAxisVisibility(true, false, false);
                configurator.setXAxisOptions(true, false);
                configurator.data = chartLegend;
                configurator.xAxisValueFormatter = highlighter;
                highlighter.enabled = true;

                configurator.xAxisLabelColor = ResourceUtils.getTextColorPrimary(viewHolder.getComparisonChart().getContext());
                configurator.xAxisTypeface = FontCache.instance.getSemiboldTypeface();
                configurator.gridColor = ResourceUtils.getTextColorPrimary(viewHolder.getComparisonChart().getContext());
                configurator.labelTypeface = FontCache.instance.getSemiboldTypeface();
                configurator.labelTextSize = 10.0F;
                configurator.noDataTextSize = 10.0F;
                configurator.yMaximum = 3.0F;
                configurator.yMinimum = 3.0F;
                configurator.animationDuration = 1500;
                configurator.animationEasing = Easing.EaseInQuad;
                configurator.build();

                // The chart is shown again because a recycled holder may have hidden it during an
                // earlier bind through the else branch; the blocks below restore the other hidden
                // views the same way.
                StringHelper.showView(viewHolder.getComparisonChart());

                // INVISIBLE hides the no-comparison text but keeps its layout space.
                View noComparisonText = viewHolder.getNoComparisonText();
                if (noComparisonText != null) {
                    noComparisonText.setVisibility(View.INVISIBLE);
                }

                TextView viewUsageText = viewHolder.getViewUsageText();
                if (viewUsageText != null) {
                    StringHelper.showView(viewUsageText);
                }
                LinearLayout yearDetailsLayout = viewHolder.getYearDetailsLayout();
                if (yearDetailsLayout != null) {
                    StringHelper.showView(yearDetailsLayout);
                }
                View dividerView = viewHolder.getDividerView();
                if (dividerView != null) {
                    StringHelper.showView(dividerView);
                }
                LinearLayout percentDescLayout = viewHolder.getPercentDescLayout();
                if (percentDescLayout != null) {
                    StringHelper.showView(percentDescLayout);
                }
                // The label is the units caption followed by " (", the unit label and ")", so it
                // ends in "(kWh)" when unitLabel is kWh.
                TextView unitsText = viewHolder.getUnitsText();
                if (unitsText != null) {
                    StringBuilder builder = new StringBuilder();
                    UiHelpers.appendIndexed(R.string.ML_UnitsCons, builder, " (");
                    unitsText.setText(builder.append(billInfo.unitLabel).append(')').toString());
                }

                // Only a change that parses above zero counts as an increase; zero and negative
                // values take the decrease text, so 0 shows as a decrease of 0.
                if (StringHelper.parseDoubleOrZero(billInfo.lastPreviousMonthPerc) > 0.0) {
                    TextView percentageChangeText = viewHolder.getPercentageChangeText();
                    if (percentageChangeText != null) {
                        // The {value} placeholder receives the whole-number percentage.
                        percentageChangeText.setText(StringsKt.replace(AppUtils.getResourceText(R.string.ML_PercentageIncreased), "{value}",
                                String.valueOf(StringHelper.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0)), false));
                    }

                    if (percentageChangeText != null) {
                        // Passes the sentence just set and an integer-plus-percent substring such
                        // as "12%" to applyLinkSpan.
                        TextLinkUtils.applyLinkSpan(percentageChangeText, percentageChangeText.getText().toString(), StringHelper.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0) + "%");
                    }
                    IconTextView percentIcon = viewHolder.getPercentIcon();
                    if (percentIcon != null) {
                        // Increases use the growth color with the up glyph; the decrease branch
                        // uses dark green with the down glyph.
                        percentIcon.setTextColor(ResourceUtils.getThemeColorAttr(R.color.usage_insights_growth));
                    }
                    if (percentIcon != null) {
                        UiHelpers.setResourceText(GlobalAccess.Companion, R.string.scm_usage_up, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)", percentIcon);
                    }
                } else {
                    TextView percentageChangeText = viewHolder.getPercentageChangeText();
                    if (percentageChangeText != null) {
                        // The minus sign is stripped before substitution, so a stored -12 appears
                        // as 12 inside the decreased sentence.
                        percentageChangeText.setText(StringsKt.replace(AppUtils.getResourceText(R.string.ML_PercentageDecreased), "{value}",
                                StringsKt.replace(String.valueOf(StringHelper.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0)), "-", "", false), false));
                    }
                    if (percentageChangeText != null) {
                        TextLinkUtils.applyLinkSpan(percentageChangeText, percentageChangeText.getText().toString(), StringHelper.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0) + "%");
                    }

                    IconTextView percentIcon = viewHolder.getPercentIcon();
                    if (percentIcon != null) {
                        UiHelpers.setResourceText(GlobalAccess.Companion, R.string.scm_usage_down, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)", percentIcon);
                    }
                    if (percentIcon != null) {
                        percentIcon.setTextColor(ResourceUtils.getThemeColorAttr(R.color.dark_green_color));
                    }

                }
            } else {
                // Without comparison data, only the units label and the no-comparison text are
                // shown; the chart group is set to INVISIBLE so the row keeps its layout size.
                TextView unitsText = viewHolder.getUnitsText();
                if (unitsText != null) {
                    StringBuilder builder = new StringBuilder();
                    UiHelpers.appendIndexed(R.string.ML_UnitsCons, builder, " (");
                    unitsText.setText(builder.append(billInfo.unitLabel).append(')').toString());
                }
                TextView noComparisonText = viewHolder.getNoComparisonText();
                if (noComparisonText != null) {
                    StringHelper.showView(noComparisonText);
                }

                View comparisionChart = viewHolder.getComparisonChart();
                if (comparisionChart != null) {
                    comparisionChart.setVisibility(View.INVISIBLE);
                }
                View viewUsageText = viewHolder.getViewUsageText();
                if (viewUsageText != null) {
                    viewUsageText.setVisibility(View.INVISIBLE);
                }
                View yearDetailsLayout = viewHolder.getYearDetailsLayout();
                if (yearDetailsLayout != null) {
                    yearDetailsLayout.setVisibility(View.INVISIBLE);
                }
                View dividerView = viewHolder.getDividerView();
                if (dividerView != null) {
                    dividerView.setVisibility(View.INVISIBLE);
                }
                View percentDescLayout = viewHolder.getPercentDescLayout();
                if (percentDescLayout != null) {
                    percentDescLayout.setVisibility(View.INVISIBLE);
                }
            }

            // Runs after either branch: the view-usage text is re-wrapped in a SpannableString
            // that carries an underline span.
            TextView viewUsageText = viewHolder.getViewUsageText();
            if (viewUsageText != null) {
                SpannableString spannableString = new SpannableString(viewUsageText.getText().toString());
                UiHelpers.setUnderlineSpan(viewUsageText, spannableString, new UnderlineSpan(), 0, 0);
                viewUsageText.setText(spannableString);
            }

            if (viewUsageText != null) {
                // A new listener replaces any from an earlier bind, so a click reports this
                // position's BillInfo to the callback with code 13.
                viewUsageText.setOnClickListener(new ClickListener(mListener, billInfo, 13));
            }
        } else if (itemViewType == OTHER) {
            SiteViewHolder viewHolder = (SiteViewHolder) holder;
            BillInfo billInfo = items.get(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types inflate the same cell layout, and only the holder class differs; unknown
        // types fall back to UsageViewHolder.
        if (viewType == 0) {
            View view = GeneralUtils.inflateView(parent, R.layout.usage_billing_insights_item_cell, parent, false);
            return new UsageViewHolder(view);
        } else if (viewType == OTHER) {
            View view = GeneralUtils.inflateView(parent, R.layout.usage_billing_insights_item_cell, parent, false);
            return new SiteViewHolder(view);
        } else {
            View view = GeneralUtils.inflateView(parent, R.layout.usage_billing_insights_item_cell, parent, false);
            return new UsageViewHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        // The count is read straight from the shared list, so it reflects the caller's changes.
        return items.size();
    }

}
