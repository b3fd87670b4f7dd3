package com.pelnelio.scm.module.usage.view;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import app.splash.SplashViewModel;
import app.usage6.UsageChartFragment2;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.SignedIn;

/** The dashboard's usage tab, as the dashboard opens it: the overview of the signed-in account's meter, and its Compare tab. */
@RunWith(RobolectricTestRunner.class)
public class DashboardUsageTabTest {
    /** The overview charts the account's meter by month (the default filter): a bar a month of the usage the server answered. */
    @Test
    public void usageTabChartsTheUsageOfTheAccountsMeter() throws Exception {
        SignedIn.user();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        activity.onEvent("USAGE", null);
        SignedIn.await(() -> activity.findViewById(R.id.usageChart) != null
                && ((CombinedChart) activity.findViewById(R.id.usageChart)).getData() != null);
        assertEquals("M-" + SignedIn.account, ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
        UsageChartFragment2 overview = (UsageChartFragment2) activity.getSupportFragmentManager().findFragmentByTag("UsageFragment")
                .getChildFragmentManager().findFragmentByTag("UsageOverviewFragment");
        BarDataSet bars = ((CombinedChart) activity.findViewById(R.id.usageChart)).getBarData().getDataSetByIndex(0);
        assertEquals(12, bars.getEntryCount());
        for (int i = 0; i < 12; i++) {
            assertEquals((float) overview.usageDataSet.usages.get(i).usageValue, bars.getEntryForIndex(i).getY(), 0f);
        }
    }

    /**
     * With the Compare feature on, the holder's usage tab offers Compare (Compare.Access), which
     * charts the account's use of the last twelve months beside the same months a year before.
     */
    @Test
    public void compareTabChartsTheYearBesideTheYearBefore() throws Exception {
        BackendServer server = BackendServer.start();
        SignedIn.user();
        LoginEndpoints.setFeature(server, 1, 9205, "Compare", true);
        try {
            SplashViewModel splash = new SplashViewModel();
            splash.requestHideShowConfig();
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
            activity.onEvent("USAGE", null);
            SignedIn.await(() -> activity.findViewById(R.id.tlUsage) != null);
            TabLayout tabs = activity.findViewById(R.id.tlUsage);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("USAGE_COMPARE".equals(tabs.getTabAt(i).getTag())) {
                    tabs.getTabAt(i).select();
                }
            }
            SignedIn.await(() -> activity.findViewById(R.id.usageChart) != null
                    && ((CombinedChart) activity.findViewById(R.id.usageChart)).getData() != null);
            assertEquals(24, ((CombinedChart) activity.findViewById(R.id.usageChart)).getData().getBarData().getEntryCount());
            // each legend entry shows its whole label on one line beside its colour
            ViewGroup legends = activity.findViewById(R.id.layLegends);
            SignedIn.await(() -> legends.getChildCount() == 2 && !legends.isLayoutRequested());
            for (int i = 0; i < legends.getChildCount(); i++) {
                assertEquals(1, ((TextView) legends.getChildAt(i).findViewById(R.id.tvLegendText)).getLineCount());
            }
        } finally {
            LoginEndpoints.setFeature(server, 1, 9205, "Compare", false);
        }
    }
}
