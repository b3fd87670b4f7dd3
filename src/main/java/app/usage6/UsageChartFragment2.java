/*
 * Charts usage of the current service for the chosen meter over a date window. onViewCreated sets
 * a default filter and a 30-day window, then subscribes to four view model streams. A meter list
 * chooses the first meter and requests its usage. A usage answer is drawn as coloured bars. A rate
 * list redraws with the data already loaded. An error clears the data so the no-data text shows.
 * The utility radios pick the service; changing the service, filter or address reloads the meters
 * and, through them, the usage.
 */
package app.usage6;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.billing3.CheckedChangeHandler;
import app.charts.scm.BarChartDataBuilder;
import app.station.details.StationDetailsBinding;
import app.ui.widgets.UsageHistoryUsageAdapterDelegate;
import app.usage2.BarDataBuilder;
import app.usage2.BarDataGroups;
import app.usage2.MeterInfo;
import app.usage2.TariffInfo;
import app.usage2.UsageFilterState;
import app.usage2.UsageDetail;
import app.usage2.UsageSummary;
import app.usage2.ValueEntry;
import app.util2.ChartConfigurator;
import app.util2.AppUtils;
import app.util2.DateUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import com.pelnelio.tatapower.R;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The usage snapshot screen: a chart of the selected service's usage for the chosen meters and
 * date window. The layout is read through StationDetailsBinding's second constructor (see
 * StationDetailsBinding.bindUsage for which field holds which view).
 */
public class UsageChartFragment2 extends UsageChartFragment {

    /** Screen id handed to the listeners of this screen. */
    public static int screenId = 1;

    /**
     * Null before onCreateView and after onDestroyView; renderUsage and refreshViews check it, and
     * the other methods expect a live view.
     */
    public StationDetailsBinding binding;

    /** The sites' meters keyed by meter number (filled by SiteUsageFragment). */
    public Map<String, MeterInfo> meterInfoMap = new LinkedHashMap<>();
    public boolean sitesLoaded;

    /**
     * The first delivered meter or the filter sheet's choice; null when no meters came back, which
     * requests usage with an empty meter number.
     */
    public UsageMeterData selectedMeter;
    public ArrayList<UsageMeterData> selectedMeters = new ArrayList<>();
    /** All meters of the service shown, offered by the filter sheet. */
    public ArrayList<UsageMeterData> filterList = new ArrayList<>();

    /** True once the chart was loaded (or refreshed) at least once. */
    public boolean hasLoadedOnce;
    public int chartType = DEFAULT_CHART_TYPE;
    public boolean isInverter;
    /** The time-of-use rates shown on the chart's labels. */
    public ArrayList<TariffInfo> displayData = new ArrayList<>();
    /** "USAGE_RATE_AM" or "USAGE_RATE_PM": which half of the day's rates is shown. */
    public String usageRateType = "USAGE_RATE_AM";
    /** The utility type of the checked utility radio (1 power, 2 water, 3 gas, 4 solar). */
    public int utilityType = 1;

    /**
     * Only ever cleared here, when the utility changes.
     */
    public ArrayList<Object> chartEntries = new ArrayList<>();
    /**
     * Null means nothing to draw; renderUsage then shows the no-data text.
     */
    public UsageSummary usageDataSet;

    /**
     * Start of the window, together with endDate2; both are set in onViewCreated and formatted for
     * the request and the title.
     */
    public Date rangeStart;
    public Date endDate2;
    public String startDateText = "";
    public String endDateText = "";

    private UsageViewModel viewModel;

