package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.billing.view.BillingSummaryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** The bill history (BILLING_HISTORY) lists the account's bills; a bill opens its summary. */
@RunWith(RobolectricTestRunner.class)
public class BillingHistoryFragmentTest {
    @Test
    public void aBillOpensItsSummary() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        BillingEndpoints.clearAccount(server, SignedIn.account); // the same user signed in before
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 800.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        Activity history = Modules.open("BILLING_HISTORY", null);
        List<String> texts = Modules.await(history, "11/01/2026");
        assertTrue(texts.toString(), texts.contains("10/01/2026"));

        View row = find(history.getWindow().getDecorView(), "11/01/2026");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent summary = shadowOf(history).getNextStartedActivity();
        assertEquals(BillingSummaryActivity.class.getName(), summary.getComponent().getClassName());
        Activity bill = Modules.start(summary);
        List<String> shown = Modules.await(bill, "Total Amount Due (01/10/2099)");
        assertTrue(shown.toString(), shown.contains("2050.00"));
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
