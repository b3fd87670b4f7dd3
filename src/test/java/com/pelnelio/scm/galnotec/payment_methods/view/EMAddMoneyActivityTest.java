package com.pelnelio.scm.galnotec.payment_methods.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import support.SignedIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Adding money to the EZ Charge wallet, opened from the payment methods' Add Money button. */
@RunWith(RobolectricTestRunner.class)
public class EMAddMoneyActivityTest {
    private Activity addMoney;

    @Before
    public void openedFromTheWallet() throws Exception {
        EvScreens.signedIn();
        Activity methods = EvScreens.open("EV_PAYMENT_METHODS", null);
        EvScreens.await(methods, "No pending payments");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); // its snackbar shown and gone, as a user waits
        methods.findViewById(R.id.btnAddMoney).performClick();
        addMoney = Robolectric.buildActivity(EMAddMoneyActivity.class, shadowOf(methods).getNextStartedActivity())
                .setup().get();
        EvScreens.await(addMoney, "EZ Charge Account");
    }

    @Test
    public void noAmountIsRefused() throws Exception {
        // Pressed with no amount entered.
        addMoney.findViewById(R.id.btnAddMoney).performClick();
        List<String> texts = EvScreens.await(addMoney, "Enter valid Amount To Proceed");
        assertTrue(texts.toString(), texts.contains("Enter valid Amount To Proceed"));
    }

    @Test
    public void anAmountIsTaxedAndTheGatewayTakesNothing() throws Exception {
        addMoney.findViewById(R.id.rupeesFiveHundred).performClick(); // the ₹500 chip fills the amount
        addMoney.findViewById(R.id.btnAddMoney).performClick();
        List<String> texts = EvScreens.await(addMoney, "CGST (9%)");
        // ₹500 plus 9% CGST (₹45) and 9% SGST (₹45) gives ₹590.
        assertTrue(texts.toString(), texts.containsAll(List.of("CGST (9%)", "SGST (9%)", "-₹ 45.00", "₹ 590.00")));
        EvScreens.click(addMoney, "Add Money"); // the review's: on to the gateway's choice
        SignedIn.await(() -> addMoney.findViewById(R.id.cvTataPay) != null);
        // the gateway's choice is taken once the order and the payment service are ready, as a user's tap after they load
        app.wallet.EzChargeFragment flow = (app.wallet.EzChargeFragment) ((FragmentActivity) addMoney).getSupportFragmentManager()
                .findFragmentByTag("ADD_MONEY_EZ_CHARGE");
        SignedIn.await(() -> flow.orderDetails != null && flow.getHyperServices().isInitialised());
        addMoney.findViewById(R.id.btnNext).performClick();
        FragmentManager payment = flow.getChildFragmentManager();
        SignedIn.await(() -> payment.findFragmentByTag("TataPayTransactionStatusDialogFragment") != null);
        DialogFragment status = (DialogFragment) payment.findFragmentByTag("TataPayTransactionStatusDialogFragment");
        TextView icon = status.requireView().findViewById(R.id.icStatus);
        // The icon has no text until the status is known.
        SignedIn.await(() -> icon.getText().length() > 0);
        // The cross circle is the status this payment is expected to end with.
        assertEquals(addMoney.getString(R.string.scm_cross_circle), icon.getText().toString());
    }
}
