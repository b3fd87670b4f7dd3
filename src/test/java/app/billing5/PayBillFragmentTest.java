/*
 * Drives the pay-bill flow against a local backend. stepOne signs in and turns on the pay-bill
 * feature, then adds a bill, a default bank method and a card. It opens billing, taps Pay Bill and
 * waits for both the methods and the billing settings to load. Each test then acts on step one: it
 * checks the amount rows and the encrypted payment request, the chooser's result coming back, the
 * gateway radio buttons and the date sheet. The gateway test turns flags on and always turns them
 * back off in finally, so tests that run later see them off.
 */
package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import backend.BillingEndpoints;
import backend.LoginEndpoints;
import backend.PaymentEndpoints;

import app.config2.AppConfig;
import app.splash.SplashViewModel;
import app.payment4.PaymentMethodViewModel;
import app.crypto.CryptoHelper;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import payment.PaymentMethodData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import support.Modules;
import support.Screen;
import support.SignedIn;

/**
 * Pay bill, opened from the current bill's pay button: step one names the account, offers what is due and the
 * user's default payment method, and its chooser picks another.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillFragmentTest {
    /** The current bill (1,250.00 due Jan 10, 2099, a default bank account saved as the app saves it, with its bank's name, and a card) with step one open on it. */
    private static Activity stepOne() throws Exception {
        BackendServer server = BackendServer.start();
        // The feature flag is set before sign-in so the signed-in session already has Pay Bill
        // enabled.
        LoginEndpoints.setFeature(server, 9101, "Billing.PayBill", true);
        Modules.signedInWithoutBills();
        // The due date of this bill is what appears as "Jan 10, 2099" in the awaited header.
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-01", "2099-01-10", 1250.0);
        PaymentMethodData bank = new PaymentMethodData();
        bank.bankName = "First Federal";
        bank.bankAccountNumber = "000123456789";
        bank.isDefault = true;
        PaymentMethodViewModel methods = new PaymentMethodViewModel();
        // The bank method goes through the view model, and the wait below blocks until a response
        // has come back. Without it, step one could load before the default method exists.
        methods.addPaymentMode(bank);
        SignedIn.await(() -> methods.getPaymentMethodResponse().getValue() != null);
        // The card is added straight on the server with isDefault false, so it shows only in the
        // chooser.
        PaymentEndpoints.addPaymentMode(server, SharedUser.getLoginData().userId, "4111111111111111", "5", "2031", false);
        Activity billing = Modules.open("BILLING", null);
        Modules.await(billing, "Total Amount Due (Jan 10, 2099)");
        billing.findViewById(R.id.btnPayBill).performClick();
        // The default method's label means the methods have loaded. The settings wait that follows
        // is still needed before any row is tapped.
        Modules.await(billing, "First Federal-000123456789(Default)");
        // the billing settings come in apart from the methods: their observer fills the rows and binds the date row's click
        Modules.await(billing, "January 10, 2099");
        return billing;
    }

    @Test
    public void stepOneOffersTheDefaultMethod() throws Exception {
        assertTrue(Screen.texts(stepOne()).contains(SignedIn.account));
    }

    /**
     * Step one stays the step shown: the billing settings that follow the methods fill the amount to pay
     * and the amount due row with what is due, and its row opens the amount sheet; Next opens the
     * payment page with the signed-in user's contact in the payment request.
     */
    @Test
    public void theAmountIsWhatIsDueAndNextOpensThePaymentPage() throws Exception {
        Activity billing = stepOne();
        // The settings observer fills this text, so waiting for it also waits for the amount rows.
        Modules.await(billing, "\u20b91,250.00 (Billing Current Out Standing)");
        assertTrue(Screen.texts(billing.findViewById(R.id.layAmountDue)).contains("\u20b91,250.00"));
        billing.findViewById(R.id.layPaymentAmount).performClick();
        Modules.await(billing, "Pay Amt");
        Fragment payBill = ((FragmentActivity) billing).getSupportFragmentManager().findFragmentByTag("PayBillFragment");
        // No review child means tapping the amount row opened only the sheet and left the flow on
        // step one.
        assertNull(payBill.getChildFragmentManager().findFragmentByTag("ReviewDetailsFragment"));
        billing.findViewById(R.id.btnNext).performClick();
        Intent page = shadowOf(billing).getNextStartedActivity();
        assertEquals(SCMBrowserActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("com.pelnelio.scm.KEY_LAUNCH_URL");
        // The 9 skips the length of "EncQuery=", leaving the Base64 text up to "&EncType=".
        String query = url.substring(url.indexOf("EncQuery=") + 9, url.indexOf("&EncType="));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        CryptoHelper hex = new CryptoHelper();
        // The key comes from the signed-in user and the IV from AppConfig.secureValue, both turned
        // into bytes by CryptoHelper.getKeyBytes, and the cipher is AES/CBC/PKCS5. Decryption
        // fails if the screen used a different key or IV.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex.getKeyBytes(SharedUser.getEncryptionKey()), "AES"),
                new IvParameterSpec(hex.getKeyBytes(AppConfig.secureValue)));
        JSONObject sent = new JSONObject(new String(cipher.doFinal(Base64.decode(query, Base64.DEFAULT)), StandardCharsets.UTF_8));
        assertEquals(SignedIn.MOBILE, sent.optString("Mobile"));
        // The first and last names are checked as a joined pair, so how the name is split between
        // them does not matter.
        assertEquals("Asha Rao", sent.optString("FirstName") + " " + sent.optString("LastName"));
        assertEquals("Asha Rao", sent.optString("CustomerName"));
    }

    /**
     * The payment method row opens the chooser (PaymentMethodActivity, ChoosePaymentMethodFragment)
     * with its link to a new method and the saved methods listed; the card tapped is step one's method.
     */
    @Test
    public void theMethodRowOpensTheChooser() throws Exception {
        Activity billing = stepOne();
        billing.findViewById(R.id.layPaymentMethod).performClick();
        // The row starts the chooser for a result, so the test builds it from that Intent and sets
        // the calling activity, which lets it read the result back.
        ShadowActivity.IntentForResult choose = shadowOf(billing).getNextStartedActivityForResult();
        Activity chooser = Modules.start(choose.intent);
        shadowOf(chooser).setCallingActivity(billing.getComponentName());
        Modules.await(chooser, chooser.getString(R.string.ml_choose_new_payment_method));
        SignedIn.await(() -> Screen.texts(chooser.findViewById(R.id.rcvPaymentMethod)).contains("**** **** **** 1111"));
        Screen.click(chooser, "**** **** **** 1111");
        assertTrue(chooser.isFinishing());
        // Passing the chooser's result code and Intent back is what makes step one show the card
        // that was tapped.
        shadowOf(billing).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Modules.await(billing, "VISA-   1111 - Exp (05/2031)");
    }

    /** With HDFC and Paytm on and BillDesk off, HDFC stays the one gateway chosen. */
    @Test
    public void paytmIsNotChosenBesideHdfc() throws Exception {
        // stepOne leaves the user signed in with the bill, while the two gateway flags below use
        // the four-argument setFeature.
        stepOne();
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 1, 9102, "Billing.Payment.HDFC", true);
        LoginEndpoints.setFeature(server, 1, 9103, "Billing.Payment.PayTm", true);
        try {
            SplashViewModel splash = new SplashViewModel();
            // The hide/show config is fetched again and awaited, so the new flags are in place
            // before billing reopens.
            splash.requestHideShowConfig();
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            Activity billing = Modules.open("BILLING", null);
            Modules.await(billing, "Total Amount Due (Jan 10, 2099)");
            billing.findViewById(R.id.btnPayBill).performClick();
            Modules.await(billing, "First Federal-000123456789(Default)");
            View step = ((FragmentActivity) billing).getSupportFragmentManager().findFragmentByTag("PayBillFragment")
                    .getChildFragmentManager().findFragmentByTag("PayBillStepOneFragment").requireView();
            // Both flags are on, yet only the first radio button is checked.
            assertTrue(((CompoundButton) step.findViewById(R.id.rbHDFC)).isChecked());
            assertFalse(((CompoundButton) step.findViewById(R.id.rbPaytm)).isChecked());
        } finally {
            // Flags are reset even when an assertion fails, so they do not leak into later tests.
            LoginEndpoints.setFeature(server, 1, 9102, "Billing.Payment.HDFC", false);
            LoginEndpoints.setFeature(server, 1, 9103, "Billing.Payment.PayTm", false);
        }
    }

    /** The pay date row opens the date sheet under its toolbar, offering to pay now or later. */
    @Test
    public void theDateRowOpensTheDateSheet() throws Exception {
        Activity billing = stepOne();
        billing.findViewById(R.id.layPaymentDate).performClick();
        // await returns the screen's texts once "Pay Now" shows, and the sheet must list "Pay
        // Later" too.
        assertTrue(Modules.await(billing, "Pay Now").contains("Pay Later"));
    }
}
