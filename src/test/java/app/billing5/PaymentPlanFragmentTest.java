package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/**
 * The payment plan (BILLING_PAYMENT_PLAN): an account not on a plan is offered one, and Apply Now
 * opens the enrolment (ENROLL_PAYMENT_PLAN). Nothing in the app sends the plan's own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPlanFragmentTest {
    @Test
    public void applyNowOpensTheEnrolment() throws Exception {
        // No plan is registered for the user, so the screen shows the not-enrolled offer.
        SignedIn.user();
        Activity plan = Modules.open("BILLING_PAYMENT_PLAN", null);
        Modules.await(plan, plan.getString(R.string.payment_plan_not_enrolled_description));
        Screen.click(plan, "Apply Now");
        // The enrolment is another module, named by the started intent's KEY_MODULE_ID.
        assertEquals("ENROLL_PAYMENT_PLAN", shadowOf(plan).getNextStartedActivity().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }
}
