package com.pelnelio.scm.galnotec.registration.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.tatapower.R;

import com.pelnelio.scm.galnotec.EvScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screen;
import support.SignedIn;

/** EV registration (EV_REGISTER_ACCOUNT), as the EV login opens it for a number the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class EMRegistrationActivityTest {
    @Before
    public void evChosen() throws Exception {
        BackendServer.start();
        SignedIn.utilityScreenToLogin(R.id.cvEV); // a new user chose EV charging on the utility screen
        // A fixed ANDROID_ID, set before any screen opens, so every test reads the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
    }

    @Test
    public void anUnknownNumbersSignUpCountsDownItsCode() throws Exception {
        Bundle bundle = new Bundle(); // as the login hands on the number it didn't know
        bundle.putString("GET_USERNAME", "9123456780");
        Activity activity = EvScreens.open("EV_REGISTER_ACCOUNT", bundle);
        // A one-element array so the lambda can keep the last text it tested; a plain local can't
        // be assigned inside it.
        String[] timer = new String[1];
        // The countdown shows minutes and seconds from 01:00 to 02:59, so any tick of it matches,
        // spaces around it allowed.
        SignedIn.await(() -> Screen.texts(activity).stream().anyMatch(t -> (timer[0] = t).matches("\\s*0[12]:\\d\\d\\s*")));
        // anyMatch stops at the first match, so timer[0] holds the matching text and is the
        // failure message.
        assertTrue(timer[0], timer[0].trim().matches("0[12]:\\d\\d"));
    }

    @Test
    public void theCodeSentToAnUnknownNumberRegistersIt() throws Exception {
        Activity form = EvScreens.open("EV_REGISTER_THROUGH_HYPERLINK", null);
        SignedIn.type(form.findViewById(R.id.eltPhoneNumber), "9123456791");
        form.findViewById(R.id.btnRegister).performClick();
        // The code is only read once it has been sent, or no message would be found.
        SignedIn.await(() -> form.findViewById(R.id.passCodeView) != null); // the form, once the code is sent
        String sms = LoginEndpoints.lastMessageTo(BackendServer.start(), "9123456791");
        SignedIn.type(form.findViewById(R.id.eltName), "Ravi Kumar");
        SignedIn.type(form.findViewById(R.id.eltEmail), "ravi@example.com");
        SignedIn.type(form.findViewById(R.id.eltPincode), "831001");
        // Waiting for the state means the PIN lookup has answered before Proceed is pressed.
        SignedIn.await(() -> Screen.texts(form).stream().anyMatch(t -> t.contains("Jharkhand"))); // the PIN code's city and state
        ((PassCodeView) form.findViewById(R.id.passCodeView)).setText(sms.replaceAll("\\D", ""));
        form.findViewById(R.id.btnProceed).performClick();
        SignedIn.await(() -> Screen.texts(form).contains("Registration successful"));
    }
}
