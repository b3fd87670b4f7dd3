package com.pelnelio.scm.module.my_profile.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.Screen;
import support.SignedIn;

/** "My profile": the signed-in user's name and masked mobile number as the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @Test
    public void listsTheUsersNameAndMobile() throws Exception {
        MyProfileActivity activity = myProfile();
        SignedIn.await(() -> Screen.texts(activity).contains("Asha Rao"));
        List<String> texts = Screen.texts(activity);
        // Masking replaces the mobile's first six digits: 9123456789 shows as XXXXXX6789.
        assertTrue(texts.toString(), texts.contains("XXXXXX" + SignedIn.MOBILE.substring(6)));
    }

    /**
     * Primary Email opens its editor, headed by the row's title with a Back that shows on its bar, and its Done; a new
     * address saved there closes the editor and shows once the profile reloads.
     */
    @Test
    public void primaryEmailOpensItsEditor() throws Exception {
        MyProfileActivity activity = myProfile();
        // The rows load asynchronously, so the screen is polled until the Primary Email row shows.
        SignedIn.await(() -> Screen.texts(activity).contains("Primary Email"));
        Screen.click(activity, "Primary Email");
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> editor = Screen.texts(dialog.getWindow().getDecorView());
        assertTrue(editor.toString(), editor.contains("Primary Email") && editor.contains("Done"));
        // The Back text's color must differ from the bar's background so it shows on the bar.
        assertNotEquals(((ColorDrawable) dialog.findViewById(R.id.appBarLayout).getBackground()).getColor(),
                ((TextView) dialog.findViewById(R.id.tvLeftIcon)).getCurrentTextColor());
        SignedIn.type(dialog.findViewById(R.id.eltTextField), "asha.new@example.com");
        Screen.click(activity, "Done");
        SignedIn.await(() -> Screen.texts(activity.getWindow().getDecorView()).contains("asha.new@example.com"));
        assertFalse(dialog.isShowing());
    }

    /** Mobile Number opens its editor, which refuses an empty number; a new number saved there closes it and shows. */
    @Test
    public void mobileNumberIsChangedInItsEditor() throws Exception {
        MyProfileActivity activity = myProfile();
        SignedIn.await(() -> Screen.texts(activity).contains("Mobile Number"));
        Screen.click(activity, "Mobile Number");
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty value clears the field, so Update is tried with no number at all.
        SignedIn.type(dialog.findViewById(R.id.eltPhoneNumber), "");
        Screen.click(activity, "Account Button Update");
        // The refusal is checked right away, without waiting; the dialog stays open.
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains("Enter mobile number"));
        SignedIn.type(dialog.findViewById(R.id.eltPhoneNumber), "9123456789");
        Screen.click(activity, "Account Button Update");
        // The new number shows masked, with only its last four digits.
        SignedIn.await(() -> Screen.texts(activity.getWindow().getDecorView()).contains("XXXXXX6789"));
        assertFalse(dialog.isShowing());
    }

    /** My profile as the navigator opens it for a signed-in user. */
    private static MyProfileActivity myProfile() throws Exception {
        SignedIn.user();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "MY_PROFILE", new Bundle());
        return Robolectric.buildActivity(MyProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
