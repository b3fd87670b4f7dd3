/*
 * Exercises the e-mobility contact support screen and the FAQ screen it leads to, each opened
 * through EvScreens with a module id. A BackendServer is started before every test, and the FAQ
 * questions and answers are read from the screens it feeds. The tests check the intent that
 * General FAQs starts. They check that the general list leaves out a persona-only question and
 * shows an answer only after its arrow is tapped. They also check that the email dialog flags a
 * malformed address when Send is pressed.
 */
package com.pelnelio.scm.galnotec.contact_support.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.tatapower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import support.Screen;

/** EV contact support and the FAQ screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class EMContactSupportActivityTest {
    @Before
    public void server() throws Exception {
        BackendServer.start();
    }

    @Test
    public void generalFaqsOpenTheFaqScreen() throws Exception {
        Activity support = EvScreens.open("EV_CONTACT_SUPPORT", null);
        EvScreens.click(support, "General FAQs");
        // getNextStartedActivity returns the intent Robolectric recorded instead of launching it,
        // so only the target class and the module id extra are checked.
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EV_GENERAL_FAQS", next.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
    }

    @Test
    public void generalFaqsListTheServersGeneralQuestionsAndOpenAnAnswer() throws Exception {
        Activity faqs = EvScreens.open("EV_GENERAL_FAQS", null);
        // await waits until the question text appears and returns all visible texts, which are
        // printed in the assertion message on failure.
        List<String> texts = EvScreens.await(faqs, "How do I pay for a charging session?");
        assertTrue(texts.toString(), texts.contains("How do I pay for a charging session?"));
        // a question for public-persona users only is not a general one
        assertFalse(texts.contains("Can I book a charger in advance?"));
        String answer = "Add money to your wallet, or choose a saved payment method before you start charging."
                + " The amount is taken when the session ends.";
        assertFalse(texts.contains(answer));
        View question = EvScreens.find(faqs, "How do I pay for a charging session?");
        ((View) question.getParent()).findViewById(R.id.itvDownArrow).performClick();
        assertTrue(EvScreens.texts(faqs).contains(answer));
    }

    @Test
    public void aGuestsInvalidEmailAddressIsShownOnItsFieldOnSend() throws Exception {
        Activity support = EvScreens.open("EV_CONTACT_SUPPORT", null);
        EvScreens.click(support, "Email Us");
        View mail = ((FragmentActivity) support).getSupportFragmentManager().findFragmentByTag("ContactSupportFragment")
                .getChildFragmentManager().findFragmentByTag("SendEmailDialogFragment").requireView();
        ((TextInputLayout) mail.findViewById(R.id.eltEmail).findViewById(R.id.scm_til)).getEditText().setText("asha.rao");
        ((TextInputLayout) mail.findViewById(R.id.eltComments).findViewById(R.id.scm_til)).getEditText().setText("The charger at bay 2 does not start");
        Screen.click(support, "Send");
        assertTrue(Screen.texts(support).contains("Enter Valid Email"));
    }
}
