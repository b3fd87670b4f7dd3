package com.pelnelio.scm.module.guest_user.view;

import android.app.Activity;
import android.content.Intent;

import app.util2.ModuleNavigator;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuestUserActivityTest {
    /** The account menu's guest users module opens the guest list with its invite action. */
    @Test
    public void guestUsersScreenRuns() throws Exception {
        SignedIn.user();
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, "GUEST_USER", null);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        Activity guests = Robolectric.buildActivity(GuestUserActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(guests).contains("Invite Guest User"));
    }
}
