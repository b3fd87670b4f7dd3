package com.pelnelio.scm.galnotec.usage.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.EvScreens.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A charging session's summary, opened from the usage history with its booking id (UsageHistoryFragment). */
@RunWith(RobolectricTestRunner.class)
public class UsageHistoryDetailActivityTest {
    @Test
    public void anUnknownBookingShowsTheBackendsAnswerUnderTheSummaryTitle() throws Exception {
        signInEvUser();
        Context context = RuntimeEnvironment.getApplication();
        // The extras as UsageHistoryFragment sends them, with "{}" as the user profile.
        Intent intent = new Intent(context, UsageHistoryDetailActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "EV_USAGE_HISTORY_DETAIL")
                .putExtra("BOOKING_ID", "B-UNKNOWN").putExtra("EV_USER_PROFILE", "{}");
        // Waits until both the title and the server's answer for the unknown booking are shown.
        List<String> texts = await(Robolectric.buildActivity(UsageHistoryDetailActivity.class, intent).setup().get(),
                "Charge Summary", "No charging session B-UNKNOWN");
        assertTrue(texts.toString(), texts.contains("Charge Summary"));
        assertTrue(texts.toString(), texts.contains("No charging session B-UNKNOWN"));
    }
}
