package app.billing3;

import android.app.Activity;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/**
 * Pay bill for a Capital Region Power user (utility 5): the current bill shows the amount the server's bill leaves due, and its
 * pay button opens this utility's step one, which names the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentStepOneFragmentTest {
    @Test
    public void stepOneNamesTheAccount() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 5, 9101, "Billing.PayBill", true);
        SignedIn.user(R.id.rbTPDDL);
        Activity billing = Modules.open("BILLING", null);
        SignedIn.await(() -> billing.findViewById(R.id.btnPayBill) != null);
        billing.findViewById(R.id.btnPayBill).performClick();
        Modules.await(billing, SignedIn.account);
    }

    @Test
    public void theCurrentBillShowsTheAmountDue() throws Exception {
        BackendServer server = BackendServer.start();
        SignedIn.user(R.id.rbTPDDL);
        BillingEndpoints.clearAccount(server, SignedIn.account);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        Activity billing = Modules.open("BILLING", null);
        Modules.await(billing, "₹1,250.00");
    }
}
