package com.pelnelio.scm.module.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util2.ModuleNavigator;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Screen;
import support.SignedIn;

/** "My account": its entries, and the service addresses entry opening the account list. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    /**
     * Every test here needs a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        SignedIn.user();
    }

    @Test
    public void serviceAddressesOpensTheAccountList() throws Exception {
        // A bare host lets the navigator start "My account"; the intent it started is replayed to
        // build the screen as opened.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "MENU_MY_ACCOUNT", new Bundle());
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        SignedIn.await(() -> Screen.find(root, "MY service addresses") != null);

        Screen.click(activity, "MY service addresses");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.pelnelio.scm.module.switch_account.view.ServiceAccountActivity.class.getName(),
                next.getComponent().getClassName());
        // The account list must be opened as the SERVICE_ACCOUNTS module.
        assertEquals("SERVICE_ACCOUNTS", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }
}
