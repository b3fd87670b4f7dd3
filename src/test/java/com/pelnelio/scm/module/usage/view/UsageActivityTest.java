package com.pelnelio.scm.module.usage.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The usage screens UsageActivity opens by module id, as ModuleNavigator starts it. */
@RunWith(RobolectricTestRunner.class)
public class UsageActivityTest {
    @Before
    public void startBackend() throws Exception {
        // This runs before every test, so each screen starts with cleared statics and freshly
        // started providers.
        support.Device.prepare();
        BackendServer.start();
    }

    private static UsageActivity open(String moduleId) throws InterruptedException {
        // The module id goes under the extra key that UsageActivity reads; a different key opens
        // no module.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsageActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
        UsageActivity activity = Robolectric.buildActivity(UsageActivity.class, intent).setup().get();
        // Twenty idles 50 ms apart, about one second, let server answers from background threads
        // be posted and handled; a single idle can run before they arrive.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void energyDisaggregationShowsTheMeterTheBackendLists() throws Exception {
        UsageActivity activity = open("USAGE_ENERGY_DISAGGREGATION");
        // The meter label ends in a space after the number.
        assertEquals("M-0001 ", ((TextView) activity.findViewById(R.id.tvMeterName)).getText().toString());
    }

    @Test
    public void disaggregationMeterChooserListsTheMeters() throws Exception {
        UsageActivity activity = open("USAGE_ENERGY_DISAGGREGATION");
        activity.findViewById(R.id.btnFilterOption).performClick();
        // The click only posts the dialog, so the looper is idled before looking it up.
        ShadowLooper.idleMainLooper();
        // The chooser is a child of the disaggregation fragment, so it is found through that
        // fragment's child manager.
        androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EnergyDisaggregationFragment").getChildFragmentManager().findFragmentByTag("ItemSelectionDialogFragment");
        androidx.recyclerview.widget.RecyclerView meters = chooser.requireView().findViewById(R.id.rvOptionItem);
        assertEquals(1, meters.getAdapter().getItemCount());
        org.junit.Assert.assertTrue(support.Screen.texts(activity).contains("M-0001"));
    }

    @Test
    public void compareListsComparisonWithMeAndWithNeighbours() throws Exception {
        UsageActivity activity = open("USAGE_COMPARE");
        org.junit.Assert.assertTrue(support.Screen.texts(activity).contains("Compare with me"));
        assertChartShows(activity, 24);
        // the second comparison sits below the first's chart
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rcvUsageHistory)).scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertTrue(support.Screen.texts(activity).contains("Compare with Neighbours"));
    }

    /** The cell's chart holds its bars and has the height to show them. */
    private static void assertChartShows(UsageActivity activity, int entries) {
        // findViewById returns the first match, so with several cells this checks the first cell's
        // chart.
        CombinedChart chart = activity.findViewById(R.id.chartCompare);
        assertEquals(entries, chart.getData().getEntryCount());
        org.junit.Assert.assertTrue(chart.getHeight() > 0);
    }

    @Test
    public void snapshotShowsItsThreeTiles() throws Exception {
        UsageActivity activity = open("USAGE_SNAPSHOT");
        androidx.recyclerview.widget.RecyclerView tiles = activity.findViewById(R.id.rcvUsageSnapshot);
        assertEquals(3, tiles.getAdapter().getItemCount());
    }

    @Test
    public void historyShowsTheRateLegend() throws Exception {
        UsageActivity activity = open("USAGE_HISTORY");
        org.junit.Assert.assertTrue(support.Screen.texts(activity).contains("On-Peak ($0.27 per kWh)"));
        assertChartShows(activity, 12);
    }

    @Test
    public void energyUsageDataOffersTheMeterAndPeriod() throws Exception {
        UsageActivity activity = open("USAGE_ENERGY_USAGE_DATA");
        java.util.List<String> texts = support.Screen.texts(activity);
        org.junit.Assert.assertTrue(texts.toString(), texts.contains("Select Meter") && texts.contains("From Date"));
    }
}
