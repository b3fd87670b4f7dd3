package app.billing5;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.BillingEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** The signed-in user's current bill (module BILLING): its charges, what is still due and by when. */
@RunWith(RobolectricTestRunner.class)
public class CurrentBillFragmentTest {
    @Test
    public void showsTheLatestBillWithTheUnpaidOneBefore() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 800.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        Activity billing = Modules.open("BILLING", null);
        // The header's date is the latest bill's due date.
        List<String> texts = Modules.await(billing, "Total Amount Due (Jan 10, 2099)");
        // The latest bill shows as an addition on top of the unpaid 800.00 before it. The total is
        // 800.00 + 1,250.00 = 2,050.00.
        assertTrue(texts.toString(), texts.contains("+ \u20b91,250.00"));
        assertTrue(texts.toString(), texts.contains("\u20b92,050.00"));
    }

    /** The bill card's header says by when the balance is due: the bill's due date (its head 25). */
    @Test
    public void theCardSaysByWhenItIsDue() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        List<String> texts = Modules.await(Modules.open("BILLING", null), "Total Amount Due (Jan 10, 2099)");
        // The days left depend on today's date, so any digits are accepted. The 2099 due date
        // keeps the count in the future.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Pay \u20b91,250.00 by January 10, 2099 \\(\\d+ days left\\)")));
    }
}
