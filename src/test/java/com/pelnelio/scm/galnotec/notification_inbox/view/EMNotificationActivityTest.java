package com.pelnelio.scm.galnotec.notification_inbox.view;

import static com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivityTest.signInEvUser;
import static com.pelnelio.scm.galnotec.EvScreens.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.profile.ProfileUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The EV notification inbox (module opened by ModuleNavigator). */
@RunWith(RobolectricTestRunner.class)
public class EMNotificationActivityTest {
    @Test
    public void anEmptyInboxSaysSo() throws Exception {
        signInEvUser();
        Context context = RuntimeEnvironment.getApplication();
        // This user's inbox is empty on the backend, so the screen's empty message is awaited.
        List<String> texts = await(Robolectric.buildActivity(EMNotificationActivity.class, ProfileUtils.createExtraIntent(
                context, EMNotificationActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "EV_NOTIFICATION_INBOX")).setup().get(), "No data found");
        assertTrue(texts.toString(), texts.contains("No data found"));
    }
}
