package com.pelnelio.scm.galnotec.registration.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Device;
import support.Screen;
import support.SignedIn;

/** EV registration (EV_REGISTER_ACCOUNT), as the EV login opens it for a number the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class EMRegistrationActivityTest {
    @Before
    public void device() throws Exception {
        Device.prepare();
        EvScreens.signedIn();
    }

    @Test
    public void anUnknownNumbersSignUpCountsDownItsCode() throws Exception {
        Bundle bundle = new Bundle(); // as the login hands on the number it didn't know
        bundle.putString("GET_USERNAME", "9123456780");
        Activity activity = EvScreens.open("EV_REGISTER_ACCOUNT", bundle);
        String[] timer = new String[1];
        SignedIn.await(() -> Screen.texts(activity).stream().anyMatch(t -> (timer[0] = t).matches("\\s*0[12]:\\d\\d\\s*")));
        assertTrue(timer[0], timer[0].trim().matches("0[12]:\\d\\d"));
    }
}
