package com.pelnelio.scm.galnotec.bookslot.view;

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

/** The booking screens (MY_BOOKINGS). */
@RunWith(RobolectricTestRunner.class)
public class BookSlotActivityTest {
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
    public void withNoBookingsSaysSo() throws Exception {
        Activity activity = EvScreens.open("MY_BOOKINGS", null);
        List<String> texts = EvScreens.await(activity, "No Upcoming Bookings Info");
        assertTrue(texts.toString(), texts.contains("No Upcoming Bookings Info"));
    }
}
