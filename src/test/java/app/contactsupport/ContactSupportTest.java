package app.contactsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screen;
import support.SignedIn;

/** Contact support (the menu's CONTACT_SUPPORT) and the FAQ screen its FAQ row opens. */
@RunWith(RobolectricTestRunner.class)
public class ContactSupportTest {
    @Test
    public void showsTheSignedInUsersUtilityAndItsNumber() throws Exception {
        SignedIn.user();
        CommonActivity support = open("CONTACT_SUPPORT", null);
        RecyclerView utility = support.findViewById(R.id.utilityInfoList);
        // The list fills only after the backend answers, so wait for a row before reading the
        // screen.
        SignedIn.await(() -> utility.getChildCount() > 0);
        List<String> shown = Screen.texts(support);
        // The message is the whole list of shown texts, so a failure says what was on screen.
        assertTrue(shown.toString(), shown.contains("North Region Power") && shown.contains("1800-000-0001"));
    }

    @Test
    public void aQuestionOfTheFaqsOpensItsAnswer() throws Exception {
        // No sign-in here: the FAQ screen only needs the device prepared and the backend running.
        support.Device.prepare();
        BackendServer.start();
        Bundle screen = new Bundle(); // as the contact screen's FAQ row opens it
        // Both ids are "8", as the FAQ row passes them; the questions listed depend on them.
        screen.putString("MODULE_ID", "8");
        screen.putString("SUBMODULE_ID", "8");
        CommonActivity faq = open("FAQ", screen);
        RecyclerView questions = faq.findViewById(R.id.rcvFaqList);
        SignedIn.await(() -> questions.getChildCount() > 0);
        assertTrue(Screen.texts(faq).contains("How can I view my bill?"));
        // The click goes to faq_rl inside the row, not to the row view itself.
        questions.getChildAt(0).findViewById(R.id.faq_rl).performClick();

        // The answer opens as a new CommonActivity whose module id is FAQ_DETAIL. The test builds
        // it from the recorded intent.
        Intent detail = SignedIn.awaitStarted(faq);
        assertEquals("FAQ_DETAIL", detail.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        CommonActivity answer = Robolectric.buildActivity(CommonActivity.class, detail).setup().get();
        // Let the answer screen's posted work run before its texts are read.
        shadowOf(answer.getMainLooper()).idle();
        assertTrue(Screen.texts(answer).contains("Open Billing from the menu: the current bill and the bill history of the selected account are shown there."));
    }

    /**
     * Opens a module the way the app does, through the factory's intent; extras may be null.
     */
    private static CommonActivity open(String moduleId, Bundle extras) {
        Intent intent = CommonActivity.FACTORY.createIntent(RuntimeEnvironment.getApplication(), moduleId, extras);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }
}
