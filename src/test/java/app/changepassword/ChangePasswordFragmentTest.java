package app.changepassword;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.profile3.AccountActionListener;
import app.profile3.MyProfileFragment;
import app.util2.ModuleNavigator;
import profile.FieldConfig;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.my_profile.view.MyProfileActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    /**
     * My profile's password row (the row listener's input type 7; this version's profile lists
     * no such row) opens the signed-in change: the current password and the new one twice,
     * Update; the profile closes and the new password signs in.
     */
    @Test
    public void changedPasswordSignsIn() throws Exception {
        SignedIn.user();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The navigator only records the start on the host; the profile screen is then built from
        // that recorded intent.
        ModuleNavigator.INSTANCE.openModule(host, "MY_PROFILE", new Bundle());
        FragmentActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The profile loads its data in the background, so wait for the user's name before looking
        // for the fragment.
        SignedIn.await(() -> Screen.texts(profile).contains("Asha Rao"));
        MyProfileFragment fragment = (MyProfileFragment) profile.getSupportFragmentManager().findFragmentByTag("MyProfileFragment");
        // The row is built here rather than tapped, since the profile lists no password row; only
        // its input type 7 matters to the listener.
        new AccountActionListener(fragment).onItemClick(new FieldConfig(7, "Password", "", true, null, null, 0, 480));
        SignedIn.await(() -> Screen.texts(profile).contains("Change Password"));
        Dialog change = ShadowDialog.getLatestDialog();
        // The current password is the one SignedIn.user signed in with; the new one goes in twice
        // so the confirmation matches.
        String[] typed = {SignedIn.CODE, "802468", "802468"};
        int[] fields = {R.id.eltCurrentPassword, R.id.eltNewPassword, R.id.eltConfirmPassword};
        for (int i = 0; i < fields.length; i++) {
            // Each field is a compound view; its TextInputLayout (scm_til) holds the EditText that
            // takes the keys.
            EditText field = ((TextInputLayout) change.findViewById(fields[i]).findViewById(R.id.scm_til)).getEditText();
            for (char c : typed[i].toCharArray()) {
                field.append(String.valueOf(c)); // key by key: the password fields clear a paste
            }
        }
        change.findViewById(R.id.btnNext).performClick();
        // The profile closing is the sign that the update went through; the login must not start
        // before it.
        SignedIn.await(profile::isFinishing);
        // A fresh login through the utility screen, where only the new password should reach the
        // dashboard.
        Activity login = SignedIn.utilityScreenToLogin(R.id.rbTPNODL);
        assertEquals(DashboardActivity.class.getName(), SignedIn.signIn(login, "802468").getComponent().getClassName());
    }
}
