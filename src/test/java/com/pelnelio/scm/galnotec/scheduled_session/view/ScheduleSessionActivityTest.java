package com.pelnelio.scm.galnotec.scheduled_session.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Scheduled home charging sessions (VIEW_SCHEDULED_SESSIONS). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSessionActivityTest {
    @Before
    public void signedIn() throws Exception {
        EvScreens.signedIn();
    }

    @Test
    public void withNoSessionsSaysSo() throws Exception {
        // No extras are handed on; with no sessions on the server for the signed-in user, the
        // screen shows its empty message.
        Activity activity = EvScreens.open("VIEW_SCHEDULED_SESSIONS", null);
        List<String> texts = EvScreens.await(activity, "No Scheduled Sessions");
        assertTrue(texts.toString(), texts.contains("No Scheduled Sessions"));
    }
}
