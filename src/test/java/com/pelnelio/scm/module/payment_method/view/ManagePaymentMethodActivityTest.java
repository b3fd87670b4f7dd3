package com.pelnelio.scm.module.payment_method.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.SignedIn;

/** The account menu's payment methods (PAYMENT_METHODS): the card the user saved, with its expiry. */
@RunWith(RobolectricTestRunner.class)
public class ManagePaymentMethodActivityTest {
    @Test
    public void listsTheSavedCard() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "4111111111111111", "5", "2031", false);
        Activity methods = Modules.open("PAYMENT_METHODS", null);
        List<String> texts = Modules.await(methods, "**** **** **** 1111");
        assertTrue(texts.toString(), texts.contains("Expiry Date: 05/2031"));
    }
}
