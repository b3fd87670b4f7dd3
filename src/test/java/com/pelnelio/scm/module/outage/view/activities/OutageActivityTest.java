package com.pelnelio.scm.module.outage.view.activities;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelnelio.tatapower.R;

import backend.BackendServer;
import backend.OutageEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The outage screen a guest opens: the current outages, by county in the list view. */
@RunWith(RobolectricTestRunner.class)
public class OutageActivityTest {
    /**
     * Started per test in setUp; each test adds the outages it needs to this server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        support.Device.prepare();
        // Play services' own manifest declares its version; this build merges no library manifest.
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // The package info may carry no meta-data bundle, and putInt on a null bundle would throw.
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
    }

    @Test
    public void listViewShowsTheCurrentOutagesByCounty() throws Exception {
        // Added before the activity is built, so its first load already includes this outage.
        OutageEndpoints.addOutage(server, false, "Thane", "400601", "Naupada", 120, 19.2, 72.97);
        OutageActivity activity = Robolectric.buildActivity(OutageActivity.class).setup().get();
        // The condition is never true, so this only runs the main looper for the full 1.5 s, about
        // 30 rounds of 50 ms, letting startup settle before the view toggle.
        waitFor(() -> false, 1500);
        activity.findViewById(R.id.iconViewType).performClick();
        // A group count above zero means the outage answer has reached the list's adapter.
        waitFor(() -> {
            ExpandableListView shown = activity.findViewById(R.id.expListView);
            return shown != null && shown.getExpandableListAdapter() != null && shown.getExpandableListAdapter().getGroupCount() > 0;
        }, 5000);
        ExpandableListView list = activity.findViewById(R.id.expListView);

        List<String> row = new ArrayList<>();
        // A null convertView makes the adapter build a fresh row, so its texts are read from views
        // it just filled.
        texts(list.getExpandableListAdapter().getGroupView(0, false, null, list), row);
        assertTrue(row.toString(), row.contains("Thane") && row.contains("120"));
    }

    /**
     * Polls until done or the time runs out; it never fails on timeout, so the caller's assertion
     * reports it. The last idle runs work posted during the final sleep.
     */
    private static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects every TextView text depth first, including subclasses such as buttons.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
