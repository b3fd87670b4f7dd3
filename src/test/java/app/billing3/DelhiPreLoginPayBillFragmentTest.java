package app.billing3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.SignedIn.await;
import static support.SignedIn.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.ModuleNavigator;
import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** Pay bill before sign-in for Capital Region Power (utility 5), opened as the guest screen opens it from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class DelhiPreLoginPayBillFragmentTest {
    /** Step two's Next opens the payment page in the in-app browser, the payment encrypted with the IV setting. */
    @Test
    public void nextOpensThePaymentPage() throws Exception {
        BackendServer server = BackendServer.start();
        // The login screen opens with rbTPDDL chosen, and the guest module is opened from it, as
        // the login screen opens it.
        Activity login = SignedIn.loginScreen(R.id.rbTPDDL);
        BillingEndpoints.addBill(server, "41000005", "2026-11-01", "2099-01-10", 1250.0);
        // The module starts its screen as a new activity from the login screen. That intent is
        // read and started by hand so there is something to drive.
        ModuleNavigator.INSTANCE.openModule(login, "PAY_BILL_PRELOGIN", null);
        FragmentActivity payBill = (FragmentActivity) Modules.start(shadowOf(login).getNextStartedActivity());
        Fragment steps = payBill.getSupportFragmentManager().findFragmentByTag("DelhiPreLoginPayBill");
        // Step one is a child fragment of the steps fragment, so it is found through the child
        // manager and not the activity's.
        View stepOne = steps.getChildFragmentManager().findFragmentByTag("DelhiPreLoginPayBillStepOne").requireView();
        type(stepOne.findViewById(R.id.icvAccountNumberPreLogin), "41000005");
        type(stepOne.findViewById(R.id.icvPhoneNumberPreLogin), "9876543210");
        stepOne.findViewById(R.id.btnNext).performClick();
        // Step two is added only after the server answers step one. Polling until it exists keeps
        // the lookup below from finding nothing.
        await(() -> steps.getChildFragmentManager().findFragmentByTag("PreLoginPaymentsStepTwo") != null);
        View stepTwo = steps.getChildFragmentManager().findFragmentByTag("PreLoginPaymentsStepTwo").requireView();
        type(stepTwo.findViewById(R.id.icvPreLoginPaymentsPrimaryPhone), "9876543210");
        type(stepTwo.findViewById(R.id.icvPreLoginPaymentsEmailAddress), "asha@example.com");
        stepTwo.findViewById(R.id.btnNext).performClick();
        // The browser starts after step two's own request, so it is awaited rather than read at
        // once.
        Intent page = SignedIn.awaitStarted(payBill);
        assertEquals(SCMBrowserActivity.class.getName(), page.getComponent().getClassName());
        Uri url = Uri.parse(page.getStringExtra("com.pelnelio.scm.KEY_LAUNCH_URL"));
        assertEquals("/portal/PaymentRequestHandlerMobile.aspx", url.getPath());
        // Only the presence of the encrypted payment data is checked here, not its contents.
        assertFalse(url.getQueryParameter("EncQuery").isEmpty());
    }
}
