package com.pelnelio.scm.module.guest_user.view;

import android.app.Activity;
import android.content.Intent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
        // The dashboard is created without setup. It serves only as the context openModule starts
        // the guest screen from.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, "GUEST_USER", null);
        // The guest screen is built from the intent openModule recorded.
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
        // The accounts list stays null until the invite form has loaded them.
        SignedIn.await(() -> invite.accounts != null);
        // The first account offered is the signed-in user's.
        assertEquals(SignedIn.account, invite.accounts.get(0).utilityAccountNumber);
        // "Failure" would show if the form's loading had failed.
        assertFalse(Screen.texts(guests).contains("Failure"));
    }

    /**
     * The invite form filled in (the account and a role from their choosers) and submitted: the
     * server's answer shows, and back on the list the guest is there, waiting.
     */
    @Test
    public void invitedGuestShowsInTheList() throws Exception {
        FragmentActivity guests = guestList();
        invite(guests, R.id.btnEnroll, "Meera Iyer", "meera@example.com");
        SignedIn.await(() -> Screen.texts(guests).contains("Meera Iyer"));
        // "View Only" is the role taken as the first option of the role chooser.
        assertTrue(Screen.texts(guests).toString(), Screen.texts(guests).contains("View Only"));
    }

    /** A second guest invited from the list: once the list has loaded again, both guests show (the second below the first). */
    @Test
    public void twoInvitedGuestsBothShow() throws Exception {
        FragmentActivity guests = guestList();
        invite(guests, R.id.btnEnroll, "Meera Iyer", "meera@example.com");
        SignedIn.await(() -> Screen.texts(guests).contains("Meera Iyer"));
        // Once a guest exists, the list's own invite button is used. The first invite went through
        // btnEnroll.
        invite(guests, R.id.btnInviteUser, "Kiran Das", "kiran@example.com");
        // The list view and its adapter may not exist yet while the list reloads, so both are
        // checked before the count.
        SignedIn.await(() -> guests.findViewById(R.id.rcvGuestUser) != null
                && ((RecyclerView) guests.findViewById(R.id.rcvGuestUser)).getAdapter() != null
                && ((RecyclerView) guests.findViewById(R.id.rcvGuestUser)).getAdapter().getItemCount() == 2);
        // No loading text may remain once both guests are listed.
        assertFalse(Screen.texts(guests).contains("Loading"));
        assertTrue(Screen.texts(guests).contains("Meera Iyer"));
        ((RecyclerView) guests.findViewById(R.id.rcvGuestUser)).scrollToPosition(1);
        SignedIn.await(() -> Screen.texts(guests).contains("Kiran Das"));
    }

    /** The guest list as the account menu's guest users module opens it. */
    private static FragmentActivity guestList() throws Exception {
        SignedIn.user();
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, "GUEST_USER", null);
        FragmentActivity guests = Robolectric.buildActivity(GuestUserActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return guests;
    }

    /** The invite button's form filled in for the guest and submitted; the success screen's Done. */
    private static void invite(FragmentActivity guests, int button, String name, String email) throws Exception {
        guests.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        InviteUserFragment invite = (InviteUserFragment) guests.getSupportFragmentManager().findFragmentByTag("InviteUserFragment");
        // Both the accounts and the role options must be loaded before either chooser opens.
        SignedIn.await(() -> invite.accounts != null && !invite.roleOptions.isEmpty());
        choose(guests, invite.accountPicker.editText);
        choose(guests, invite.rolePicker.editText);
        SignedIn.type(invite.requireView().findViewById(R.id.eltName), name);
        SignedIn.type(invite.requireView().findViewById(R.id.eltEmail), email);
        // Every invited guest gets the same phone number.
        SignedIn.type(invite.requireView().findViewById(R.id.eltPhone), "9000000002");
        invite.requireView().findViewById(R.id.btnNext).performClick();
        SignedIn.await(() -> Screen.texts(guests).contains("An invitation has been sent to " + email));
        // The success screen is the form's first child fragment. Its Done returns to the list.
        invite.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btnDone).performClick();
    }

    /** Opens the field's chooser and picks its first option, then Done. */
    private static void choose(FragmentActivity activity, View field) throws Exception {
        field.performClick();
        // This chooser is added to the activity's fragment manager, not to the form's.
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ItemSelectionDialogFragment") != null);
        View chooser = activity.getSupportFragmentManager().findFragmentByTag("ItemSelectionDialogFragment").requireView();
        RecyclerView options = chooser.findViewById(R.id.rvOptionItem);
        // getChildCount counts only bound rows. The first option is clicked once at least one is
        // laid out.
        SignedIn.await(() -> options.getChildCount() > 0);
        options.getChildAt(0).performClick();
        chooser.findViewById(R.id.btnDone).performClick();
        // Waiting for the chooser to close keeps the next call from finding this one by the same
        // tag.
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ItemSelectionDialogFragment") == null);
    }
}
