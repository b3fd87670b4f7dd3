package app.billing5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Pay bill, opened from the current bill's pay button: step one names the account and offers the user's default payment method. */
@RunWith(RobolectricTestRunner.class)
public class PayBillFragmentTest {
    /** The current bill (1,250.00 due Jan 10, 2099, a default bank account saved) with pay bill's step one open on it. */
    private static Activity stepOne() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 9101, "Billing.PayBill", true);
        Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        Activity billing = Modules.open("BILLING", null);
        Modules.await(billing, "Total Amount Due (Jan 10, 2099)");
        billing.findViewById(R.id.btnPayBill).performClick();
        Modules.await(billing, "-000123456789(Default)");
        return billing;
    }

    @Test
    public void stepOneOffersTheDefaultMethod() throws Exception {
        assertTrue(Screen.texts(stepOne()).contains(SignedIn.account));
    }

    /**
     * The payment method row opens the chooser (PaymentMethodActivity, ChoosePaymentMethodFragment)
     * with its link to a new method and the saved bank account listed.
     */
    @Test
    public void theMethodRowOpensTheChooser() throws Exception {
        Activity billing = stepOne();
        billing.findViewById(R.id.layPaymentMethod).performClick();
        Activity chooser = Modules.start(shadowOf(billing).getNextStartedActivityForResult().intent);
        Modules.await(chooser, chooser.getString(R.string.ml_choose_new_payment_method));
        SignedIn.await(() -> Screen.texts(chooser.findViewById(R.id.rcvPaymentMethod)).stream().anyMatch(t -> t.contains("6789")));
    }
}
