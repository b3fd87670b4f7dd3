package app.billing5;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Auto pay (ENROLL_AUTO_PAY): the user enrols with a saved payment method; the auto pay screen then shows the enrolment. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayEnrollFragmentTest {
    @Test
    public void theUserEnrolsWithASavedMethod() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        // The saved account number is what the auto pay screen is later searched for.
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        Activity enrol = Modules.open("ENROLL_AUTO_PAY", null);
        // Next stays disabled until the saved methods have loaded, so an earlier click would do
        // nothing.
        SignedIn.await(() -> enrol.findViewById(R.id.btnNext).isEnabled());
        enrol.findViewById(R.id.btnNext).performClick();
        String enrolButton = enrol.getString(R.string.ML_Enroll);
        Modules.await(enrol, enrolButton);
        Screen.click(enrol, enrolButton);
        Modules.await(enrol, enrol.getString(R.string.ml_auto_pay_enrolled_message));
        // A fresh auto pay module shows what the server kept, not the enrol screen's own state.
        Activity autoPay = Modules.open("BILLING_AUTO_PAY", null);
        SignedIn.await(() -> Screen.texts(autoPay).toString().contains("000123456789"));
    }
}
