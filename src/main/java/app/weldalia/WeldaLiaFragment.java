/*
 * Dashboard variant that groups usage sites by siteName. onViewCreated and onDefaultAddressChanged
 * empty usageSites and ask the view model to fetch sites. The observer added in onReset copies
 * each emitted list into usageSites, selects a site only when exactly one distinct name exists,
 * loads monthly generation for that name's meters and reapplies the header. Both generation
 * loaders replace their arguments with the joined meter numbers of the sites matching the selected
 * name, plus that name when the selection has a meter number.
 */
package app.weldalia;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import app.base2.ToolbarViews;
import app.chooser2.ClickRouter;
import app.usage2.MeterInfo;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class WeldaLiaFragment extends DashboardFragment {
    public static final Companion companion = new Companion();
    /**
     * Emptied by clearViewCache, which onDestroyView calls after super.onDestroyView.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap<>();
    public final ClickRouter clickRouter = new ClickRouter(this, 16);
    /**
     * Starts as the parser's result for null input and is reset to that whenever the loaded sites
     * have no distinct name or more than one.
     */
    public MeterInfo selectedSite = MeterInfo.parser.parseMeter(null);
    /**
     * Holds the latest list from the sites LiveData. It is cleared before each fetch, so the
     * header and loaders see no sites until the new list arrives.
     */
    public ArrayList<MeterInfo> usageSites = new ArrayList<>();

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ArrayList<MeterInfo> sites = this.usageSites;
        ArrayList namedSites = new ArrayList<>();
        for (MeterInfo site : sites) {
            if (AppUtils.hasValue(site.siteName)) {
                namedSites.add(site);
            }
        }
        // Keep one site per distinct name
        HashSet seenNames = new HashSet<>();
        ArrayList distinctSites = new ArrayList<>();
        for (Object site : namedSites) {
            if (seenNames.add(((MeterInfo) site).siteName)) {
                distinctSites.add(site);
            }
        }
        // The third flag is true when at least one site's name passes AppUtils.hasValue. For
        // example, names A, A and null give distinctSites [A], so the flag is true.
        ToolbarViews.ToolbarConfig headerConfig = buildAccountHeader(true, false, !distinctSites.isEmpty(), this.clickRouter, this.selectedSite);
        headerConfig.marginBottom = 0.0f;
        return headerConfig;
    }

    @Override
    public final void loadDailyGeneration(String meterNumber, String siteId) {
        // Both arguments must be non-null, yet they are replaced by values derived from
        // selectedSite.
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        ArrayList<MeterInfo> sites = this.usageSites;
        ArrayList matchingSites = new ArrayList<>();
        for (MeterInfo site : sites) {
            // Each site's name is compared as stored against AppUtils.trimToEmpty of the selected
            // name.
            if (Intrinsics.areEqual(site.siteName, AppUtils.trimToEmpty(this.selectedSite.siteName))) {
                matchingSites.add(site);
            }
        }
        // Example: sites (A, m1), (A, m2) and (B, m3) with A selected send "m1,m2", and the limit
        // of -1 keeps every element. The second argument is the selected name only if its
        // meterNumber has a value, otherwise an empty string.
        super.loadDailyGeneration(CollectionsKt.joinToString(matchingSites, ",", "", "", -1, "...", SiteIdMapper.INSTANCE), AppUtils.hasValue(this.selectedSite.meterNumber) ? this.selectedSite.siteName : "");
    }

    @Override
    public final void loadMonthlyGeneration(String meterNumber, String siteId) {
        Intrinsics.checkNotNullParameter(meterNumber, "meterNumber");
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        ArrayList<MeterInfo> sites = this.usageSites;
        ArrayList matchingSites = new ArrayList<>();
        for (MeterInfo site : sites) {
            if (Intrinsics.areEqual(site.siteName, AppUtils.trimToEmpty(this.selectedSite.siteName))) {
                matchingSites.add(site);
            }
        }
        // The matching is the same as in the daily loader, and MeterIdMapper also yields
        // meterNumber, so the joined list is identical.
        super.loadMonthlyGeneration(CollectionsKt.joinToString(matchingSites, ",", "", "", -1, "...", MeterIdMapper.INSTANCE), AppUtils.hasValue(this.selectedSite.meterNumber) ? this.selectedSite.siteName : "");
    }

    @Override
    public final void onDefaultAddressChanged() {
        applyHeader();
        loadDashboardData();
        // usageSites is emptied before the fetch, and the observer from onReset refills it and
        // recomputes the selection when the new list is emitted.
        this.usageSites.clear();
        getUsageViewModel().fetchSites();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onReset() {
        super.onReset();
        // Each call registers a new observer owned by the fragment itself, so every registered
        // observer runs the block below on each emission.
        LiveData sites = getUsageViewModel().getUsageSitesData();
        final class SitesLoadedLambda extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ArrayList list = (ArrayList) o;
                // The emitted list replaces usageSites entirely, and a null emission throws in
                // addAll.
                usageSites.clear();
                usageSites.addAll(list);
                ArrayList namedSites = new ArrayList<>();
                for (MeterInfo site : usageSites) {
                    if (AppUtils.hasValue(site.siteName)) {
                        namedSites.add(site);
                    }
                }
                HashSet seenNames = new HashSet<>();
                ArrayList distinctSites = new ArrayList<>();
                for (Object site : namedSites) {
                    if (seenNames.add(((MeterInfo) site).siteName)) {
                        distinctSites.add(site);
                    }
                }
                // Preselect a site only when there is a single named one
                MeterInfo site;
                if (distinctSites.size() == 1) {
                    // Takes the single named site.
                    MeterInfo firstSite = (MeterInfo) distinctSites.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstSite, "distinctSites[0]");
                    site = firstSite;
                } else {
                    // When there are two or more names, or none, the selection is reset to the
                    // null-input MeterInfo.
                    site = MeterInfo.parser.parseMeter(null);
                }
                selectedSite = site;
                ArrayList matchingSites = new ArrayList<>();
                for (MeterInfo candidate : usageSites) {
                    if (Intrinsics.areEqual(candidate.siteName, AppUtils.trimToEmpty(selectedSite.siteName))) {
                        matchingSites.add(candidate);
                    }
                }
                String meterNumbers = CollectionsKt.joinToString(matchingSites, ",", "", "", -1, "...", SiteValueMapper.INSTANCE);
                // Uses the inherited loader, not this class's override
                WeldaLiaFragment.super.loadMonthlyGeneration(meterNumbers, AppUtils.hasValue(selectedSite.meterNumber) ? selectedSite.siteName : "");
                applyHeader();
                return Unit.INSTANCE;
            }

            SitesLoadedLambda() {
                super(1);
            }
        }
        SitesLoadedLambda onSitesLoaded = new SitesLoadedLambda();
        // Case 6 of SwitchObserverC only forwards each emitted list to onSitesLoaded.
        sites.observe(this, new SwitchObserverC(onSitesLoaded, 6));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The fetch runs after super.onViewCreated, and its results reach usageSites only through
        // the observer registered in onReset.
        this.usageSites.clear();
        getUsageViewModel().fetchSites();
    }
}
