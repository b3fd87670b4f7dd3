package com.pelnelio.scm.galnotec.welteren.view;

import static org.junit.Assert.assertTrue;
import com.pelnelio.scm.application.utils.SharedUser;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import app.config2.PreferenceStore;
import backend.BackendServer;
import backend.EvChargingEndpoints;
import backend.LoginEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;

import support.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The summary of a charging session (EV_CHARGING_SUMMARY), opened with the session's booking id. */
@RunWith(RobolectricTestRunner.class)
public class EMChargingSummaryActivityTest {
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
        LoginEndpoints.registerUser(server, "asha.rao", "9876543210", "246810", "Asha Rao");
        // what the login leaves behind, and the device's id
        PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", "{\"UserName\":\"asha.rao\"}");
        SharedUser.loginData = null; // a new process reads it again
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void anUnknownSessionShowsTheServersAnswer() throws Exception {
        Activity activity = EvScreens.open("EV_CHARGING_SUMMARY",
                EMChargingSummaryActivity.Companion.createArguments("BK404", "{}"));
        List<String> texts = EvScreens.await(activity, "No charging session BK404");
        assertTrue(texts.toString(), texts.contains("No charging session BK404"));
    }

    @Test
    public void aSessionsSummaryNamesTheStationTheEnergyAndTheCost() throws Exception {
        String session = EvChargingEndpoints.charging(server, "asha.rao", "EVSE1", "C1", 20, 200);
        Activity activity = EvScreens.open("EV_CHARGING_SUMMARY", EMChargingSummaryActivity.Companion.createArguments(session, "{}"));
        String[] summary = new String[1];
        SignedIn.await(() -> EvScreens.texts(activity).stream().anyMatch(t -> (summary[0] = t).startsWith("Bistupur Charging Hub")));
        assertTrue(summary[0], summary[0].matches("Bistupur Charging Hub\\n2\\.\\d+ K wh \\| \\d+\\.\\d+"));
    }
}
