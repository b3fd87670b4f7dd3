package app.billing5;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** Pay bill, opened from the current bill's pay button: step one names the account and offers the user's default payment method. */
@RunWith(RobolectricTestRunner.class)
public class PayBillFragmentTest {
    @Test
    public void stepOneOffersTheDefaultMethod() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 9101, "Billing.PayBill", true);
        Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        Activity billing = Modules.open("BILLING", null);
        Modules.await(billing, "Total Amount Due (Jan 10, 2099)");
        billing.findViewById(R.id.btnPayBill).performClick();
        List<String> texts = Modules.await(billing, "-000123456789(Default)");
        assertTrue(texts.toString(), texts.contains(SignedIn.account));
    }
}
