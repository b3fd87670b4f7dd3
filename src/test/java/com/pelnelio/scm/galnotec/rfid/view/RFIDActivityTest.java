package com.pelnelio.scm.galnotec.rfid.view;

import static org.junit.Assert.assertEquals;
import com.pelnelio.scm.application.utils.SharedUser;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.View;

import app.config2.PreferenceStore;
import backend.BackendServer;
import backend.EvAccountEndpoints;
import backend.LoginEndpoints;

import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The RFID (EZ Card) screen, opened from the menu's EV_RFID entry. */
@RunWith(RobolectricTestRunner.class)
public class RFIDActivityTest {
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
    public void listsTheUsersCard() throws Exception {
        EvAccountEndpoints.issueRfidCard(server, "asha.rao", "RF0001", "TATAEZWALLET", "", "PUBLIC", 10);
        Activity activity = EvScreens.open("EV_RFID", null);
        List<String> texts = EvScreens.await(activity, "RF0001");
        assertTrue(texts.toString(), texts.contains("RF0001"));
    }

    @Test
    public void disablingTheCardBlocksItAndOffersToEnableIt() throws Exception {
        EvAccountEndpoints.issueRfidCard(server, "asha.rao", "RF0001", "TATAEZWALLET", "", "PUBLIC", 10);
        Activity activity = EvScreens.open("EV_RFID", null);
        EvScreens.await(activity, "RF0001");
        activity.findViewById(R.id.btnDisableCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemove).performClick();
        View enable = activity.findViewById(R.id.btnEnableCard);
        for (int i = 0; i < 150 && enable.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, enable.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnDisableCard).getVisibility());
    }
}
