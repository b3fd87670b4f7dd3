package com.pelnelio.scm.module.usage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.splash.SplashViewModel;
import app.usage2.UsageFilterState;
import app.util2.CommonHelper;
import app.usage6.UsageChartFragment2;
import app.usage6.UsageTabsFragment;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.firebase.messaging.RemoteMessage;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.fcm.FCMNotificationIntentService;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.Modules;
import support.Screen;
import support.SignedIn;

import static org.robolectric.Shadows.shadowOf;

/** The dashboard's usage tab, as the dashboard opens it: the overview of the signed-in account's meter, and its Compare tab. */
@RunWith(RobolectricTestRunner.class)
public class DashboardUsageTabTest {
    /** The overview charts the account's meter by month (the default filter): a bar a month of the usage the server answered, labelled by its month. */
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
        CombinedChart chart = activity.findViewById(R.id.usageChart);
        BarDataSet bars = chart.getBarData().getDataSetByIndex(0);
        assertEquals(12, bars.getEntryCount());
        for (int i = 0; i < 12; i++) {
            assertEquals((float) overview.usageDataSet.usages.get(i).usageValue, bars.getEntryForIndex(i).getY(), 0f);
            assertEquals(overview.usageDataSet.usages.get(i).month, chart.getXAxis().getFormattedLabel(i));
        }
    }

    /** The overview's filter, its icon shown beside the meter, offers the account's meters; the second one chosen and applied is charted (its number is asked for). */
    @Test
    public void filterChartsTheMeterChosen() throws Exception {
        SignedIn.user();
        List<JSONObject> meters = new ArrayList<>();
        for (String meter : new String[]{"M-A1", "M-B2"}) {
            meters.add(new JSONObject().put("MeterNumber", meter).put("MeterType", "E").put("IsAMI", "1").put("Status", "Active"));
        }
        BackendServer.start().state.put("usage.meters." + SignedIn.account, meters);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        activity.onEvent("USAGE", null);
        SignedIn.await(() -> activity.findViewById(R.id.usageChart) != null
                && ((CombinedChart) activity.findViewById(R.id.usageChart)).getData() != null);
        CombinedChart chart = activity.findViewById(R.id.usageChart);
        float first = chart.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY();
        assertTrue(activity.findViewById(R.id.iconFilterType).getWidth() > 0);
        activity.findViewById(R.id.iconFilterType).performClick();
        SignedIn.await(() -> Screen.texts(activity).contains("Apply Filters"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.click(activity, "M-A1 ");
        SignedIn.await(() -> Screen.texts(activity).contains("M-B2"));
        Screen.click(activity, "M-B2");
        Screen.click(activity, CommonHelper.Companion.getString2(R.string.ML_Common_Done));
        Screen.find(sheet, "Apply Filters").performClick();
        SignedIn.await(() -> "M-B2".equals(((TextView) activity.findViewById(R.id.tvLocation)).getText().toString())
                && chart.getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY() != first);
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
            // the filter opens the compare sheet under its toolbar
            activity.findViewById(R.id.btnFilterOption).performClick();
            Modules.await(activity, activity.getString(R.string.apply_filters));
        } finally {
            LoginEndpoints.setFeature(server, 1, 9205, "Compare", false);
        }
    }

    /**
     * A filter state that held electricity, switched to water with its default unit, takes water's
     * own period: bi-monthly where the utility bills water every two months.
     */
    @Test
    public void filterSwitchedToWaterTakesWatersBiMonthlyUnit() throws Exception {
        BackendServer server = BackendServer.start();
        SignedIn.user();
        LoginEndpoints.setFeature(server, 1, 9206, "Water.BiMonthly", true);
        try {
            SplashViewModel splash = new SplashViewModel();
            splash.requestHideShowConfig();
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            UsageFilterState state = UsageFilterState.factory.create(1, true, true);
            state.setMeterType(2, true, true);
            assertEquals("B", state.getFilterSelection().unit);
        } finally {
            LoginEndpoints.setFeature(server, 1, 9206, "Water.BiMonthly", false);
        }
    }

    /**
     * A demand-response push, tapped by the holder it was meant for, opens the usage tab on Demand
     * Response; where that tab isn't offered (nor Compare), the overview is charted.
     */
    @Test
    public void aDemandResponsePushOpensTheOverviewWhereNoSuchTabIsOffered() throws Exception {
        SignedIn.user();
        Bundle data = new Bundle();
        data.putString("message", "Save power between 6 and 9 pm");
        data.putString("module", "DEMAND RESPONSE");
        data.putString("userID", SharedUser.getUserId());
        Robolectric.setupService(FCMNotificationIntentService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        try {
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, tap).setup().get();
            SignedIn.await(() -> activity.findViewById(R.id.usageChart) != null
                    && ((CombinedChart) activity.findViewById(R.id.usageChart)).getData() != null);
        } finally {
            // the module chosen lives on in the fragment's companion, for the usage tab opened next
            UsageTabsFragment.Companion.setSelectedModule("USAGE_SNAPSHOT");
        }
    }
}
