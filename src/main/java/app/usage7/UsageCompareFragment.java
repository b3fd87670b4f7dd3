/*
 * Shows a card that compares the last two usage periods for one utility type, as a two-bar chart
 * with labels and a percentage change. The fragment's view model is obtained in onRefresh, and
 * onReset attaches observers to its LiveData. onViewCreated picks the utility type and builds a
 * default filter, then asks the view model for usage data. setUsageData groups raw meter readings
 * into per-period totals, an average, a peak and colour codes on a UsageSummary.
 * updateUsageVisibility reads chartData and either calls bindComparison to fill the chart and text
 * views or switches the card to its no-data state.
 */
package app.usage7;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import app.attachment.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.charts.scm.BarChartDataBuilder;
import app.chooser2.ClickRouter;
import app.currency.CurrencySymbols;
import app.profile.ProfileUtils;
import app.usage2.BarComparator;
import app.usage2.BarDataBuilder;
import app.usage2.ChartEntry;
import app.usage2.MeterReading;
import app.usage2.TimeOfUseEntry;
import app.usage2.UsageDetail;
import app.usage2.UsageFilterState;
import app.usage2.UsageSummary;
import app.util2.AppUtils;
import app.util2.ChartConfigurator;
import app.util2.DateUtils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import usage.viewmodel.UsageViewModel;

/**
 * All view lookups go through findCachedView, so every view access after onDestroyView must happen
 * while a new view hierarchy exists.
 */
public final class UsageCompareFragment extends BasePickerFragment {
    /**
     * Assigned only in onRefresh; onViewCreated and onReset dereference it, so onRefresh must run
     * before either of them.
     */
    public UsageViewModel viewModel;
    /**
     * Summary read by updateUsageVisibility; onViewCreated sets it to null, so the card shows the
     * no-data state until something assigns a summary.
     */
    public UsageSummary chartData;
    /**
     * Holds 1 to 4 as used by the label switches and colour rules; any other value produces empty
     * labels.
     */
    public int utilityType;
    /**
     * Null until onViewCreated builds the default filter, so getUsageFilterData returns null
     * before then.
     */
    public UsageFilterState usageFilterData;
    /**
     * Passed to every BarChartDataBuilder so bars take colour and height from their entries.
     */
    public final EntryAccessor entryAccessor;

    /**
     * Maps a view id to its found view; it is only valid for the current view hierarchy.
     */
    public LinkedHashMap<Integer, View> viewCache;
    public ArrayList<MeterReading> usageGraphDataList = new ArrayList<>();

    public static final int DEFAULT_STATE = 0;

    /**
     * Drops every cached view, so the next lookups go back to the root view.
     */
    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Serves views from the cache and falls back to findViewById on a miss, caching only hits.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> cache = viewCache;
        View cachedView = cache.get(id);
        if (cachedView == null) {

            // Without a view hierarchy (before onCreateView or after the view is destroyed)
            // nothing is looked up and the miss is not cached.
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            // A missing id returns null without caching, so a later call after the view appears
            // tries again.
            cachedView = rootView.findViewById(id);
            if (cachedView == null) {
                return null;
            }

            cache.put(id, cachedView);
        }

