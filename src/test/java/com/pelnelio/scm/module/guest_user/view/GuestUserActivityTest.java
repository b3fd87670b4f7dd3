package com.pelnelio.scm.module.guest_user.view;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.guestuser.InviteUserFragment;
import app.util2.ModuleNavigator;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** Invite opens the invite form, which offers the user's account. */
    @Test
    public void inviteOpensTheInviteForm() throws Exception {
        SignedIn.user();
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, "GUEST_USER", null);
        Activity guests = Robolectric.buildActivity(GuestUserActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        guests.findViewById(R.id.btnEnroll).performClick();
        ShadowLooper.idleMainLooper();
        InviteUserFragment invite = (InviteUserFragment) ((FragmentActivity) guests).getSupportFragmentManager()
                .findFragmentByTag("InviteUserFragment");
        SignedIn.await(() -> invite.accounts != null);
        assertEquals(SignedIn.account, invite.accounts.get(0).utilityAccountNumber);
        assertFalse(Screen.texts(guests).contains("Failure"));
    }
}