    /**
     * Created lazily on first use; every call returns the same fragment-scoped instance.
     */
    public UsageViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(UsageViewModel.class);
        }
        return viewModel;
    }

    /** The meter the filter sheet opens with. */
    public UsageMeterData getSelectedFilter() {
        return selectedMeter;
    }

    /** The filter state the filter sheet opens with. */
    public UsageFilterState getUsageFilter() {
        return getUsageFilterData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usage_chart, container, false);
        binding = StationDetailsBinding.bindUsage(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The filter starts from the current serviceType with both flags true.
        usageFilterData = UsageFilterState.factory.create(serviceType, true, true);
        // The default window is the last 30 days up to today.
        Calendar calendar = Calendar.getInstance();
        endDate2 = calendar.getTime();
        // Subtracting 29 rather than 30 counts today as one of the 30 days: an end on the 30th
        // gives a start on the 1st. The time of day is kept on both ends.
        calendar.add(Calendar.DAY_OF_MONTH, -29);
        rangeStart = calendar.getTime();
        // The filter icon's click goes to an ActionClickListener built with this fragment and the
        // binding.
        binding.iconFilterType.setOnClickListener(new app.outage2.ActionClickListener(this, binding, 16));
        getViewModel().getUsageMeterData().observe(getViewLifecycleOwner(), meters -> {
            // filterList and the filter's two meter lists are separate copies, so narrowing one
            // does not change the others.
            filterList = new ArrayList<>(meters);
            setSelectedMeters(meters);
            // An empty list leaves no meter chosen; the request below then goes out with an empty
            // meter number.
            selectedMeter = meters.isEmpty() ? null : meters.get(0);
            usageFilterData.meterData = selectedMeter;
            usageFilterData.meterDataList = new ArrayList<>(meters);
            usageFilterData.meterDataFiltered = new ArrayList<>(meters);
            updateTitles();
            // Mask 3 sets both bits, so the default method fills in the selected meter's number
            // and an empty site.
            loadUsageData2$default(this, null, null, 3, null);
            updateAlertVisibility();
        });
        getViewModel().getUsageData().observe(getViewLifecycleOwner(), data -> {
            usageDataSet = data;
            // Any usage delivery marks the chart as loaded, even one with no entries.
            hasLoadedOnce = true;
            renderUsage();
        });
        getViewModel().getUsageRatesData().observe(getViewLifecycleOwner(), rates -> {
            displayData.clear();
            displayData.addAll(rates);
            // Rates only change labels, so the chart is redrawn without a new request.
            refreshChart();
        });
        getViewModel().errorData.observe(getViewLifecycleOwner(), error -> {
            hideLoader();
            // Dropping the data makes renderUsage show the no-data text in place of a stale chart.
            usageDataSet = null;
            renderUsage();
        });
        // An empty site name here also starts a meter request right away.
        if (!SharedUser.isUtilityTypeFour()) {
            setupUtilityRadios("");
        }
    }

    /**
     * Shows the utility radios for the services of the account (solar only for utility type
     * four), checks the one of the current service and loads that service's meters for siteName
     * (a null siteName loads nothing).
     */
    public void setupUtilityRadios(String siteName) {
        SCMRadioButton[] radios = utilityRadios();
        for (int i = 0; i < radios.length; i++) {
            SCMRadioButton radio = radios[i];
            // Tags run "1" to "5" in radio order.
            radio.setTag(String.valueOf(i + 1));
            // The first three radios are always shown; the last two only for utility type four.
            radio.setVisibility(i < 3 || SharedUser.isUtilityTypeFour() ? View.VISIBLE : View.GONE);
        }
        RadioGroup group = (RadioGroup) radios[0].getParent();
        // The listener is removed before the programmatic check, so restoring the current service
        // does not count as a user switch.
        group.setOnCheckedChangeListener(null);
        // serviceType is clamped into 1 to 5: 0 checks the first radio, 3 the third, and 7 the
        // fifth.
        int checked = Math.min(Math.max(serviceType, 1), radios.length) - 1;
        radios[checked].setChecked(true);
        utilityType = checked + 1;
        // Checking another utility switches the chart to that service (CheckedChangeHandler).
        group.setOnCheckedChangeListener(new CheckedChangeHandler(this, 4));
        // A null site name means the caller reloads the chart itself (refreshChart).
        if (siteName != null) {
            AppUtils.setGone((NestedScrollView) binding.itvTextDirections);
            showLoading();
            // The meters come back through the meter stream, which then requests the usage.
            getViewModel().fetchUsageMeter(meterTypeCode(), siteName);
        }
    }

    /** The five utility radio buttons: power, water, gas, solar and AC power. */
    public SCMRadioButton[] utilityRadios() {
        return new SCMRadioButton[]{(SCMRadioButton) binding.itvUsageFilter, (SCMRadioButton) binding.stationImage,
                (SCMRadioButton) binding.outageSearch, (SCMRadioButton) binding.llExploreHome,
                (SCMRadioButton) binding.llLocationDetails};
    }

    /** The meter type code of the service shown: 2 "W", 3 "G", 4 and 5 "PV", otherwise "E". */
    public String meterTypeCode() {
        switch (serviceType) {
            case 2:
                return "W";
            case 3:
                return "G";
            case 4:
            case 5:
                return "PV";
            default:
                return "E";
        }
    }

    public void loadUsageData() {
        // Uses the selected meter's number, or an empty string when none is chosen, with an empty
        // site.
        loadUsageData("", selectedMeter != null ? AppUtils.trimToEmpty(selectedMeter.getMeterNumber()) : "");
    }

    /** Requests the usage of meterNumber for the current filter and date window. */
    public void loadUsageData(String siteID, String meterNumber) {
        showLoading();
        DateUtils dateUtils = DateUtils.instance;
        // The formatted start date is sent both as the range start and as the final argument.
        startDateText = dateUtils.formatDate(rangeStart, "MMMM dd, yyyy");
        endDateText = dateUtils.formatDate(endDate2, "MMMM dd, yyyy");
        UsageFilterState.FilterSelection selection = getUsageFilterData().getFilterSelection();
        // Service type 5 is sent as 4, and the selection's unit fills two of the arguments.
        getViewModel().fetchUsage(selection.rateCode, selection.unit, serviceType == 5 ? 4 : serviceType,
                selection.unit, startDateText, endDateText, selection.isDaily, null, meterNumber, startDateText);
    }

    /** Loads the usage of the meters in selection (comma-separated) at site. */
    public void loadUsageData2(String selection, String site) {
        loadUsageData(site, selection);
    }

    /**
     * Bit 1 fills in the selection from the selected meter and bit 2 sets the site to empty;
     * marker is not read.
     */
    public static void loadUsageData2$default(UsageChartFragment2 fragment, String selection, String site, int mask, Object marker) {
        if ((mask & 1) != 0) {
            selection = fragment.selectedMeter != null ? AppUtils.trimToEmpty(fragment.selectedMeter.getMeterNumber()) : "";
        }
        if ((mask & 2) != 0) {
            site = "";
        }
        fragment.loadUsageData2(selection, site);
    }

    public void loadSelectedUsage(String selection) {
        loadUsageData("", selection);
    }

    /** Applies the filter sheet's result and loads the usage again. */
    public void showUsageData(UsageFilterState currentData) {
        usageFilterData = currentData;
        selectedMeter = currentData.meterData;
        setSelectedMeters(currentData.meterDataFiltered);
        ((SCMSwitchButton) binding.llViewChange).setChecked(false);
        updateTitles();
        loadUsageData2$default(this, null, null, 3, null);
        updateAlertVisibility();
    }

    public void setSelectedMeters(List<UsageMeterData> meters) {
        selectedMeters = new ArrayList<>(meters);
    }

    /** Shows the selected meter and the date window. */
    public void updateTitles() {
        DateUtils dateUtils = DateUtils.instance;
        // When either date is unset, the texts keep their earlier values.
        if (rangeStart != null && endDate2 != null) {
            startDateText = dateUtils.formatDate(rangeStart, "MMMM dd, yyyy");
            endDateText = dateUtils.formatDate(endDate2, "MMMM dd, yyyy");
        }
        binding.tvLocation.setText(selectedMeter != null ? AppUtils.trimToEmpty(selectedMeter.getMeterNumber()) : "");
        binding.tvLocationDetails.setText(startDateText + " - " + endDateText);
    }

    /** The high usage alert link shows only when the filter allows alerts. */
    public void updateAlertVisibility() {
        // A null filter hides the link.
        binding.tvViewAll.setVisibility(usageFilterData != null && usageFilterData.isHighUsageAlert ? View.VISIBLE : View.GONE);
    }

    /** Draws the chart again with the data already loaded (after a rate type change). */
    public void refreshChart() {
        refreshViews();
        renderUsage();
    }

    /** Reloads the meters of the service shown, and with them the usage. */
    public void refreshChart(boolean fromRefresh) {
        // The flag becomes the argument, so loadUsage's false resets it until the next usage
        // answer sets it true again.
        hasLoadedOnce = fromRefresh;
        AppUtils.setGone((NestedScrollView) binding.itvTextDirections);
        showLoading();
        getViewModel().fetchUsageMeter(meterTypeCode(), "");
    }

    /** The utility checked becomes the service shown; the old chart data is dropped. */
    public void updateChartState(Boolean changed) {
        // changed is unboxed, so a null value throws NullPointerException.
        if (changed) {
            serviceType = utilityType;
            chartEntries.clear();
            usageDataSet = null;
            // Only the old drawing is cleared here; nothing is requested, so the caller must load
            // the new service's meters.
            refreshViews();
        }
    }

    /** The filters start over for the service shown, with no meter chosen. */
    public void resetFilters(boolean isDefault) {
        // The new filter takes isDefault as its third flag.
        usageFilterData = UsageFilterState.factory.create(serviceType, true, isDefault);
        selectedMeter = null;
        selectedMeters = new ArrayList<>();
    }

    /** Loads the meters of the service shown, and then their usage. */
    public void loadUsage() {
        refreshChart(false);
    }

    public void showLoading() {
        showLoader();
    }

    /**
     * Draws the loaded usage, one bar a period in the colour the usage answer gave it, labelled on the
     * x axis by its period (as the usage history's bars are fed and labelled), or shows the no-data
     * text when nothing was loaded.
     */
    public void renderUsage() {
        hideLoader();
        // With no view, only the loader is hidden.
        if (binding == null) {
            return;
        }
        binding.itvTextDirections.setVisibility(View.VISIBLE);
        boolean empty = usageDataSet == null;
        binding.tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.usageChart.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            BarDataBuilder bars = new BarDataBuilder(new ArrayList<>(), null);
            BarDataGroups periods = new BarDataGroups(new ArrayList<>(), null);
            for (UsageDetail usage : usageDataSet.usages) {
                ValueEntry bar = new ValueEntry(usage.usageValue, usage.usageDate, usage.month);
                // An empty colour code gives grey; any other code must be a colour string
                // Color.parseColor accepts, such as "#FF0000", or it throws
                // IllegalArgumentException.
                bar.index = usage.usageColorCode.isEmpty() ? Color.GRAY : Color.parseColor(usage.usageColorCode);
                bars.addBar(bar);
                // Each bar also goes into a group of its own, from which the x axis formatter
                // takes that period's label.
                periods.barGroups.add(new BarDataBuilder(new ArrayList<>(), null).addBar(bar));
            }
            BarData barData = new BarData();
            // The bars are turned into chart data through the usage entry accessor before being
            // placed in the combined data.
            new BarChartDataBuilder(bars, new UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageEntryAccessor()).buildBarData(barData);
            ChartConfigurator configurator = new ChartConfigurator(binding.usageChart);
            configurator.data = new CombinedData();
            configurator.data.setData(barData);
            configurator.leftAxisValueFormatter = new UsageValueFormatter(this);
            configurator.setXAxisValueFormatter(new UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.UsageChartFormatter(null, periods));
            configurator.build();
        }
        // The chart is invalidated in both cases, so it redraws after its visibility changes.
        binding.usageChart.invalidate();
    }

    /** Clears what the chart shows before new data arrives. */
    public void refreshViews() {
        if (binding == null) {
            return;
        }
        // Any highlighted bar is cleared so it does not carry over to the next data.
        binding.usageChart.highlightValue(null, false);
        binding.usageChart.invalidate();
    }

    /** The data shown is loaded again (after an address change); before the view exists there is nothing to reload. */
    @Override
    public void onRefresh() {
        // Before the view exists there is nothing to reload.
        if (binding != null) {
            refreshChart(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone, so late stream deliveries hit the null checks in
        // renderUsage and refreshViews.
        binding = null;
    }
}