        return cachedView;
    }

    public final UsageFilterState getUsageFilterData() {
        return this.usageFilterData;
    }

    /**
     * Clearing after super.onDestroyView stops the cache holding views of the destroyed hierarchy,
     * which a recreated view would otherwise be served.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * No toolbar configuration is supplied to the base fragment.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    /**
     * The inflated layout is not attached here; the fragment manager attaches the returned root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usage_up_down_usage_cell, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 when the key is absent, which then matches no label case.
        Bundle arg = this.getArguments();
        if (arg != null) {
            this.utilityType = arg.getInt("EXTRA_UTILITY_TYPE");
        } else {
            // Without arguments the type falls back to 4 or 1 from SharedUser, the same rule the
            // constructor uses.
            utilityType = SharedUser.isUtilityTypeFour() ? 4 : 1;
        }

        CardView cvHomeUsageCompare = (CardView) this.findCachedView(R.id.cvHomeUsageCompare);
        cvHomeUsageCompare.setUseCompatPadding(false);
        SCMTextView txtViewUsage = (SCMTextView) this.findCachedView(R.id.txtViewUsage);
        // The existing text is wrapped in a SpannableString so ProfileUtils.setSpanToEnd can
        // attach an UnderlineSpan before it is set back.
        SpannableString text = new SpannableString(txtViewUsage.getText().toString());
        ProfileUtils.setSpanToEnd(txtViewUsage, text, new UnderlineSpan(), 0, 0);
        txtViewUsage.setText(text);
        IconTextView tvHeaderRightIcon = (IconTextView) this.findCachedView(R.id.tvHeaderRightIcon);
        // The header icon and the usage text each get a listener with their own integer code.
        tvHeaderRightIcon.setOnClickListener(new ClickRouter(this, 23));
        SCMTextView txtViewUsage1 = (SCMTextView) this.findCachedView(R.id.txtViewUsage);
        txtViewUsage1.setOnClickListener(new ClickDispatcher(this, 29));
        // Resetting chartData and clearing the chart ensure no earlier comparison stays on screen
        // before new data arrives.
        this.chartData = null;
        CombinedChart chartCompare = (CombinedChart) this.findCachedView(R.id.chartCompare);
        if (chartCompare != null) {
            chartCompare.clear();
        }

        // An empty no-data text keeps the chart from drawing a placeholder message while the fetch
        // is in flight.
        chartCompare = (CombinedChart) this.findCachedView(R.id.chartCompare);
        if (chartCompare != null) {
            String noDataText = "";
            chartCompare.setNoDataText(noDataText);
        }

        this.usageFilterData = UsageFilterState.Factory.createDefault(this.utilityType, false);
        chartCompare = (CombinedChart) this.findCachedView(R.id.chartCompare);
        if (chartCompare != null) {
            String emptyText = "";
            chartCompare.setNoDataText(emptyText);
        }

        DateUtils dateUtils = DateUtils.INSTANCE;
        String dateformat = "MMMM dd, yyyy";

        // Start, end and bill dates all come from the same updatedAt, or from the current time
        // when it is null, so all three strings are equal.
        Date filterDate = getUsageFilterData().getFilterSelection().updatedAt;
        if (filterDate == null) {filterDate = new Date();}
        String startDate = dateUtils.formatDate(filterDate, dateformat);

        filterDate = getUsageFilterData().getFilterSelection().updatedAt;
        if (filterDate == null) {filterDate = new Date();}
        String endDate = dateUtils.formatDate(filterDate, dateformat);

        filterDate = getUsageFilterData().getFilterSelection().updatedAt;
        if (filterDate == null) {filterDate = new Date();}
        String billDate = dateUtils.formatDate(filterDate, dateformat);
        // The selected-date text is only filled when the filter really has an updatedAt; the time
        // fallback alone yields an empty string.
        String selectedDateText = getUsageFilterData().getFilterSelection().updatedAt != null ? startDate : "";

        // The filter's unit is passed in two argument positions, along with a fixed code "D" and
        // user type "all".
        String consumptionCode = "D";
        String userType = "all";
        this.viewModel.fetchUsage(consumptionCode, getUsageFilterData().getFilterSelection().unit, utilityType,
                getUsageFilterData().getFilterSelection().unit, startDate, endDate,
                getUsageFilterData().getFilterSelection().isDaily, billDate, userType, selectedDateText);

    }

    /**
     * Folds readings into one UsageDetail per readingFrom value, then writes average, highest and
     * the detail list into summaryData.
     */
    public final void setUsageData(ArrayList<MeterReading> usagegraphDataList, UsageSummary summaryData) {
        // A LinkedHashMap keeps groups in the order their first reading appears, which later sets
        // the order of the bars and the "last two" periods.
        LinkedHashMap groupedList = new LinkedHashMap();

        for (MeterReading meterReading : usagegraphDataList) {
            String key = meterReading.readingFrom;
            Object list = groupedList.get(key);
            if (list == null) {
                list = new ArrayList<MeterReading>();
                groupedList.put(key, list);
            }

            ((List) list).add(meterReading);
        }

        // Example: readings Jan 10, Jan 20, Feb 60 give totals Jan 30 and Feb 60, an average of 45
        // and a highest of 60.
        ArrayList<UsageDetail> usage = new ArrayList<>();
        double average = 0.0;
        double highest = 0.0;

        // Each group's total is the sum of its readings' amounts, each parsed through
        // AppUtils.parseDoubleOrZero.
        for (String group : (Set<String>) groupedList.keySet()) {
            UsageDetail usageItem = new UsageDetail();
            List list = (List) groupedList.get(group);
            int itemsCount = list.size();
            double amtByPeriod = 0.0;

            for (int i = 0; i < itemsCount; ++i) {
                List items = (List) groupedList.get(group);
                MeterReading it = (MeterReading) items.get(i);
                amtByPeriod += AppUtils.parseDoubleOrZero(it.amount);
            }

            // Collects the grand total here and divides it by the group count after the loop.
            average += amtByPeriod;
            if (highest < amtByPeriod) {
                highest = amtByPeriod;
            }

            usageItem.consumption = amtByPeriod;
            List items = (List) groupedList.get(group);
            MeterReading it = (MeterReading) items.get(0);
            usageItem.setPeriod(it.readingFrom);
            usage.add(usageItem);
        }

        // With no readings this computes 0.0 / 0, which is NaN, and the usage list stays empty.
        summaryData.average = average / groupedList.size();
        summaryData.highest = highest;

        // Example with average 45 for types other than 2: totals up to 22.5 take the low colour,
        // 30 takes the mid colour and 60 takes the high colour.
        for (UsageDetail usageItem : usage) {
            String colorCode;
            // Water (type 2) has only two bands, at or below the average and above it; other types
            // split at half the average and at the average.
            if (utilityType == 2) {
                if (usageItem.consumption <= summaryData.average) {
                    colorCode = "#4adea0";
                    if (summaryData.lowColor.length() != 0) {
                        colorCode = summaryData.lowColor;
                    }

                    usageItem.setColorCode(colorCode);
                } else if (usageItem.consumption > summaryData.average) {
                    colorCode = "#ea557b";
                    if (summaryData.highColor.length() != 0) {
                        colorCode = summaryData.highColor;
                    }

                    usageItem.setColorCode(colorCode);
                }
            } else if (usageItem.consumption <= summaryData.average / (double) 2) {
                colorCode = "#4adea0";
                if (summaryData.lowColor.length() != 0) {
                    colorCode = summaryData.lowColor;
                }

                usageItem.setColorCode(colorCode);
            } else if (usageItem.consumption <= summaryData.average) {
                colorCode = "#e9cc57";
                if (summaryData.midColor.length() != 0) {
                    colorCode = summaryData.midColor;
                }

                usageItem.setColorCode(colorCode);
            } else if (usageItem.consumption > summaryData.average) {
                colorCode = "#ea557b";
                if (summaryData.highColor.length() != 0) {
                    colorCode = summaryData.highColor;
                }

                usageItem.setColorCode(colorCode);
            }

            // Every item also gets an allocation colour, the summary's solar-generation colour
            // when non-empty or a default code.
            colorCode = "#31afdb";
            if (summaryData.solarGenerationColor.length() != 0) {
                colorCode = summaryData.solarGenerationColor;
            }

            usageItem.allocationColor = colorCode;
        }

        // Replaces the summary's list, so earlier usages on this object are lost.
        summaryData.usages = usage;
    }

    /**
     * Picks the last period and the one before it from chartData and shows either the comparison
     * or the no-data state.
     */
    public final void updateUsageVisibility() {
        UsageDetail current = null;
        UsageDetail previous = null;
        UsageSummary usageSummary = this.chartData;

        // Requires at least three periods; with two or fewer, or no summary, the no-data branch
        // runs.
        if (usageSummary != null && usageSummary.usages != null && usageSummary.usages.size() > 2) {
            current = usageSummary.usages.get(usageSummary.usages.size() - 1);
            // indexOf matches by equals, so previous is the item just before the first match of
            // the last element.
            int lastIndex = usageSummary.usages.indexOf(current) - 1;
            previous = usageSummary.usages.get(lastIndex);
            // Nothing to compare when both of the last two periods are empty
            if (current.consumption == 0.0 && previous.consumption == 0.0) {
                current = null;
            }
        }

        if (current != null && previous != null) {
            SCMTextView tvNoUsageData = (SCMTextView) this.findCachedView(R.id.tvNoUsageData);
            if (tvNoUsageData != null) {
                AppUtils.setGone(tvNoUsageData);
            }

            LinearLayout chartContainer = (LinearLayout) this.findCachedView(R.id.layChartContainer);
            if (chartContainer != null) {
                AppUtils.showView(chartContainer);
            }

            this.bindComparison(current, previous);

        } else {
            // The no-data state shows the message, hides the chart and keeps only the utility
            // label, without the up or down text.
            SCMTextView tvNoUsageData = (SCMTextView) this.findCachedView(R.id.tvNoUsageData);
            if (tvNoUsageData != null) {
                AppUtils.showView(tvNoUsageData);
            }

            LinearLayout chartContainer = (LinearLayout) this.findCachedView(R.id.layChartContainer);
            if (chartContainer != null) {
                AppUtils.setGone(chartContainer);
            }

            SCMTextView txtView = (SCMTextView) this.findCachedView(R.id.tvLabel);
            if (txtView != null) {
                String label = "";
                switch (utilityType) {
                    case 1:
                        label = this.getMlString(R.string.ML_Power_Usage);
                        break;
                    case 2:
                        label = this.getMlString(R.string.ML_ErrMsg_WaterUsage);
                        break;
                    case 3:
                        label = this.getMlString(R.string.ML_GasUsg);
                        break;
                    case 4:
                        label = this.getMlString(R.string.ML_DASHBOARD_Anchor_SolGen);
                        break;
                    default:
                        label = "";
                }

                txtView.setText(label);
            }

            // Set invisible rather than gone, so the percentage line keeps its layout space.
            SCMTextView textView = (SCMTextView) this.findCachedView(R.id.txtUpDownPercentage);
            if (textView != null) {
                AppUtils.setInvisible(textView);
            }

        }
    }

    /**
     * Fills the label, the percentage line, both amount and month texts, and a two-bar chart from
     * two UsageDetail values.
     */
    public final void bindComparison(UsageDetail current, UsageDetail previousMonth) {
        String labelMessage = "";
        // Equal consumption gives the consistency text; otherwise the "has gone" text, a space and
        // the up or down text are joined.
        if (current.consumption == previousMonth.consumption) {
            labelMessage = this.getMlString(R.string.ML_Consistentcy);
        } else {
            String hasGoneText = this.getMlString(R.string.ML_HasGone) + ' ';
            String upDown = current.consumption > previousMonth.consumption ? this.getMlString(R.string.ML_Up) : this.getMlString((R.string.ML_Down));
            labelMessage = hasGoneText + upDown;
        }

        SCMTextView tvLabel = (SCMTextView) this.findCachedView(R.id.tvLabel);
        if (tvLabel != null) {
            String labelText = "";
            switch (utilityType) {
                case 1:
                    labelText = this.getMlString(R.string.ML_Power_Usage) + " " + labelMessage;
                    break;
                case 2:
                    labelText = this.getMlString(R.string.ML_ErrMsg_WaterUsage) + " " + labelMessage;
                    break;
                case 3:
                    labelText = this.getMlString(R.string.ML_GasUsg) + " " + labelMessage;
                    break;
                case 4:
                    labelText = this.getMlString(R.string.ML_DASHBOARD_Anchor_SolGen) + " " + labelMessage;
                    break;
                default:
                    labelText = "";
            }

            tvLabel.setText(labelText);
        }

        SCMTextView txtPastUsage = (SCMTextView) this.findCachedView(R.id.txtUpDownPercentage);
        AppUtils.showView(txtPastUsage);
        if (current.consumption != 0.0 && previousMonth.consumption != 0.0) {
            if (current.consumption == previousMonth.consumption) {
                ((SCMTextView) this.findCachedView(R.id.txtUpDownPercentage)).setText(this.getMlString(R.string.ML_No_change_Last));
            } else {
                String averageConsumpText;
                String averageConsumpValue;
                double percentageUsageDifference;
                String usageDifferencePercentageText;
                String lowerThanAverageText;

                lowerThanAverageText = app.model2.AppUtils.getResourceText(R.string.ML_Up_Compared);
                averageConsumpText = app.model2.AppUtils.getResourceText(R.string.ML_Down_Compared);
                // Positive means usage fell: previous 200 and current 150 give 100 - 75 = 25,
                // shown with the ML_Down_Compared text; current 250 gives -25, shown as 25 with
                // the ML_Up_Compared text.
                percentageUsageDifference = (double) 100 - current.consumption * (double) 100 / previousMonth.consumption;
                averageConsumpValue = AppUtils.formatDecimalString(String.valueOf(Math.abs(percentageUsageDifference)), 1);     //get absolute value
                usageDifferencePercentageText = averageConsumpValue + "% " + averageConsumpText;

                // The variable named lowerThanAverageText holds the ML_Up_Compared text, so a
                // negative difference (usage rose) selects it.
                if (percentageUsageDifference < (double) 0){
                    usageDifferencePercentageText = averageConsumpValue + "% " + lowerThanAverageText;
                }

                ((SCMTextView) this.findCachedView(R.id.txtUpDownPercentage)).setText(usageDifferencePercentageText);
            }
        } else {
            SCMTextView txtUpDownPercentage = (SCMTextView) this.findCachedView(R.id.txtUpDownPercentage);
            AppUtils.setGone(txtUpDownPercentage);
        }

        StringBuilder usageBuilder = new StringBuilder();
        SCMTextView usageView = null;
        String pastSymbol = CurrencySymbols.getCurrencySymbol();
        if (pastSymbol.contains("\u20b9")) {
            pastSymbol = CurrencySymbols.getCurrencySymbol();
        } else {
            pastSymbol = "\u20b9";
        }

        // The raw double is appended, so 150 renders as "150.0" after the symbol with no further
        // formatting.
        String pastUsageText = usageBuilder.append(pastSymbol).append(previousMonth.consumption).toString();
        DateUtils dateUtils = DateUtils.INSTANCE;
        String pastUsageMonth = dateUtils.formatDateAsMonthYear(previousMonth.period);
        usageBuilder = new StringBuilder();
        String currentSymbol = "\u20b9";
        if (CurrencySymbols.getCurrencySymbol().contains("\u20b9")) {
            currentSymbol = CurrencySymbols.getCurrencySymbol();
        }

        String currentUsageText = usageBuilder.append(currentSymbol).append(current.consumption).toString();
        String currentUsageMonth = dateUtils.formatDateAsMonthYear(current.period);
        usageView = (SCMTextView) this.findCachedView(R.id.txtPastUsage);
        usageView.setText(pastUsageText);
        usageView = (SCMTextView) this.findCachedView(R.id.txtPastUsageMonth);
        usageView.setText(pastUsageMonth);
        usageView = (SCMTextView) this.findCachedView(R.id.txtCurrentUsage);
        usageView.setText(currentUsageText);
        usageView = (SCMTextView) this.findCachedView(R.id.txtCurrentUsageMonth);
        usageView.setText(currentUsageMonth);
        // Both bars carry the label "Consumed"; for type 4 they are also flagged to show a
        // secondary value.
        TimeOfUseEntry previousEntry = new TimeOfUseEntry(previousMonth, "", "Consumed", "");
        TimeOfUseEntry currentEntry = new TimeOfUseEntry(current, "", "Consumed", "");
        if (utilityType == 4) {
            previousEntry.showSecondary = true;
            currentEntry.showSecondary = true;
        } else {
            previousEntry.showSecondary = false;
        }

        // Bars are added previous first, then current, which sets their order in the chart.
        ArrayList entries = new ArrayList(2);
        BarDataBuilder barDataBuilder = new BarDataBuilder(entries, null);
        barDataBuilder.addBar(previousEntry);
        barDataBuilder.addBar(currentEntry);
        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData();
        // The builder reads colours and values through entryAccessor, with highlighting and
        // shadows turned off.
        BarChartDataBuilder chartDataBuilder = new BarChartDataBuilder(barDataBuilder, this.entryAccessor);
        chartDataBuilder.barSpacing = 0.85F;
        chartDataBuilder.highlightEnabled = false;
        chartDataBuilder.showShadow = false;
        chartDataBuilder.buildBarData(barData);
        com.github.mikephil.charting.data.CombinedData combinedData = new com.github.mikephil.charting.data.CombinedData();
        combinedData.setData(barData);
        // The chart is looked up again before configuration; a missing chart is passed on to
        // ChartConfigurator as null.
        CombinedChart chart = (CombinedChart) this.findCachedView(R.id.chartCompare);
        if (chart != null) {
            chart.z(0.0F, 0.0F, 0.0F);
        }

        chart = (CombinedChart) this.findCachedView(R.id.chartCompare);
        // Axes are hidden and the combined bar data is drawn with a 1500 ms EaseInQuad animation
        // once build is called.
        ChartConfigurator chartConfigurator = new ChartConfigurator(chart);
        chartConfigurator.setLeftAxisOptions(false, false);
        chartConfigurator.setAxisVisibility(false, false, false);
        chartConfigurator.data = combinedData;
        chartConfigurator.lineSpacing = 1.0F;
        chartConfigurator.yMaximum = 2.0F;
        chartConfigurator.yMinimum = 2.0F;
        chartConfigurator.animationDuration = 1500;
        chartConfigurator.animationEasing = com.github.mikephil.charting.animation.Easing.EaseInQuad;
        chartConfigurator.build();
    }

    /**
     * Registers observers for the usage, electric, water, gas and generation LiveData with this
     * fragment as lifecycle owner, so they stop when it is destroyed.
     */
    @Override
    public final void onReset() {
        this.viewModel.getUsageData().observe(this, new DataRefreshObserver(this, 0));
        this.viewModel.getUsageData().observe(this, new ChartDataObserver(this, 0));
        this.viewModel.getElectricData().observe(this, new UsageObserver(this, 0));
        this.viewModel.getWaterData().observe(this, new DataRefreshObserver(this, 1));
        this.viewModel.getGasData().observe(this, new ChartDataObserver(this, 1));
        this.viewModel.getGenerationData().observe(this, new UsageObserver(this, 1));
        // API errors go to a single shared ResultObserver instance rather than one bound to this
        // fragment.
        this.viewModel.apiError.observe(this, ResultObserver.instance);
    }

    /**
     * Ends the loading state by hiding the progress bar and revealing the compare layout.
     */
    @Override
    public final void dismissSharedDialog() {
        SCMProgressBar pbLoader = (SCMProgressBar) this.findCachedView(R.id.pbLoader);
        if (pbLoader != null) {
            AppUtils.setGone(pbLoader);
        }

        RelativeLayout layCompareView = (RelativeLayout) this.findCachedView(R.id.layCompareView);
        if (layCompareView != null) {
            AppUtils.showView(layCompareView);
        }

    }

    /**
     * ViewModelProvider scoped to this fragment returns the same UsageViewModel for it across
     * configuration changes.
     */
    @Override
    public final void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(UsageViewModel.class);
    }

    /**
     * The utility type set here is a default; onViewCreated may replace it from the arguments.
     */
    public UsageCompareFragment() {
        this.entryAccessor = new EntryAccessor();
        this.viewCache = new LinkedHashMap<>();
        utilityType = SharedUser.isUtilityTypeFour() ? 4 : 1;
    }

    /**
     * Adapts chart entries for BarChartDataBuilder; every entry passed in must be a TimeOfUseEntry
     * or getColor throws ClassCastException.
     */
    public static final class EntryAccessor extends BarComparator {
        @Override
        public final int getColor(ChartEntry entry) {
            return ((TimeOfUseEntry) entry).getColor();
        }

        /**
         * The bar height is taken directly from the entry's own value.
         */
        @Override
        public final float getBarValue(ChartEntry entry) {
            return entry.getValue();
        }
    }


}
