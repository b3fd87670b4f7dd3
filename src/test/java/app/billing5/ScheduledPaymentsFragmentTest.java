package app.billing5;

import android.app.Activity;
import android.os.Bundle;

import app.billing4.FuturePayment;
import backend.BackendServer;
import backend.BillingEndpoints;

import com.google.gson.Gson;
import com.pelnelio.tatapower.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/**
 * Scheduled payments (SCHEDULED_PAYMENTS), opened as the current bill's card opens it, with the
 * account's scheduled payments as JSON: one is listed and cancelled on the server. (The card
 * itself never fills: nothing in CurrentBillFragment starts the history, auto pay and scheduled
 * fetches it waits on.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledPaymentsFragmentTest {
    @Test
    public void aScheduledPaymentIsListedAndCancelled() throws Exception {
        BackendServer server = Modules.signedInWithoutBills();
        // The JSON returned for the scheduled payment is parsed into the FuturePayment type the
        // screen reads.
        FuturePayment payment = FuturePayment.CREATOR.fromJson(
                BillingEndpoints.addScheduledPayment(server, SignedIn.account, "01/05/2099", 1250.0, "000123456789", 2));
        Bundle extras = new Bundle();
        // A list of one, passed as a JSON array under the key the screen reads.
        extras.putString("KEY_SCHEDULED_PAYMENT_LIST", new Gson().toJson(Collections.singletonList(payment)));
        Activity list = Modules.open("SCHEDULED_PAYMENTS", extras);
        // The account number shows masked to its last four digits: 000123456789 appears as "****
        // **** **** 6789".
        Modules.await(list, "**** **** **** 6789");
        list.findViewById(R.id.tvCancel).performClick();
        // Cancelling asks to continue before it is sent.
        Screen.click(list, list.getString(R.string.ML_Continue));
        Modules.await(list, "The scheduled payment has been cancelled");
    }
}
