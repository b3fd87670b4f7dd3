package com.pelnelio.scm.galnotec.welteren.view;

import static org.junit.Assert.assertTrue;
import com.pelnelio.scm.application.utils.SharedUser;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import app.config2.PreferenceStore;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Charge now: the amount screen and the charging status screen. */
@RunWith(RobolectricTestRunner.class)
public class WelteRenActivityTest {
    @Before
    public void signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginEndpoints.registerUser(BackendServer.start(), "asha.rao", "9876543210", "246810", "Asha Rao");
        // what the login leaves behind, and the device's id
        PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", "{\"UserName\":\"asha.rao\"}");
        SharedUser.loginData = null; // a new process reads it again
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void chargeNowShowsTheWalletBalance() throws Exception {
        Activity activity = EvScreens.open("CHARGE_NOW", null);
        List<String> texts = EvScreens.await(activity, "EZ Charge Account 0.00");
        assertTrue(texts.toString(), texts.contains("EZ Charge Account 0.00"));
    }

    @Test
    public void chargingWaitsForTheCalculation() throws Exception {
        Activity activity = EvScreens.open("CHARGE_NOW", null);
        EvScreens.await(activity, "EZ Charge Account 0.00");
        EvScreens.click(activity, "Charge Now");
        List<String> texts = EvScreens.await(activity, "Please Click Calculate");
        assertTrue(texts.toString(), texts.contains("Please Click Calculate"));
    }
}
