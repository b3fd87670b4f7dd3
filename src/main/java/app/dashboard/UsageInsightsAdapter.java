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

import c5.ChartFonts;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import g5.BarData;
import g5.ChartData;
import g5.ChartEntry;
import g5.ChartLegend;
import g5.ChartView;

import app.ui2.FontCache;

import h5.ChartHighlight;

import app.model2.AppUtils;

import app.usage2.BarDataBuilder;
import app.usage2.ValueEntry;


import app.clicks2.ClickListener;

import app.util2.CommonExtensions;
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

/**
 * Binds a list of BillInfo rows: rows whose unit type is "INR" or "KWHorKVAH" get a bill
 * comparison card (view type 0), and all others get the OTHER type, which is currently bound with
 * no content.
 */
public final class UsageInsightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<BillInfo> items;
    public final StringResultCallback listener;
    public final int OTHER = 1;

    /**
     * The list is stored by reference and not copied, so changes made to it by the caller show up
     * here only after the adapter is notified. The context argument is not kept.
     */
    public UsageInsightsAdapter(Context mContext, ArrayList<BillInfo> items, StringResultCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Objects.equals keeps a null unitType from throwing; such a row falls through to OTHER.
        String unitType = items.get(position).unitType;
        // Both unit types share one layout and one binding path, so adding a unit type here also
        // routes it through the chart code below.
        return (Objects.equals(unitType, "INR") || Objects.equals(unitType, "KWHorKVAH")) ? 0 : OTHER;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-deriving the type from the position must agree with onCreateViewHolder, or the casts
        // below would throw a ClassCastException.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            UsageViewHolder viewHolder = (UsageViewHolder) holder;
            BillInfo billInfo = items.get(position);
            StringResultCallback mListener = listener;

            // Only placeholder rows draw the chart; non-placeholder rows hide it and show the
            // no-comparison text instead.
            if (billInfo.isPlaceholder) {
                ArrayList<ChartEntry> usageInsights = new ArrayList<>();

                // The x positions 0, 1 and 2 fix the bar order as current bill, previous month,
                // then last year. The colors and table entries below must follow the same order so
                // bars, colors and labels stay aligned. Unparseable amounts plot as 0.
                usageInsights.add(new ChartEntry(0.0F, CommonExtensions.parseFloatOrZero(billInfo.lastBill)));
                usageInsights.add(new ChartEntry(1.0F, CommonExtensions.parseFloatOrZero(billInfo.previousMonthBill)));
                usageInsights.add(new ChartEntry(2.0F, CommonExtensions.parseFloatOrZero(billInfo.lastYearBill)));
                ChartData barData = new BarData(usageInsights);

                Integer[] colors = new Integer[3];
                colors[0] = ResourceUtils.getThemeColorAttr(R.color.dark_green_color);
                colors[1] = ResourceUtils.getThemeColorAttr(R.color.previous_usage);
                colors[2] = ResourceUtils.resolveColorAttr(viewHolder.comparisionChart.getContext(), R.attr.scmStepperBackgroundColor);
                barData.colors = ListUtils.listOf(colors);

                ArrayList<ChartData> barDataList = new ArrayList<>();
                barDataList.add(barData);

                ArrayList<ValueEntry> usageInsightsTableEntries = new ArrayList<>();

                // Month and year are joined with a space, as in "03 2024", so that they match the
                // "MM yyyy" input pattern; the result then renders as "Mar 2024".
                ValueEntry currentBillEntry = new ValueEntry(CommonExtensions.parseDoubleOrZero(billInfo.lastBill), AppUtils.getResourceText(R.string.ML_CurrentBill), DateUtils.instance.convertDateFormat(billInfo.lastBillMonth + " " + billInfo.lastBillYear, "MM yyyy", "MMM yyyy", false));
                currentBillEntry.color = ColorResolver.Compat.resolve(GlobalAccess.Companion.getContext(), R.color.dark_green_color);

                ValueEntry previousBillEntry = new ValueEntry(CommonExtensions.parseDoubleOrZero(billInfo.previousMonthBill), AppUtils.getResourceText(R.string.ML_LastBill), DateUtils.instance.convertDateFormat(billInfo.previousMonth + " " + billInfo.previousMonthYear, "MM yyyy", "MMM yyyy", false));
                previousBillEntry.color = ColorResolver.Compat.resolve(GlobalAccess.Companion.getContext(), R.color.previous_usage);
                ValueEntry lastYearBillEntry = new ValueEntry(CommonExtensions.parseDoubleOrZero(billInfo.lastYearBill), AppUtils.getResourceText(R.string.ML_LastYear), DateUtils.instance.convertDateFormat(billInfo.lastYearBillMonth + " " + billInfo.lastYearBillYear, "MM yyyy", "MMM yyyy", false));
                TypedValue value = new TypedValue();
                viewHolder.comparisionChart.getContext().getTheme().resolveAttribute(R.attr.scmStepperBackgroundColor, value, true);
                // TypedValue types 28 to 31 form the color-int range (TYPE_FIRST_COLOR_INT to
                // TYPE_LAST_COLOR_INT), so only then is value.data an ARGB color.
                int type = value.type;
                // Only color-int attribute types are used; anything else falls back to white
                lastYearBillEntry.color = type >= 28 && type <= 31 ? value.data : -1;

                usageInsightsTableEntries.add(currentBillEntry);
                usageInsightsTableEntries.add(previousBillEntry);
                usageInsightsTableEntries.add(lastYearBillEntry);

                BarDataBuilder tableData = new BarDataBuilder(usageInsightsTableEntries, null);
                // TypedValue unit 1 is COMPLEX_UNIT_DIP, so 33 dp is converted to pixels for the
                // current screen density; for example, 33 dp at density 2.0 gives 66 px.
                viewHolder.comparisionChart.z(0.0F, 0.0F, (int) TypedValue.applyDimension(1, 33, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics()));

                ChartView chartView = new ChartView(barDataList);
                chartView.setBackgroundColor(Color.WHITE);
                chartView.setDrawGridBackground();

                chartView.barWidthFraction = 0.5F;
                // One object both formats the highlighted values using the table entries and unit
                // label, and later serves as the x-axis formatter. It is enabled only after being
                // attached to the configurator.
                ChartHighlight highlighter = new UsageViewHolder.ChartValueFormatter(tableData, billInfo.unitLabel);
                chartView.setHighlighter(highlighter);

                // 4 dp is converted to whole pixels; the cast truncates any fraction.
                chartView.barWidth = (int) TypedValue.applyDimension(1, 4, GlobalAccess.Companion.getContext().getResources().getDisplayMetrics());

                chartView.setAnimationDuration(10.0F);

                chartView.setTypeface(FontCache.instance.getSemiboldTypeface());
                chartView.setDrawLegend(false);
                ChartLegend chartLegend = new ChartLegend();
                chartLegend.setData(chartView);

                ScmValueFormatter configurator = new ScmValueFormatter(viewHolder.comparisionChart);
                configurator.setLeftAxisOptions(false, false);
                configurator.setAxisVisibility(true, false, false);
                configurator.setXAxisOptions(true, false);
                configurator.data = chartLegend;
                configurator.xAxisValueFormatter = highlighter;
                highlighter.enabled = true;

                configurator.xAxisLabelColor = ResourceUtils.getTextColorPrimary(viewHolder.comparisionChart.getContext());
                configurator.xAxisTypeface = FontCache.instance.getSemiboldTypeface();
                configurator.gridColor = ResourceUtils.getTextColorPrimary(viewHolder.comparisionChart.getContext());
                configurator.labelTypeface = FontCache.instance.getSemiboldTypeface();
                configurator.labelTextSize = 10.0F;
                configurator.valueTextSize = 10.0F;
                configurator.yMaximum = 3.0F;
                configurator.yMinimum = 3.0F;
                configurator.animationDuration = 1500;
                configurator.animationStyle = ChartFonts.DEFAULT;
                // build() runs after every configurator field is set, so every option assigned
                // above takes effect in it.
                configurator.build();

                CommonExtensions.showView(viewHolder.comparisionChart);

                View noComparisonText = viewHolder.noComparisonText;
                if (noComparisonText != null) {
                    // INVISIBLE rather than GONE keeps the card height stable between the
                    // placeholder and non-placeholder layouts.
                    noComparisonText.setVisibility(View.INVISIBLE);
                }

                TextView viewUsageText = viewHolder.viewUsageText;
                if (viewUsageText != null) {
                    CommonExtensions.showView(viewUsageText);
                }
                LinearLayout yearDetailsLayout = viewHolder.yearDetailsLayout;
                if (yearDetailsLayout != null) {
                    CommonExtensions.showView(yearDetailsLayout);
                }
                View dividerView = viewHolder.dividerView;
                if (dividerView != null) {
                    CommonExtensions.showView(dividerView);
                }
                LinearLayout percentDescLayout = viewHolder.percentDescLayout;
                if (percentDescLayout != null) {
                    CommonExtensions.showView(percentDescLayout);
                }
                TextView unitsText = viewHolder.unitsText;
                if (unitsText != null) {
                    StringBuilder builder = new StringBuilder();
                    // The label reads as the units-consumed text followed by " (" and the unit
                    // label, then a closing ')'.
                    UiHelpers.appendResourceString(R.string.ML_UnitsCons, builder, " (");
                    unitsText.setText(builder.append(billInfo.unitLabel).append(')').toString());
                }

                // A value that is strictly positive counts as an increase. Zero or an unparseable
                // value falls into the "decreased" branch.
                if (CommonExtensions.parseDoubleOrZero(billInfo.lastPreviousMonthPerc) > 0.0) {
                    TextView percentageChangeText = viewHolder.percentageChangeText;
                    if (percentageChangeText != null) {
                        percentageChangeText.setText(StringsKt.replace(AppUtils.getResourceText(R.string.ML_PercentageIncreased), "{value}",
                                String.valueOf(CommonExtensions.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0)), false));
                    }

                    if (percentageChangeText != null) {
                        // The link span is applied to the percentage text plus "%", so that text
                        // must appear in the string built just above it.
                        TextLinkUtils.applyLinkSpan(percentageChangeText, percentageChangeText.getText().toString(), CommonExtensions.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0) + "%");
                    }
                    IconTextView percentIcon = viewHolder.percentIcon;
                    if (percentIcon != null) {
                        percentIcon.setTextColor(ResourceUtils.getThemeColorAttr(R.color.usage_insights_growth));
                    }
                    if (percentIcon != null) {
                        UiHelpers.setResourceText(GlobalAccess.Companion, R.string.scm_usage_up, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)", percentIcon);
                    }
                } else {
                    TextView percentageChangeText = viewHolder.percentageChangeText;
                    if (percentageChangeText != null) {
                        percentageChangeText.setText(StringsKt.replace(AppUtils.getResourceText(R.string.ML_PercentageDecreased), "{value}",
                                StringsKt.replace(String.valueOf(CommonExtensions.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0)), "-", "", false), false));
                    }
                    if (percentageChangeText != null) {
                        TextLinkUtils.applyLinkSpan(percentageChangeText, percentageChangeText.getText().toString(), CommonExtensions.parseIntOrDefault(billInfo.lastPreviousMonthPerc, 0) + "%");
                    }

                    IconTextView percentIcon = viewHolder.percentIcon;
                    if (percentIcon != null) {
                        UiHelpers.setResourceText(GlobalAccess.Companion, R.string.scm_usage_down, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)", percentIcon);
                    }
                    if (percentIcon != null) {
                        percentIcon.setTextColor(ResourceUtils.getThemeColorAttr(R.color.dark_green_color));
                    }

                }
            } else {
                // Views are recycled, so this branch must reset every view that the placeholder
                // branch shows. Otherwise a reused holder would keep a stale chart.
                TextView unitsText = viewHolder.unitsText;
                if (unitsText != null) {
                    StringBuilder builder = new StringBuilder();
                    UiHelpers.appendResourceString(R.string.ML_UnitsCons, builder, " (");
                    unitsText.setText(builder.append(billInfo.unitLabel).append(')').toString());
                }
                TextView noComparisonText = viewHolder.noComparisonText;
                if (noComparisonText != null) {
                    CommonExtensions.showView(noComparisonText);
                }

                View comparisionChart = viewHolder.comparisionChart;
                if (comparisionChart != null) {
                    comparisionChart.setVisibility(View.INVISIBLE);
                }
                View viewUsageText = viewHolder.viewUsageText;
                if (viewUsageText != null) {
                    viewUsageText.setVisibility(View.INVISIBLE);
                }
                View yearDetailsLayout = viewHolder.yearDetailsLayout;
                if (yearDetailsLayout != null) {
                    yearDetailsLayout.setVisibility(View.INVISIBLE);
                }
                View dividerView = viewHolder.dividerView;
                if (dividerView != null) {
                    dividerView.setVisibility(View.INVISIBLE);
                }
                View percentDescLayout = viewHolder.percentDescLayout;
                if (percentDescLayout != null) {
                    percentDescLayout.setVisibility(View.INVISIBLE);
                }
            }

            // This runs for both branches. The view is re-read here because the earlier locals
            // were scoped inside those branches.
            TextView viewUsageText = viewHolder.viewUsageText;
            if (viewUsageText != null) {
                // The underline span covers offsets 0 to 0 as passed here.
                SpannableString spannableString = new SpannableString(viewUsageText.getText().toString());
                UiHelpers.applySpan(viewUsageText, spannableString, new UnderlineSpan(), 0, 0);
                viewUsageText.setText(spannableString);
            }

            if (viewUsageText != null) {
                // Code 13 tells the shared ClickListener which action this click is for, and the
                // bound billInfo is passed along with it.
                viewUsageText.setOnClickListener(new ClickListener(mListener, billInfo, 13));
            }
        } else if (itemViewType == OTHER) {
            SiteViewHolder viewHolder = (SiteViewHolder) holder;
            BillInfo billInfo = items.get(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // All three view types inflate the same layout and differ only in the holder class.
            // Unknown types fall back to UsageViewHolder.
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
        return items.size();
    }

}
