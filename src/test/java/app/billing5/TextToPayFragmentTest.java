package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/**
 * Text to pay (BILLING_TEXT_TO_PAY): enrolling opens the enrolment (ENROLL_TEXT_TO_PAY) and shows
 * the enrolled details, which the screen fills itself (nothing in the app asks the server for them).
 */
@RunWith(RobolectricTestRunner.class)
public class TextToPayFragmentTest {
    @Test
    public void enrollingOpensTheEnrolment() throws Exception {
        SignedIn.user();
        Activity textToPay = Modules.open("BILLING_TEXT_TO_PAY", null);
        textToPay.findViewById(R.id.btnEnroll).performClick();
        // The enrolment is another module, named by the started intent's KEY_MODULE_ID.
        assertEquals("ENROLL_TEXT_TO_PAY", shadowOf(textToPay).getNextStartedActivity().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        // After enrolling, the enrolled details show on this screen. The phone number label is one
        // of them.
        Modules.await(textToPay, "Mobile Phone Number");
    }
}
