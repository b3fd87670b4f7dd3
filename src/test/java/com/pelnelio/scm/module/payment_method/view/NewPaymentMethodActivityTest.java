package com.pelnelio.scm.module.payment_method.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.SignedIn.type;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.PaymentEndpoints;

import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import payment2.BankDetailFragment;
import payment2.CardDetailFragment;
import support.Modules;
import support.Screen;
import support.SignedIn;

/**
 * A payment method added from the payment methods list (PAYMENT_METHODS): its "+ Add" row, the
 * sheet's card or bank account choice, the form NewPaymentMethodActivity shows; saved, it is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentMethodActivityTest {
    private BackendServer server;
    /**
     * Set by form() and read by save(), so save must follow form in the same test.
     */
    private Activity methods;
    private ShadowActivity.IntentForResult add;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        // the holder's role may add payment methods: the list leads with its "+ Add" row
        SignedIn.user();
    }

    /** Opens the list, presses its "+ Add" row and the sheet's choice; returns the form started for a result. */
    private FragmentActivity form(int choice) throws Exception {
        methods = Modules.open("PAYMENT_METHODS", null);
        Modules.await(methods, "+ Ml add payment method");
        ((RecyclerView) methods.findViewById(R.id.rcvPaymentMethod)).findViewHolderForAdapterPosition(0).itemView.performClick();
        methods.findViewById(choice).performClick();
        // The sheet starts the form for a result; Robolectric delivers no result by itself, so
        // save hands it back.
        add = shadowOf(methods).getNextStartedActivityForResult();
        FragmentActivity form = (FragmentActivity) Modules.start(add.intent);
        // The form then sees a calling activity, as when it is started for a result.
        shadowOf(form).setCallingActivity(methods.getComponentName());
        return form;
    }

    /** Fills the billing address, saves, confirms the server's answer and hands the form's result back to the list. */
    private void save(FragmentActivity form) throws Exception {
        type(form.findViewById(R.id.billingFirstName), "Asha");
        type(form.findViewById(R.id.billingLastName), "Rao");
        type(form.findViewById(R.id.billingAddress), "12 MG Road");
        type(form.findViewById(R.id.icvBillingAddressCity), "Bhubaneswar");
        type(form.findViewById(R.id.icvBillingAddressState), "Odisha");
        type(form.findViewById(R.id.icvBillingAddressCityZipCode), "75101");
        assertTrue(form.findViewById(R.id.btnNext).getHeight() > 0); // below the fields, scrolled to
        form.findViewById(R.id.btnNext).performClick();
        Modules.await(form, "Payment method added");
        Screen.click(form, "Span OK");
        // The result code is read only after the form is finishing, once its result is set.
        SignedIn.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Passes RESULT_OK and the form's data to the list's onActivityResult, as the platform
        // would.
        shadowOf(methods).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    @Test
    public void anAddedCardIsListed() throws Exception {
        FragmentActivity form = form(R.id.llCreditCard);
        // Found by tag; the tag must match the one the form adds the fragment under.
        CardDetailFragment card = (CardDetailFragment) form.getSupportFragmentManager().findFragmentByTag("CardDetailFragment");
        for (char digit : "378282246310005".toCharArray()) { // key by key, as typed: the pattern groups each key
            card.cardNumberField.editText.append(String.valueOf(digit));
        }
        type(form.findViewById(R.id.eltCardHolderName), "Asha Rao");
        card.onDateSet(2031, 4); // May 2031 picked
        ShadowLooper.idleMainLooper(); // the number's card type is known: the code's rules follow it
        for (char digit : "1234".toCharArray()) { // key by key: the field drops pasted text
            card.cvvField.editText.append(String.valueOf(digit));
        }
        save(form);
        // The list masks all but the last four of 378282246310005: "0005".
        List<String> texts = Modules.await(methods, "**** **** **** 0005");
        // This listing shows a two-digit year: May 2031 gives "05/31".
        assertTrue(texts.toString(), texts.contains("Expiry Date: 05/31"));
    }

    @Test
    public void anAddedBankAccountIsListed() throws Exception {
        // Registered before the form opens, so the routing lookup finds this bank.
        PaymentEndpoints.addBank(server, "011000015", "First Federal");
        FragmentActivity form = form(R.id.llBankAccount);
        BankDetailFragment bank = (BankDetailFragment) form.getSupportFragmentManager().findFragmentByTag("BankDetailFragment");
        // the account types' answer fills the form from the (empty) new method: type once they are in
        SignedIn.await(() -> !bank.getOptions().isEmpty());
        type(form.findViewById(R.id.eltRoutingNumber), "011000015");
        type(form.findViewById(R.id.eltConfirmRoutingNumber), "011000015");
        // The looked-up bank name shows before the remaining fields are typed.
        Modules.await(form, "First Federal");
        type(form.findViewById(R.id.eltAccountHolderName), "Asha Rao");
        type(form.findViewById(R.id.eltBankAccountNumber), "7766554433");
        type(form.findViewById(R.id.eltConfirmBankAccountNumber), "7766554433");
        bank.bankAccountTypeInput.editText.performClick();
        Modules.await(form, "Savings"); // the sheet lists both types
        Screen.click(form, "Savings");
        // Done on the sheet's dialog confirms the chosen type.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        save(form);
        // The account shows after the bank name with its last four digits: 7766554433 gives
        // "********4433".
        SignedIn.await(() -> Screen.texts(methods).contains("First Federal ********4433"));
    }
}
