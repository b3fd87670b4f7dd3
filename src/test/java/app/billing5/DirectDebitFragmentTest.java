package app.billing5;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Auto pay (BILLING_AUTO_PAY): the header's menu un-enrols the account; the screen opened again shows no enrolment. */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitFragmentTest {
    @Test
    public void theUserUnEnrols() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        String userId = SharedUser.getLoginData().userId;
        // The id returned for the saved mode is what the enrolment below refers to.
        String mode = PaymentEndpoints.addPaymentMode(server, userId, "000123456789", null, null, true);
        // Enrolling on the server directly starts the test from an enrolled account.
        BillingEndpoints.enrolAutoPay(server, SignedIn.account, userId, mode, "2", "");
        Activity autoPay = Modules.open("BILLING_AUTO_PAY", null);
        SignedIn.await(() -> Screen.texts(autoPay).toString().contains("000123456789"));
        // Un-enrol is in the popup menu under the three dots.
        autoPay.findViewById(R.id.threeDots).performClick();
        Screen.clickInPopup(autoPay.getString(R.string.ML_Msg_UnEnroll));
        // The un-enrol asks for a yes before it is sent.
        Screen.click(autoPay, autoPay.getString(R.string.ML_EFFICIENCY_Yes));
        Modules.await(autoPay, autoPay.getString(R.string.ML_Billing_Recurring_Msg_Update));
        // A fresh screen shows what the server kept, not the old screen's state.
        Activity again = Modules.open("BILLING_AUTO_PAY", null);
        // The details list is hidden when there is no enrolment. Waiting for GONE means the load
        // has finished before the text check.
        SignedIn.await(() -> again.findViewById(R.id.rcvDirectDebitDetails).getVisibility() == View.GONE);
        assertFalse(Screen.texts(again).toString().contains("000123456789"));
    }
}
