package app.billing5;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.github.mikephil.charting.charts.CombinedChart;

import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Budget my bill (BILLING_BUDGET_MY_BILL): its chart of the months; the user sets a monthly budget up to the utility's limit; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BudgetMyBillFragmentTest {
    @Test
    public void aBudgetIsSetAndShownAgain() throws Exception {
        BackendServer server = BackendServer.start();
        // The limit of 500 is registered before signing in. The screen later shows it as "$500".
        BillingEndpoints.setMonthlyBudgetLimit(server, 1, 500);
        Modules.signedInWithoutBills();
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-01", "2026-10-20", 280.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 320.0);
        Activity budget = Modules.open("BILLING_BUDGET_MY_BILL", null);
        Modules.await(budget, "$500");
        // Waiting for the chart's data makes sure the bills have loaded before a budget is set.
        SignedIn.await(() -> ((CombinedChart) budget.findViewById(R.id.budgetMyBillChart)).getData() != null);
        // 300 is within the 500 limit.
        SignedIn.type(budget.findViewById(R.id.manualSet), "300");
        budget.findViewById(R.id.btnSetBudget).performClick();
        Modules.await(budget, "Your budget is set to 300.00");
        // Dismisses the confirmation before the module is opened again.
        Screen.click(budget, "Span OK");
        // Opening the module again reads the budget back from the server, so both 300 and the
        // "$500" limit must show.
        List<String> again = Modules.await(Modules.open("BILLING_BUDGET_MY_BILL", null), "300");
        assertTrue(again.toString(), again.contains("$500"));
    }
}
