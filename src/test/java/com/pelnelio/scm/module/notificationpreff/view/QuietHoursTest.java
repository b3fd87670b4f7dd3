package com.pelnelio.scm.module.notificationpreff.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util2.CommonHelper;
import support.SignedIn;

/** Notification preferences of a signed-in user: quiet hours turned on are saved and shown on the preference list. */
@RunWith(RobolectricTestRunner.class)
public class QuietHoursTest {
    @Test
    public void quietHoursTurnedOnAreSavedAndShown() throws Exception {
        SignedIn.user();
        NotificationfPreffActivity activity = Robolectric.buildActivity(NotificationfPreffActivity.class).setup().get();
        // Loading runs in real time, so the main looper is pumped until the saved state shows.
        pump(2000);
        assertEquals(CommonHelper.Companion.getString2(R.string.ML_NotActive),
                ((TextView) activity.findViewById(R.id.tvQuietHours)).getText().toString());

        activity.findViewById(R.id.clQuietHours).performClick();
        pump(1000);
        activity.findViewById(R.id.swEnableQuietHour).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        pump(3000);
        // Quiet hours turned on without changing the times save the window shown here.
        assertEquals("10:00 PM - 8:00 AM",
                ((TextView) activity.findViewById(R.id.tvQuietHours)).getText().toString());
    }

    /**
     * Idles the main looper every 50 ms until the given time has passed, so results posted to the
     * main thread are delivered. A zero or negative duration idles nothing.
     */
    private static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
