package com.pelnelio.scm.module.my_profile.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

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
        assertTrue(texts.toString(), texts.contains("XXXXXX" + SignedIn.MOBILE.substring(6)));
    }

    /** Primary Email opens its editor, headed by the row's title, with its Done; a new address saved there shows once the profile reloads. */
    @Test
    public void primaryEmailOpensItsEditor() throws Exception {
        MyProfileActivity activity = myProfile();
        SignedIn.await(() -> Screen.texts(activity).contains("Primary Email"));
        Screen.click(activity, "Primary Email");
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<String> editor = Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(editor.toString(), editor.contains("Primary Email") && editor.contains("Done"));
        SignedIn.type(ShadowDialog.getLatestDialog().findViewById(R.id.eltTextField), "asha.new@example.com");
        Screen.click(activity, "Done");
        SignedIn.await(() -> Screen.texts(activity.getWindow().getDecorView()).contains("asha.new@example.com"));
    }

    /** My profile as the navigator opens it for a signed-in user. */
    private static MyProfileActivity myProfile() throws Exception {
        SignedIn.user();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "MY_PROFILE", new Bundle());
        return Robolectric.buildActivity(MyProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
