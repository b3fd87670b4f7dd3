/*
 * Covers the non-energy charges list against a local backend. Both tests add one request charge
 * for the signed-in account, open BILLING_NON_ENERGY_CHARGES, wait for the request id and tap Pay
 * Bill. The first checks which activity is started and what it shows. The second turns one gateway
 * flag on before sign-in and checks that another gateway's radio button stays unchecked.
 */
package app.billing7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;

import com.pelnelio.scm.mumbai.billing.view.nonenrgycharges.MumNonEnergyChargesPayBillActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** Non-energy charges (BILLING_NON_ENERGY_CHARGES): the charge of the account's service request is listed and opens its payment screen. */
@RunWith(RobolectricTestRunner.class)
public class MumNonEnergyChargesTest {
    @Test
    public void aRequestChargeOpensItsPayment() throws Exception {
        // Here the server comes from the sign-in helper, with no feature flags set.
        BackendServer server = Modules.signedInWithoutBills();
        // The charge is added after sign-in but before the screen opens, so the list loads it on
        // its first request.
        BillingEndpoints.addRequestCharge(server, SignedIn.account, "RQ-4410", "DOC-77", 1500.0, "2026-11-05");
        Activity charges = Modules.open("BILLING_NON_ENERGY_CHARGES", null);
        Modules.await(charges, "RQ-4410");
        Screen.click(charges, "Pay Bill");
        Intent pay = shadowOf(charges).getNextStartedActivity();
        assertEquals(MumNonEnergyChargesPayBillActivity.class.getName(), pay.getComponent().getClassName());
        // The started Intent is run as a real activity so its rendered texts can be read.
        List<String> shown = Screen.texts(Modules.start(pay));
        // The message is the full text list, so a failure shows what the screen rendered.
        assertTrue(shown.toString(), shown.containsAll(List.of("RQ-4410", "\u20b91,500.00")));
    }

    /** With BillDesk on and PayTm off, the payment screen does not choose the hidden PayTm. */
    @Test
    public void aPayTmSwitchedOffIsNotChosen() throws Exception {
        BackendServer server = BackendServer.start();
        // Set before sign-in so the session loads with this flag already on.
        LoginEndpoints.setFeature(server, 9111, "Billing.Payment.BillDesk", true);
        Modules.signedInWithoutBills();
        BillingEndpoints.addRequestCharge(server, SignedIn.account, "RQ-4410", "DOC-77", 1500.0, "2026-11-05");
        Activity charges = Modules.open("BILLING_NON_ENERGY_CHARGES", null);
        Modules.await(charges, "RQ-4410");
        Screen.click(charges, "Pay Bill");
        MumNonEnergyChargesPayBillActivity pay = (MumNonEnergyChargesPayBillActivity) Modules.start(shadowOf(charges).getNextStartedActivity());
        // Only the unchecked state of this button is asserted; the state of the other gateway is
        // not.
        assertFalse(((CompoundButton) pay.findViewById(R.id.rbPayTm)).isChecked());
    }
}
