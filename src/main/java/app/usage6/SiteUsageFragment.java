/*
 * Per-site usage chart screen: it fetches the account's sites, derives the selected site from them
 * and feeds the site and meter selection into the base chart fragment's loaders. onViewCreated
 * clears the site list and requests sites, and the observer registered in onRefresh receives them.
 * That observer rebuilds the meter lookup map, picks a site when exactly one distinct site name
 * exists and refreshes the header. The loader overrides replace their arguments with the selected
 * site's name and a comma-separated label from buildSelectionLabel, which is built from
 * selectedSite and selectedMeters.
 */
package app.usage6;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.station.details.StationDetailsBinding;
import app.usage2.MeterInfo;
import app.usage2.UsageFilterState;
import app.util2.AppUtils;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.module.usage.model.UsageMeterData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.weldalia.SwitchObserverC;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class SiteUsageFragment extends UsageChartFragment2 {

    public static final int INITIAL_FLAG = 0;

    public LinkedHashMap viewCache111;
    /**
     * Holds the latest site list from the view model; the observer clears and refills it in place,
     * so this reference never changes.
     */
    public ArrayList<MeterInfo> usageSites = new ArrayList<>();
    /**
     * Replaced by the sites observer or by the filter listener; later code tests its meterNumber
     * with AppUtils.hasValue and compares its siteName with "All".
     */
    public MeterInfo selectedSite = MeterInfo.parser.createDefault();

    /**
     * Passed to the header as the site picker's listener, except while the filter reports a site
     * change.
     */
    public final ActionClickListener siteChangeListener = new ActionClickListener(this, 3);

    public SiteUsageFragment() {
        this.viewCache111 = new LinkedHashMap();
    }

    @Override
    public void clearViewCache() {
        this.viewCache111.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views cached for the old hierarchy must not outlive it, so the cache is emptied after
        // the base teardown.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Cleared so that no site from an earlier view remains while the new fetch is pending; the
        // response arrives through the observer that onRefresh registers.
        this.usageSites.clear();
        getViewModel().fetchSites();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        UsageViewModel viewModel = getViewModel();
        LiveData<ArrayList<MeterInfo>> usageSitesLiveData = viewModel.getUsageSitesData();
        // Runs on each emission of the site list. It refills usageSites, rebuilds the meter map,
        // selects a site, sets the utility radios and updates the header, in that order.
        final class SitesObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1)
            {
                ArrayList listsite = (ArrayList)p1;
                SiteUsageFragment.this.usageSites.clear();
                SiteUsageFragment.this.usageSites.addAll((Collection)listsite);
                UsageChartFragment2 perfchart = SiteUsageFragment.this;
                Intrinsics.checkNotNullExpressionValue(listsite, "it");

                // The map is sized the way Kotlin's associateBy sizes one, with a floor of 16; a
                // list of 3 sites gets a mapCapacity below 16 and so starts at 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listsite, 10));
                int initialCapacity = capacity < 0x10 ? 0x10 : capacity;
                Map meterMap = new LinkedHashMap<Object, Object>(initialCapacity);
                Iterator valit = listsite.iterator();
                while (valit.hasNext())
                {
                    Object item = valit.next();
                    // Keyed by meter number; a later entry with the same number replaces the
                    // earlier value but keeps the key's first insertion position.
                    meterMap.put(((MeterInfo)item).meterNumber, item);
                }


                Objects.requireNonNull(perfchart);
                perfchart.meterInfoMap = meterMap;
                SiteUsageFragment chartfrag = SiteUsageFragment.this;
                ArrayList sitlist = chartfrag.usageSites;
                ArrayList sitlistfil = new ArrayList<>();


                for (Object o1 : sitlist) {
                    // Blank site names are dropped, then duplicates by name, using the same steps
                    // as getHeaderConfig and SiteSelectionListener.
                    if (AppUtils.hasValue(((MeterInfo) o1).siteName)) {
                        sitlistfil.add(o1);
                    }
                }


                ArrayList sitlistfil3 = new ArrayList();
                HashSet seen3 = new HashSet();
                for (Object o3 : sitlistfil) {
                    String key3 = ((MeterInfo) o3).siteName;
                    if (seen3.add(key3)) {
                        sitlistfil3.add(o3);
                    }
                }
                // With exactly one distinct site name it is auto-selected; the first entry that
                // carries that name is taken.
                if (sitlistfil3.size() == 1) {
                    Object objt = sitlistfil3.get(0);

                    Intrinsics.checkNotNullExpressionValue(objt, "usageSites[0]");
                    chartfrag.selectedSite = (MeterInfo)objt;
                } else {
                    chartfrag.selectedSite = MeterInfo.parser.createDefault();
                }
                // Tells the base fragment that the site list has been received.
                chartfrag.sitesLoaded = true;
                // The radios get the selected site's name only when that site has a meter number;
                // otherwise they get an empty string.
                chartfrag.setupUtilityRadios(AppUtils.hasValue(chartfrag.selectedSite.meterNumber) ? selectedSite.siteName : "");
                SiteUsageFragment.this.applyHeader();


                return Unit.INSTANCE;
            }



            SitesObserver() {
                super(1);
            }
        }
        SitesObserver siteobs = new SitesObserver();

        usageSitesLiveData.observe(this, new SwitchObserverC(siteobs, 12));
    }

    @Override
    public void loadUsageData(String siteID, String meterNumber) {
        Intrinsics.checkNotNullParameter(siteID, "siteID");
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        String selectedSiteNames = buildSelectionLabel();
        if (Intrinsics.areEqual(selectedSite.siteName, "All")) {
            super.loadUsageData("", meterNumber);
        } else {
            super.loadUsageData(selectedSite.siteName, selectedSiteNames);
        }
    }

    @Override
    public void loadUsageData2(String site, String selection) {

        // Both arguments are ignored. Here the label is the first argument and the site name the
        // second (empty for "All"), while loadUsageData passes the site first.
        super.loadUsageData2(buildSelectionLabel(), Intrinsics.areEqual(selectedSite.siteName, "All") ? "" : selectedSite.siteName);
    }

    @Override
    public void loadSelectedUsage(String selection) {
        // The caller's selection is replaced by the label built from selectedSite and
        // selectedMeters.
        super.loadSelectedUsage(buildSelectionLabel());
    }

    @Override
    public void showUsageData(UsageFilterState currentData) {
        // Same steps as the meter branch of SiteSelectionListener, except that loadUsageData2 is
        // called directly; its empty arguments are replaced inside the override.
        usageFilterData = currentData;
        selectedMeter = currentData.meterData;
        setSelectedMeters(currentData.meterDataFiltered);
        StationDetailsBinding photobind = binding;
        Intrinsics.checkNotNull(photobind);
        ((SCMSwitchButton) photobind.llViewChange).setChecked(false);
        updateTitles();
        loadUsageData2("", "");
        updateAlertVisibility();
    }

    @Override
    public void refreshChart(boolean fromRefresh) {
        // Records whether this reload came from a refresh; SiteSelectionListener passes false.
        hasLoadedOnce = fromRefresh;
        StationDetailsBinding pb = binding;
        Intrinsics.checkNotNull(pb);
        NestedScrollView nestedScroll = (NestedScrollView) pb.itvTextDirections;
        Intrinsics.checkNotNullExpressionValue(nestedScroll, "binding.nestedScroll");

        // The scroll content is hidden and a loader is shown while the meter request runs.
        AppUtils.setGone(nestedScroll);

        showLoading();
        // The site name is sent only when the selected site has a meter number; otherwise an empty
        // string is sent.
        String accountNumber = AppUtils.hasValue(selectedSite.meterNumber)
                ? selectedSite.siteName
                : "";
        UsageViewModel model = getViewModel();
        int i = serviceType;
        // serviceType maps to a code: 2 gives "W", 3 gives "G", 4 or 5 give "PV", and any other
        // value keeps "E".
        String serviceCode = "E";
        if (i != 2) {
            if (i != 3) {
                if (i == 4 || i == 5) {
                    serviceCode = "PV";
                }
            } else {
                serviceCode = "G";
            }
        } else {
            serviceCode = "W";
        }
        model.fetchUsageMeter(serviceCode, accountNumber);
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Collects distinct non-blank site names with the same filter-and-dedupe steps used in
        // onRefresh.
        ArrayList sl = usageSites;
        ArrayList jn = new ArrayList();
        for (Object o : sl) {
            if (AppUtils.hasValue(((MeterInfo) o).siteName)) {
                jn.add(o);
            }
        }

        ArrayList fin = new ArrayList();
        HashSet seen = new HashSet();
        for (Object o1 : jn) {
            String key = ((MeterInfo) o1).siteName;
            if (seen.add(key)) {
                fin.add(o1);
            }
        }
        // True as soon as one named site exists, not only for two or more; for example, sites A, A
        // leave one entry and give true.
        boolean hasMultiple = !fin.isEmpty();
        // While the filter reports a site change, no picker listener is handed to the header.
        ActionClickListener picker = getUsageFilterData().getFilterSelection().siteChanged
                ? null
                : siteChangeListener;
        ToolbarViews.ToolbarConfig config = BasePickerFragment.buildAccountHeaderDefaults(this, false, false, hasMultiple, picker, selectedSite, 1, null);
        config.marginBottom = 0.0f;
        return config;
    }

    @Override
    public void onReset() {
        super.onReset();
        StationDetailsBinding ptb = binding;
        Intrinsics.checkNotNull(ptb);
        // After the base reset, iconChangeView gets a new ActionClickListener built with the same
        // arguments as siteChangeListener.
        ptb.iconChangeView.setOnClickListener(new ActionClickListener(this, 3));

    }

    /** A new site was chosen: the meters chosen for the old site no longer apply. */
    public final void resetSelection() {
        selectedMeter = null;
        selectedMeters = new ArrayList<>();
    }

    /** Whether the inverter meters of the site are shown, as the filter's inverter switch says. */
    public final void updateMeterSelection(boolean inverterEnabled) {
        isInverter = inverterEnabled;
    }

    /**
     * Builds the comma-separated meter list for the loaders. Each block first checks whether any
     * selected meter has an empty inverter name; an empty selection counts as no. The blocks cover
     * an empty or filled selectedSite.meterNumber combined with that answer, and the result stays
     * an empty string when none applies.
     */
    public final String buildSelectionLabel() {
        String meterFull;
        if (AppUtils.isEmptyValue(selectedSite.meterNumber)) {
            boolean all = false;
            ArrayList<UsageMeterData> mtlist = selectedMeters;
            // The instanceof test is always true for an ArrayList, so only an empty list skips the
            // scan, and that leaves the flag false.
            if (!(mtlist instanceof java.util.Collection) || !mtlist.isEmpty()) {
                Iterator<UsageMeterData> iterator = mtlist.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData info = iterator.next();
                    if (AppUtils.isEmptyValue(info.getInverterName())) {
                        all = true;
                        break;
                    }
                }
            }
            boolean b = all;
            if (b) {
                // The site has no meter number and some selected meter lacks an inverter name, so
                // the label is empty.
                meterFull = "";
                return meterFull;
            }
        }

        if (AppUtils.isEmptyValue(selectedSite.meterNumber)) {
            boolean all = false;
            ArrayList sl = selectedMeters;
            if (!(sl instanceof java.util.Collection) || !sl.isEmpty()) {
                Iterator iterator = sl.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData info = (UsageMeterData) iterator.next();
                    if (AppUtils.isEmptyValue(info.getInverterName())) {
                        all = true;
                        break;
                    }
                }
            }
            if (!all) {
                // Meters that have an inverter name are kept and their numbers joined with commas;
                // for example, M1 and M2 give "M1,M2". A limit of -1 means no truncation, so "..."
                // never appears.
                ArrayList mtlist = new ArrayList();
                Iterator iterator = selectedMeters.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData value = (UsageMeterData) iterator.next();
                    if (AppUtils.hasValue(value.getInverterName())) {
                        mtlist.add(value);
                    }
                }
                String joined = CollectionsKt.joinToString
                        (mtlist,
                                ",",
                                "",
                                "",
                                -1,
                                "...",
                                MeterLabelMapper.INSTANCE);
                return joined;
            }
        }

        if (AppUtils.hasValue(selectedSite.meterNumber)) {
            boolean all = false;
            ArrayList mtlist = selectedMeters;
            if (!(mtlist instanceof java.util.Collection) || !mtlist.isEmpty()) {
                Iterator iterator = mtlist.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData info = (UsageMeterData) iterator.next();
                    if (AppUtils.isEmptyValue(info.getInverterName())) {
                        all = true;
                        break;
                    }
                }
            }
            if (all) {
                // A chosen site with a meter that lacks an inverter name selects the whole site:
                // the meter numbers of all usageSites entries with the same site name are joined;
                // for example, two "North" entries M1 and M2 give "M1,M2".
                ArrayList siteList = usageSites;
                ArrayList filtered = new ArrayList();
                Iterator iterator = siteList.iterator();
                while (iterator.hasNext()) {
                    Object site = iterator.next();
                    if (Intrinsics.areEqual(((MeterInfo) site).siteName, selectedSite.siteName)) {
                        filtered.add(site);
                    }
                }
                String sites = CollectionsKt.joinToString
                        (filtered, ",", "", "", -1, "...", SiteIdMapper.INSTANCE);
                return sites;
            }
        }

        String result = "";
        if (AppUtils.hasValue(selectedSite.meterNumber)) {
            boolean all = false;
            ArrayList mtlist = selectedMeters;
            if (!(mtlist instanceof java.util.Collection) || !mtlist.isEmpty()) {
                Iterator iterator = mtlist.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData info = (UsageMeterData) iterator.next();
                    if (AppUtils.isEmptyValue(info.getInverterName())) {
                        all = true;
                        break;
                    }
                }
            }
            // A chosen site where no meter lacks an inverter name: only the numbers of the
            // inverter-named meters are joined.
            if (!all) {
                ArrayList filtered = new ArrayList();
                Iterator iterator = selectedMeters.iterator();
                while (iterator.hasNext()) {
                    UsageMeterData value = (UsageMeterData) iterator.next();
                    if (AppUtils.hasValue(value.getInverterName())) {
                        filtered.add(value);
                    }
                }
                result = CollectionsKt.joinToString
                        (filtered, ",", "", "", -1, "...", MeterNumberMapper.INSTANCE);
            }
        }
        return result;
    }
}
