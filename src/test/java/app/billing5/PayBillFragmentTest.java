package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import support.Modules;
import support.Screen;
import support.SignedIn;

/**
 * Pay bill, opened from the current bill's pay button: step one names the account, offers what is due and the
 * user's default payment method, and its chooser picks another.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillFragmentTest {
    /** The current bill (1,250.00 due Jan 10, 2099, a default bank account and another saved) with pay bill's step one open on it. */
    private static Activity stepOne() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 9101, "Billing.PayBill", true);
        Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000999998888", null, null, false);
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
     * Step one stays the step shown: the billing settings that follow the methods fill the amount to pay
     * with what is due, and its row opens the amount sheet; Next opens the payment page.
     */
    @Test
    public void theAmountIsWhatIsDueAndNextOpensThePaymentPage() throws Exception {
        Activity billing = stepOne();
        Modules.await(billing, "\u20b91,250.00 (Billing Current Out Standing)");
        billing.findViewById(R.id.layPaymentAmount).performClick();
        Modules.await(billing, "Pay Amt");
        Fragment payBill = ((FragmentActivity) billing).getSupportFragmentManager().findFragmentByTag("PayBillFragment");
        assertNull(payBill.getChildFragmentManager().findFragmentByTag("ReviewDetailsFragment"));
        billing.findViewById(R.id.btnNext).performClick();
        assertEquals(SCMBrowserActivity.class.getName(), shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The payment method row opens the chooser (PaymentMethodActivity, ChoosePaymentMethodFragment)
     * with its link to a new method and the saved bank accounts listed; the one tapped is step one's method.
     */
    @Test
    public void theMethodRowOpensTheChooser() throws Exception {
        Activity billing = stepOne();
        billing.findViewById(R.id.layPaymentMethod).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(billing).getNextStartedActivityForResult();
        Activity chooser = Modules.start(choose.intent);
        shadowOf(chooser).setCallingActivity(billing.getComponentName());
        Modules.await(chooser, chooser.getString(R.string.ml_choose_new_payment_method));
        SignedIn.await(() -> Screen.texts(chooser.findViewById(R.id.rcvPaymentMethod)).contains(" ********8888"));
        Screen.click(chooser, " ********8888");
        assertTrue(chooser.isFinishing());
        shadowOf(billing).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Modules.await(billing, "-000999998888");
    }
}
