package com.pelnelio.scm.galnotec.usage.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.EvChargingEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.SignedIn;

/** The EV usage screen as the navigator opens it: each usage module shows its own page. */
@RunWith(RobolectricTestRunner.class)
public class EMUsageActivityTest {
    @Test
    public void eachUsageModuleOpensItsPage() throws Exception {
        EvScreens.signedIn();
        // Each module id paired with the tag its fragment is added under.
        String[][] pages = {{"EV_USAGE_OVERVIEW", "EMUsageOverviewFragment"}, {"EV_USAGE_HISTORY", "EMUsageHistoryFragment"},
                {"EV_USAGE_COMPARE", "EMUsageCompareFragment"}};
        for (String[] page : pages) {
            FragmentActivity usage = (FragmentActivity) EvScreens.open(page[0], null);
            EvScreens.texts(usage);
            // The module id is the failure message, naming the page that didn't open.
            assertNotNull(page[0], usage.getSupportFragmentManager().findFragmentByTag(page[1]));
        }
    }

    /**
     * A session the user charged for the last 30 minutes, 36 paid ahead at 18 a kWh (2 kWh), counts
     * in the month's overview and is a row of the history, which opens the session's summary.
     */
    @Test
    public void aChargedSessionIsInTheOverviewAndTheHistoryWhoseRowOpensItsSummary() throws Exception {
        BackendServer server = EvScreens.signedIn("usage.owner", "9123450001");
        EvChargingEndpoints.charged(server, "usage.owner", "EVSE1", "C1", 30, 36);
        EvScreens.profilesLoaded();
        // 36 paid at 18 a kWh is 2 kWh, shown with three decimals.
        List<String> texts = EvScreens.await(EvScreens.open("EV_USAGE_OVERVIEW", null), "2.000 kWh");
        assertTrue(texts.toString(), texts.contains("2.000 kWh"));
        Activity history = EvScreens.open("EV_USAGE_HISTORY", null);
        texts = EvScreens.await(history, "Bistupur Charging Hub");
        // The row shows the amount paid with two decimals: 36.00.
        assertTrue(texts.toString(), texts.containsAll(List.of("Bistupur Charging Hub", "2.000 kWh", "36.00")));
        EvScreens.click(history, "Bistupur Charging Hub");
        // Robolectric only records the intent the row click started; it is built here into the
        // summary activity.
        Activity summary = Robolectric.buildActivity(UsageHistoryDetailActivity.class, SignedIn.awaitStarted(history)).setup().get();
        List<String> shown = EvScreens.await(summary, "Paid Using");
        // The 30 minutes charged show as "30 Mins".
        assertTrue(shown.toString(), shown.containsAll(List.of("Charge Summary", "36.00", "2.000 kWh"))
                && shown.contains("30 Mins"));
    }
}
