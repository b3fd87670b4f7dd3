/*
 * Robolectric tests that seed payment methods for the signed-in user on a BackendServer, open the
 * PAYMENT_METHODS module and read its screen texts. Each test signs in, seeds the backend, and
 * only then opens the module, so the list it loads already holds the seeded methods. Modules.await
 * waits for a card row before anything is asserted or tapped.
 */
package com.pelnelio.scm.module.payment_method.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.AccountEndpoints;
import backend.BackendServer;
import backend.PaymentEndpoints;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Modules;
import support.Screen;
import support.SignedIn;

/** The account menu's payment methods (PAYMENT_METHODS): the card the user saved, with its expiry. */
@RunWith(RobolectricTestRunner.class)
public class ManagePaymentMethodActivityTest {
    /**
     * The card number and expiry are seeded as strings; the row shows only the last four digits
     * behind the mask, and month 5 is padded to read 05/2031.
     */
    @Test
    public void listsTheSavedCard() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        // A method with no expiry month or year and the last flag set is seeded beside the card;
        // only the card's row is asserted on.
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "000123456789", null, null, true);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "4111111111111111", "5", "2031", false);
        Activity methods = Modules.open("PAYMENT_METHODS", null);
        // The masked card text is awaited first so the expiry check runs against a loaded list,
        // and the whole list of texts is printed if it fails.
        List<String> texts = Modules.await(methods, "**** **** **** 1111");
        assertTrue(texts.toString(), texts.contains("Expiry Date: 05/2031"));
    }

    /** A card removed through its row's menu is gone from the list opened again. */
    @Test
    public void aRemovedCardLeavesTheList() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "4111111111111111", "5", "2031", false);
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "4242424242424242", "6", "2032", false);
        Activity methods = Modules.open("PAYMENT_METHODS", null);
        Modules.await(methods, "**** **** **** 4242");
        RecyclerView list = methods.findViewById(R.id.rcvPaymentMethod);
        // Only rows attached to the RecyclerView are searched; with two cards both are on screen,
        // and just the 4242 row's menu is opened.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains("**** **** **** 4242")) {
                list.getChildAt(i).findViewById(R.id.iv_threedot).performClick();
            }
        }
        String remove = methods.getString(R.string.ML_Billing_lbl_Remove);
        // The first Remove is the popup menu item; the second, awaited and then clicked, is on the
        // confirmation that follows it.
        Screen.clickInPopup(remove);
        Modules.await(methods, remove);
        Screen.click(methods, remove);
        Modules.await(methods, methods.getString(R.string.ML_Msg_InsertBillPayModeDeletedCC));
        Activity again = Modules.open("PAYMENT_METHODS", null);
        // Awaiting the remaining 1111 card first keeps the absence check from passing on a list
        // that hasn't loaded yet.
        assertFalse(Modules.await(again, "**** **** **** 1111").contains("**** **** **** 4242"));
    }
    /** A view-only user (no right to add) of an account shared with them sees every saved method. */
    @Test
    public void aViewOnlyUserSeesEverySavedMethod() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        String user = SharedUser.getLoginData().userId;
        // The linked account gets role 1 and is made the default before the user signs in again
        // below.
        AccountEndpoints.linkAccount(server, user, "200000000077").put("RoleID", 1).put("IsDefaultAccount", true);
        PaymentEndpoints.addPaymentMode(server, user, "4111111111111111", "5", "2031", false);
        PaymentEndpoints.addPaymentMode(server, user, "4242424242424242", "6", "2032", false);
        // Signing in afresh through the rbTPNODL utility screen after the backend is seeded lets
        // the session start with the linked account; the result replaces SignedIn.dashboard.
        SignedIn.dashboard = SignedIn.signIn(SignedIn.utilityScreenToLogin(R.id.rbTPNODL), SignedIn.CODE);
        Activity methods = Modules.open("PAYMENT_METHODS", null);
        assertTrue(Modules.await(methods, "**** **** **** 1111").toString(), Screen.texts(methods).contains("**** **** **** 4242"));
    }
}
