package com.pelnelio.scm.module.accountinfo.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screen;
import support.SignedIn;

/** The account information screen (ACCOUNT_INFO): the signed-in user's account as the backend lists it. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileInfoActivityTest {
    @Test
    public void showsTheUsersAccount() throws Exception {
        SignedIn.user();
        // Opened by intent with the module id the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProfileInfoActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "ACCOUNT_INFO");
        MyProfileInfoActivity activity = Robolectric.buildActivity(MyProfileInfoActivity.class, intent).setup().get();
        // The account number shows with a leading #; waiting for it means the account has loaded
        // before the name is checked.
        SignedIn.await(() -> Screen.texts(activity).contains("#" + SignedIn.account));
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Asha Rao"));
    }
}
