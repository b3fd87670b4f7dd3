package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.billing.view.BillingPaymentSummaryActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** The payments tab of the bill history (BILLING_HISTORY): a payment opens its summary (BillingPaymentSummaryActivity), dated. */
@RunWith(RobolectricTestRunner.class)
public class BillingPaymentSummaryTest {
    @Test
    public void aPaymentOpensItsSummary() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 800.0);
        // The payment date 10/12 differs from the bill date 10/01, so the row tapped on the
        // payments tab is the payment.
        BillingEndpoints.addPayment(server, SignedIn.account, "TX-77", "2026-10-12", 800.0, "Card");
        Activity history = Modules.open("BILLING_HISTORY", null);
        Modules.await(history, "10/01/2026");
        history.findViewById(R.id.rbPayments).performClick();
        Modules.await(history, "10/12/2026");
        Screen.click(history, "10/12/2026");
        Intent summary = shadowOf(history).getNextStartedActivity();
        assertEquals(BillingPaymentSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity payment = Modules.start(summary);
        List<String> shown = Screen.texts(payment);
        // The summary writes the date out in full (2026-10-12 becomes "October 12, 2026") and the
        // amount with the rupee sign.
        assertTrue(shown.toString(), shown.containsAll(List.of("Success", "\u20b9800.00", "Mobile App", "Card", "October 12, 2026")));
    }
}
