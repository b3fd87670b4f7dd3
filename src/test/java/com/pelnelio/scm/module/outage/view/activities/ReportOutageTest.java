package com.pelnelio.scm.module.outage.view.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

/** Report outage (OUTAGE_REPORT) of a signed-in user: the account's address, a name and a phone give the confirmation, a missing name is asked for. */
@RunWith(RobolectricTestRunner.class)
public class ReportOutageTest {
    @Test
    public void nameAndPhoneForTheAccountsAddressGiveTheConfirmation() throws Exception {
        // Signed in before the activity is built, so the form takes the account's address.
        SignedIn.user();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutageActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "OUTAGE_REPORT");
        OutageActivity activity = Robolectric.buildActivity(OutageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Next with no name shows the prompt and gives no confirmation.
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(activity).contains("Please enter you name."));
        assertFalse(Screen.texts(activity).contains("Confirmation#: 0000888"));

        // Only name and phone are typed; the address still comes from the account.
        SignedIn.type(activity.findViewById(R.id.eltYourName), "Asha Rao");
        SignedIn.type(activity.findViewById(R.id.eltPhone), SignedIn.MOBILE);
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(activity).contains("Confirmation#: 0000888"));
    }
}
