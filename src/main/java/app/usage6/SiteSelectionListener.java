/*
 * Receives the result of the usage filter sheet and applies it to a SiteUsageFragment. The new
 * filter state is stored on the fragment first. When the filter reports a site change, the site
 * list is reduced to distinct non-blank site names, a site is chosen and the chart is refetched.
 * Otherwise the meter selection from the result is applied and the usage data is reloaded. In both
 * cases the header is rebuilt last, after the site or meters have changed.
 */
package app.usage6;

import app.filter.UsageFilterSheet;
import app.station.details.StationDetailsBinding;
import app.usage2.MeterInfo;
import app.usage2.UsageFilterState;
import app.util2.AppUtils;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class SiteSelectionListener implements UsageFilterSheet.FilterListener {
    public final SiteUsageFragment siteFragment;

    public SiteSelectionListener(SiteUsageFragment fragment) {
        super();
        this.siteFragment = fragment;
    }

    @Override
    public void onFilterChanged(UsageFilterState result) {
        // The filter state is stored before any branch runs, so every later step reads the new
        // filter state.
        UsageChartFragment perfchart = this.siteFragment;

        Objects.requireNonNull(perfchart);
        perfchart.usageFilterData = result;
        boolean fall = result.getFilterSelection().siteChanged;
        if (fall) {
            SiteUsageFragment chartfrag = this.siteFragment;
            ArrayList sitlist = chartfrag.usageSites;
            ArrayList sitlistfil3 = new ArrayList();
            Iterator siteIterator = sitlist.iterator();

            while(siteIterator.hasNext()) {
                Object eleman = siteIterator.next();
                // Entries with a blank site name are dropped before the distinct sites are
                // counted.
                if (AppUtils.hasValue(((MeterInfo)eleman).siteName)) {
                    sitlistfil3.add(eleman);
                }
            }


            ArrayList si5lfil = new ArrayList();
            HashSet sed = new HashSet();
            Iterator filteredIterator = sitlistfil3.iterator();

            while(filteredIterator.hasNext()) {
                Object g = filteredIterator.next();
                String id = ((MeterInfo)g).siteName;
                // HashSet.add returns false for a name it has already seen, so only the first
                // entry for each site name is kept; for example, sites A, A, B give two entries.
                if (sed.add(id)) {
                    si5lfil.add(g);
                }
            }
            // With exactly one distinct site name, element 0 of the unfiltered usageSites list
            // becomes the selected site; otherwise a default MeterInfo is selected.
            if (si5lfil.size() == 1) {
                Object objt = this.siteFragment.usageSites.get(0);

                Intrinsics.checkNotNullExpressionValue(objt, "usageSites[0]");
                chartfrag.selectedSite = (MeterInfo)objt;
            } else {
                chartfrag.selectedSite = MeterInfo.parser.createDefault();
            }

            // refreshChart stores false in hasLoadedOnce before it starts the meter fetch.
            this.siteFragment.refreshChart(false);
        } else {
            UsageChartFragment2 perfchart2 = this.siteFragment;
            // Meter path: the chosen meter and the filtered meter list come from the result, and
            // the view switch is reset to unchecked; then titles, data and the alert are
            // refreshed, in that order.
            perfchart2.selectedMeter = result.meterData;
            perfchart2.setSelectedMeters(result.meterDataFiltered);
            StationDetailsBinding pb = this.siteFragment.binding;
                Intrinsics.checkNotNull(pb);
                ((SCMSwitchButton) pb.llViewChange).setChecked(false);
            this.siteFragment.updateTitles();
            // Mask 3 leaves both string arguments at their defaults; the SiteUsageFragment
            // override ignores its arguments and builds its own.
            UsageChartFragment2.loadUsageData2$default(this.siteFragment, null, null, 3, null);
            this.siteFragment.updateAlertVisibility();
        }
        this.siteFragment.applyHeader();
    }
}
