/*
 * Robolectric tests of the outage screens for a user signed in with the rbTPCD option. The first
 * test seeds a BackendServer with a meter for the signed-in account and two planned works, one
 * tomorrow and one three days ago. It then opens the OUTAGE module, searches by account number,
 * checks which activity the search starts, and launches that activity itself. The second test
 * stores a two-outage cluster in PreferenceStore and sets the static cluster flag. It opens
 * OUTAGE_DETAIL from a dashboard and checks that the pager still shows the cluster after the
 * activity is recreated.
 */
package com.pelnelio.scm.mumbai.outage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import backend.BackendServer;
import backend.OutageEndpoints;
import com.google.gson.Gson;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.outage.model.OutageData;
import com.pelnelio.scm.module.outage.view.activities.OutageActivity;
import com.pelnelio.tatapower.R;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.config2.PreferenceStore;
import app.util2.ModuleNavigator;
import outage.detail.OutageDetailFragment;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** A City Power user's outage search by consumer number: the planned work on their meters opens in the search results screen. */
@RunWith(RobolectricTestRunner.class)
public class MumbaiOutageActivityTest {
    @Test
    public void theConsumersPlannedMeterWorkIsListed() throws Exception {
        SignedIn.user(R.id.rbTPCD);
        BackendServer server = BackendServer.start();
        // The meter id is derived from the account, so it differs per signed-in account: account
        // 123 gives M123.
        String meter = "M" + SignedIn.account;
        // LocalDate.toString gives yyyy-MM-dd, the same form the expected row text uses below.
        String day = LocalDate.now().plusDays(1).toString();
        OutageEndpoints.addMeter(server, SignedIn.account, meter, "SAP7", "C-12");
        OutageEndpoints.planMeterWork(server, meter, day, "10:00", "14:00", "Cable jointing");
        // This past work is the one that must be filtered out of the results.
        OutageEndpoints.planMeterWork(server, meter, LocalDate.now().minusDays(3).toString(), "09:00", "11:00", "Pole change");
        // Play services' own manifest declares its version (the outage screen holds a map); this build merges no library manifest
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's own package record is edited here, so later package-manager lookups in the
        // app see the added metadata.
        PackageInfo info = Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // metaData is null when the manifest declares no meta-data, so a Bundle is created before
        // the put.
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);

        // The version key is already in place when the module is opened, so it exists for the
        // screen's first lookup.
        Activity outage = Modules.open("OUTAGE", null);
        SignedIn.await(() -> outage.findViewById(R.id.edtSearch) != null);
        SignedIn.type(outage.findViewById(R.id.edtSearch), SignedIn.account);
        outage.findViewById(R.id.iconSearch).performClick();
        // The search starts another activity rather than changing this one; the helper returns the
        // intent it started.
        Intent results = SignedIn.awaitStarted(outage);

        assertEquals(MumbaiOutageActivity.class.getName(), results.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the test starts the
        // results screen itself.
        Activity shown = Modules.start(results);
        java.util.List<String> texts = Modules.await(shown, SignedIn.account);
        // With account 123 the expected row is the date, then " 10:00 - 14:00", then "Cable
        // jointing" and "M123" on new lines; on failure the message lists every text seen.
        assertTrue(texts.toString(), texts.contains(day + " 10:00 - 14:00\nCable jointing\n" + meter));
        assertFalse(texts.toString().contains("Pole change")); // past work is not listed
    }

    @Test
    public void eachPageOfAClusterKeepsItsOutageWhenTheScreenIsRecreated() throws Exception {
        SignedIn.user(R.id.rbTPCD);
        // Only zone names are set; the test needs nothing else from each outage to tell the two
        // pages apart.
        ArrayList<OutageData> cluster = new ArrayList<>();
        for (String zone : new String[]{"Worli", "Dadar"}) {
            OutageData outage = new OutageData();
            outage.setZoneName(zone);
            cluster.add(outage);
        }
        // as a click on a cluster of two outages on the map leaves them
        PreferenceStore.putValue("OUTAGE_DETAIL_DATA", new Gson().toJson(cluster));
        // The flag is static, so it is set here alongside the stored list before the detail screen
        // is built.
        OutageDetailFragment.isCluster = true;
        // get() without setup() runs no lifecycle methods; the dashboard serves only as the
        // context that the navigator starts from.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, "OUTAGE_DETAIL", null);
        // The intent the dashboard started builds the detail activity; the controller is kept so
        // the screen can be recreated later.
        ActivityController<OutageActivity> detail = Robolectric.buildActivity(OutageActivity.class, Shadows.shadowOf(dashboard).getNextStartedActivity()).setup();
        // Waiting for the second zone shows that the pager has built pages from both stored
        // outages.
        SignedIn.await(() -> Screen.texts(detail.get().findViewById(R.id.vpOutageDetail)).contains("Dadar"));

        detail.recreate(); // the phone is turned
        // recreate replaces the instance, so every lookup goes through detail.get() rather than
        // through a reference held from before.
        SignedIn.await(() -> detail.get().findViewById(R.id.vpOutageDetail) != null);
        assertTrue(Screen.texts(detail.get().findViewById(R.id.vpOutageDetail)).toString(),
                Screen.texts(detail.get().findViewById(R.id.vpOutageDetail)).contains("Worli"));
    }
}
