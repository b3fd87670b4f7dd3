package app.billing5;

import android.app.Activity;
import android.widget.CompoundButton;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** Level pay (LEVEL_PAY): the average of the account's bills is offered and the user enrols. */
@RunWith(RobolectricTestRunner.class)
public class LevelPayFragmentTest {
    @Test
    public void theUserEnrolsAtTheAverageBill() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        // The two bills average to (280 + 320) / 2 = 300.00.
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 280.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 320.0);
        Activity level = Modules.open("LEVEL_PAY", null);
        Modules.await(level, "\u20b9300.00"); // the average of its two bills
        Modules.await(level, level.getString(R.string.ML_PREVIEW_MONTHLY_EQUAL)); // and the plan's state: not enrolled
        level.findViewById(R.id.btnEnroll).performClick();
        ((CompoundButton) level.findViewById(R.id.chkLevelPayTerms)).setChecked(true);
        // The confirm is on the sheet that Enroll opens, and it is pressed only after the terms
        // box is checked.
        level.findViewById(R.id.btnLevelPaySheetConfirm).performClick();
        Modules.await(level, "You are enrolled in level pay");
    }
}
