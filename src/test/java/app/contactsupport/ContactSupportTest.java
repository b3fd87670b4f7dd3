package app.contactsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.MeterReadingData;
import app.splash.SplashViewModel;
import backend.AccountEndpoints;
import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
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
        SignedIn.await(() -> utility.getChildCount() > 0);
        List<String> shown = Screen.texts(support);
        assertTrue(shown.toString(), shown.contains("North Region Power") && shown.contains("1800-000-0001"));
    }

    @Test
    public void aQuestionOfTheFaqsOpensItsAnswer() throws Exception {
        support.Device.prepare();
        BackendServer.start();
        Bundle screen = new Bundle(); // as the contact screen's FAQ row opens it
        screen.putString("MODULE_ID", "8");
        screen.putString("SUBMODULE_ID", "8");
        CommonActivity faq = open("FAQ", screen);
        RecyclerView questions = faq.findViewById(R.id.rcvFaqList);
        SignedIn.await(() -> questions.getChildCount() > 0);
        assertTrue(Screen.texts(faq).contains("How can I view my bill?"));
        questions.getChildAt(0).findViewById(R.id.faq_rl).performClick();

        Intent detail = SignedIn.awaitStarted(faq);
        assertEquals("FAQ_DETAIL", detail.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID"));
        CommonActivity answer = Robolectric.buildActivity(CommonActivity.class, detail).setup().get();
        shadowOf(answer.getMainLooper()).idle();
        assertTrue(Screen.texts(answer).contains("Open Billing from the menu: the current bill and the bill history of the selected account are shown there."));
    }

    /** A City Power user with one meter: Submit Meter Reading opens the reading form of that meter. */
    @Test
    public void submitMeterReadingOpensTheFormOfTheOnlyMeter() throws Exception {
        CommonActivity support = meterReading("GM-101");
        Intent form = SignedIn.awaitStarted(support);
        assertEquals("GM-101", ((MeterReadingData) form.getParcelableExtra("com.pelnelio.scm.METER_DETAILS")).getDeviceNumber());
    }

    /** A City Power user with two meters picks the second: its reading form opens. */
    @Test
    public void submitMeterReadingOpensTheFormOfTheChosenMeter() throws Exception {
        CommonActivity support = meterReading("GM-101", "GM-102");
        SignedIn.await(() -> Screen.texts(support).contains("GM-102"));
        Screen.click(support, "GM-102");
        Screen.click(support, "Next");
        Intent form = SignedIn.awaitStarted(support);
        assertEquals("GM-102", ((MeterReadingData) form.getParcelableExtra("com.pelnelio.scm.METER_DETAILS")).getDeviceNumber());
    }

    /** Signs a City Power user in whose account has the meters, opens contact support and presses Submit Meter Reading. */
    private static CommonActivity meterReading(String... meters) throws Exception {
        BackendServer server = BackendServer.start();
        SignedIn.user(R.id.rbTPCD);
        // the utility offers meter reading: its switches as the splash loads them (off again for the next process)
        LoginEndpoints.setFeature(server, 6, 9301, "ConnectMe.SubmitMeterReading", true);
        SplashViewModel splash = new SplashViewModel();
        splash.requestHideShowConfig();
        SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
        LoginEndpoints.setFeature(server, 6, 9301, "ConnectMe.SubmitMeterReading", false);
        JSONArray list = new JSONArray();
        for (String meter : meters) {
            list.put(new JSONObject().put("vkont", SignedIn.account).put("gernr", meter));
        }
        // the account's meters, and a meter's details, as the utility's meter service answers them
        server.register("*", "/MumbaiDist-API/Service/GetSmartMeternumber", (request, s) -> AccountEndpoints.ok(list));
        server.register("*", "/MumbaiDist-API/Service/FetchMeterDetailsbyCA", (request, s) -> AccountEndpoints.ok(new JSONArray()
                .put(new JSONObject().put("vkont", SignedIn.account).put("gernr", request.param("gernr")).put("mrType", "01"))));
        CommonActivity support = open("CONTACT_SUPPORT", null);
        SignedIn.await(() -> Screen.texts(support).contains("Submit Meter Reading"));
        Screen.click(support, "Submit Meter Reading");
        return support;
    }

    private static CommonActivity open(String moduleId, Bundle extras) {
        Intent intent = CommonActivity.FACTORY.createIntent(RuntimeEnvironment.getApplication(), moduleId, extras);
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }
}
