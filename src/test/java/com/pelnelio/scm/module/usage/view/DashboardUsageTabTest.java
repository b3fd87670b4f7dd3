package com.pelnelio.scm.module.usage.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.SignedIn;

/** The dashboard's usage tab, as the dashboard opens it: the overview of the signed-in account's meter. */
@RunWith(RobolectricTestRunner.class)
public class DashboardUsageTabTest {
    @Test
    public void usageTabShowsTheOverviewOfTheAccountsMeter() throws Exception {
        SignedIn.user();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        activity.onEvent("USAGE", null);
        SignedIn.await(() -> activity.findViewById(R.id.tvLocation) != null
                && ((TextView) activity.findViewById(R.id.tvLocation)).length() > 0);
        assertEquals("M-" + SignedIn.account, ((TextView) activity.findViewById(R.id.tvLocation)).getText().toString());
    }
}
