package com.pelnelio.scm.module.my_profile.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import app.util2.ModuleNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Screen;
import support.SignedIn;

/** "My profile": the signed-in user's name and masked mobile number as the backend keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    @Test
    public void listsTheUsersNameAndMobile() throws Exception {
        SignedIn.user();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "MY_PROFILE", new Bundle());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SignedIn.await(() -> Screen.texts(activity).contains("Asha Rao"));
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.contains("XXXXXX" + SignedIn.MOBILE.substring(6)));
    }
}
