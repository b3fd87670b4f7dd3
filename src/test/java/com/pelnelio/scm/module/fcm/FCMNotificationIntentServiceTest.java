/*
 * Each RemoteMessage is built from a Bundle and passed straight to onMessageReceived of a service
 * that Robolectric.setupService creates. The notifications it posts are then read back from the
 * shadow NotificationManager. The intent wrapped in each notification's content PendingIntent is
 * read without firing it. With no user signed in, a tap goes to LoginActivity. The pushed module
 * name comes in mixed case but is expected in upper case in the PUSH_NOTIFICATION extra.
 */
package com.pelnelio.scm.module.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pelnelio.scm.module.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push message becomes a notification; for a signed-out user, tapping it opens the login screen on the pushed module. */
@RunWith(RobolectricTestRunner.class)
public class FCMNotificationIntentServiceTest {
    @Test
    public void outagePushForASignedOutUserOpensLogin() {
        Bundle data = new Bundle();
        data.putString("message", "Power cut in Naupada until 14:00");
        data.putString("module", "Outage");
        data.putString("userID", "42");
        // The data keys are message for the text, module for the target, and userID.
        Robolectric.setupService(FCMNotificationIntentService.class).onMessageReceived(new RemoteMessage(data));

        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Power cut in Naupada until 14:00", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the intent the PendingIntent wraps, so the tap target can be
        // checked without sending it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
        // "Outage" is pushed and "OUTAGE" is expected, so the module name is upper-cased on its
        // way into the extra.
        assertEquals("OUTAGE", tap.getStringExtra("PUSH_NOTIFICATION"));
    }

    @Test
    public void eachPushOpensItsOwnModule() {
        // Each message goes through a fresh service instance, so nothing from the first call is
        // kept in the service for the second.
        for (String module : new String[] {"Outage", "BILLING"}) {
            Bundle data = new Bundle();
            data.putString("message", module + " news");
            data.putString("module", module);
            Robolectric.setupService(FCMNotificationIntentService.class).onMessageReceived(new RemoteMessage(data));
        }
        Context context = RuntimeEnvironment.getApplication();
        for (Notification shown : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // The text's prefix tells which push a notification came from, so the check doesn't
            // depend on the order of notifications: "BILLING news" must carry BILLING and "Outage
            // news" must carry OUTAGE.
            assertEquals(text.startsWith("BILLING") ? "BILLING" : "OUTAGE", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("PUSH_NOTIFICATION"));
        }
    }
}
