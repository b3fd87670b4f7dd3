package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.SignedIn.await;
import static support.SignedIn.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.billing.view.BillingActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import support.Modules;

/** Pay bill before sign-in (BillingActivity, module PAY_BILL_PRELOGIN): step one checks the account with the server. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginPayBillTest {
    private BackendServer server;
    private FragmentActivity activity;

    @Before
    public void openPayBill() throws Exception {
        server = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The activity is built straight from the module's intent, with no login screen in front
        // of it.
        activity = Robolectric.buildActivity(BillingActivity.class,
                BillingActivity.factory.createIntent(context, "PAY_BILL_PRELOGIN", null)).setup().get();
        // Runs the posted work so step one's fragment exists before a test looks it up.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Steps are child fragments of PreLoginPayBill. This returns null while a step's tag is not
     * added.
     */
    private Fragment step(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag("PreLoginPayBill").getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Fills step one and waits for either outcome: step two added, or a child fragment (the
     * failure message) inside step one. Without the second condition an unknown account would wait
     * until await gives up.
     */
    private void submit(String account, String phone) throws Exception {
        View stepOne = step("PreLoginPayBillStepOne").requireView();
        type(stepOne.findViewById(R.id.icvAccountNumberPreLogin), account);
        type(stepOne.findViewById(R.id.icvPhoneNumberPreLogin), phone);
        stepOne.findViewById(R.id.btnNext).performClick();
        await(() -> step("PreLoginPaymentsStepTwo") != null
                || !step("PreLoginPayBillStepOne").getChildFragmentManager().getFragments().isEmpty());
    }

    /**
     * Fields are compound views. This returns the first EditText found depth first, or null if
     * there is none.
     */
    private static TextView textBox(View field) {
        if (field instanceof EditText) {
            return (EditText) field;
        }
        for (int i = 0; field instanceof ViewGroup && i < ((ViewGroup) field).getChildCount(); i++) {
            TextView found = textBox(((ViewGroup) field).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void knownAccountGoesOnToPaymentWithWhatIsDue() throws Exception {
        // Due: 300.10 + 1,250.00 - 100.00 paid = 1,450.10. Arrears: the older bill less the
        // payment, 300.10 - 100.00 = 200.10. No rebates, so 0.00.
        BillingEndpoints.addBill(server, "41000001", "2026-10-01", "2026-10-20", 300.10);
        BillingEndpoints.addBill(server, "41000001", "2026-11-01", "2099-01-10", 1250.0);
        BillingEndpoints.addPayment(server, "41000001", "TX-41", "2026-10-12", 100.0, "Card");
        submit("41000001", "9876543210");
        View two = step("PreLoginPaymentsStepTwo").requireView();
        TextView due = textBox(two.findViewById(R.id.icvAmountDue));
        assertTrue(due.getText().toString(), due.getText().toString().contains("1,450.10"));
        assertEquals("\u20b9200.10", textBox(two.findViewById(R.id.icvArears)).getText().toString());
        assertEquals("\u20b90.00", textBox(two.findViewById(R.id.icvRebates)).getText().toString());
    }

    @Test
    public void unknownAccountIsToldAndStaysOnStepOne() throws Exception {
        submit("41000999", "9876543210");
        // The failure message is step one's first child fragment.
        Fragment failure = step("PreLoginPayBillStepOne").getChildFragmentManager().getFragments().get(0);
        assertEquals("No account found with account number 41000999",
                ((TextView) failure.requireView().findViewById(R.id.tvMessage)).getText().toString());
        assertNull(step("PreLoginPaymentsStepTwo"));
    }

    /** Step two's payment mode opens the new payment method screen on its choice of type (PaymentMethodTypeFragment). */
    @Test
    public void thePaymentModeOffersTheMethodTypes() throws Exception {
        BillingEndpoints.addBill(server, "41000002", "2026-11-01", "2099-01-10", 1250.0);
        submit("41000002", "9876543210");
        // The click goes to the mode field's inner text box, which opens the method screen.
        textBox(step("PreLoginPaymentsStepTwo").requireView().findViewById(R.id.icvPreLoginPaymentsMode)).performClick();
        // The method screen is started for result from the activity and is started by hand to
        // render it.
        Activity form = Modules.start(shadowOf(activity).getNextStartedActivityForResult().intent);
        List<String> texts = Modules.await(form, form.getString(R.string.ml_account_lbl_card));
        assertTrue(texts.toString(), texts.contains(form.getString(R.string.ml_account_lbl_bankacount)));
    }
}
