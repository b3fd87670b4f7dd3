package com.pelnelio.scm.module.splash.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilityTypeActivityTest {
    /** Power, then North Region Power in the sheet: the login screen opens for that utility (its name from the master data). */
    @Test
    public void chosenUtilityReachesTheLoginScreen() throws Exception {
        // loginScreen makes the Power and region choices. The test only checks the name on the
        // screen it returns.
        Activity login = SignedIn.loginScreen();
        assertTrue(Screen.texts(login).contains("North Region Power"));
    }
}
