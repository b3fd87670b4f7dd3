package com.pelnelio.scm.galnotec.payment_methods.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Wallet transactions and pending payments. */
@RunWith(RobolectricTestRunner.class)
public class EMManagePaymentMethodActivityTest {
    @Before
    public void signedIn() throws Exception {
        EvScreens.signedIn();
    }

    @Test
    public void transactionHistoryShowsTheWallet() throws Exception {
        Activity activity = EvScreens.open("EV_TRANSACTION_HISTORY", null);
        List<String> texts = EvScreens.await(activity, "EZ Charge Account");
        assertTrue(texts.toString(), texts.contains("EZ Charge Account"));
    }

    @Test
    public void nothingPending() throws Exception {
        Activity activity = EvScreens.open("EV_PENDING_PAYMENTS", null);
        List<String> texts = EvScreens.await(activity, "\u20b9 0.00");
        assertTrue(texts.toString(), texts.contains("\u20b9 0.00"));
    }

    @Test
    public void addMoneyOpensTheWalletsAddMoneyScreen() throws Exception {
        Activity methods = EvScreens.open("EV_PAYMENT_METHODS", null);
        EvScreens.await(methods, "EZ Charge Account");
        methods.findViewById(R.id.btnAddMoney).performClick();
        // Runs the click's posted work so the start has happened before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(methods).getNextStartedActivity();
        // Compares class names, because the intent carries only the component's name.
        assertEquals(EMAddMoneyActivity.class.getName(), next.getComponent().getClassName());
        Activity addMoney = Robolectric.buildActivity(EMAddMoneyActivity.class, next).setup().get();
        List<String> texts = EvScreens.await(addMoney, "EZ Charge Account");
        assertTrue(texts.toString(), texts.contains("EZ Charge Account"));
        // The add-money screen shows the wallet's zero balance as the current amount.
        assertTrue(texts.toString(), texts.contains("Current: \u20b9 0.00"));
    }
}
