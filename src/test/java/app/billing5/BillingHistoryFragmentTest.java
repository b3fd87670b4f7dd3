package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** The bill history (BILLING_HISTORY) lists the account's bills; a bill opens its summary. */
@RunWith(RobolectricTestRunner.class)
public class BillingHistoryFragmentTest {
    @Test
    public void aBillOpensItsSummary() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 800.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        Activity history = Modules.open("BILLING_HISTORY", null);
        // Bills are shown as MM/dd/yyyy. Waiting for the newer bill and then checking the older
        // one shows both come from one load.
        List<String> texts = Modules.await(history, "11/01/2026");
        assertTrue(texts.toString(), texts.contains("10/01/2026"));

        // The older bill is tapped, so its summary must show its own 800.00 and due date, not the
        // latest bill's.
        Screen.click(history, "10/01/2026");
        // The summary is a separate activity, started by hand so it renders.
        Intent summary = shadowOf(history).getNextStartedActivity();
        assertEquals(BillingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity bill = Modules.start(summary);
        List<String> shown = Modules.await(bill, "Total Amount Due (10/20/2026)");
        assertTrue(shown.toString(), shown.contains("800.00"));
    }

    /** The filter's last year leaves out the bills from before it. */
    @Test
    public void theLastYearFilterLeavesOlderBills() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2024-06-01", "2024-06-20", 700.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        Activity history = Modules.open("BILLING_HISTORY", null);
        Modules.await(history, "06/01/2024");
        history.findViewById(R.id.iconFilter).performClick();
        // The filter dialog appears only after the main looper runs, so getLatestDialog would miss
        // it without this idle.
        ShadowLooper.idleMainLooper();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.clLastOneYear).performClick();
        filter.findViewById(R.id.btnNext).performClick();
        // The list reloads after filtering. Both conditions are awaited together: the 2026 bill is
        // kept, the 2024 one is gone.
        SignedIn.await(() -> Screen.texts(history).contains("11/01/2026") && !Screen.texts(history).contains("06/01/2024"));
    }
}
