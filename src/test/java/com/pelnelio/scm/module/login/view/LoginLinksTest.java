/*
 * These tests follow each link on the login screen to the screen it opens and then drive that
 * screen against the in-process backend. The links are ClickableSpans inside TextView text:
 * clickLink fires the first span and waits for the intent it starts, which the test builds into a
 * real activity. Form fields are typed one character at a time, and results are checked both on
 * screen and in the backend's login.users map. Tests that change the backend's registration pages
 * or features put them back in finally, so the tests that follow see the defaults again.
 */
package com.pelnelio.scm.module.login.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.config2.PreferenceStore;
import app.payment.RegistrationStep2Fragment;
import app.splash.SplashViewModel;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.loginhelp.view.LoginHelpActivity;
import com.pelnelio.scm.module.outage.view.activities.OutageActivity;
import com.pelnelio.scm.module.registration.view.RegistrationActivity;
import com.pelnelio.scm.module.splash.view.MUSelectionActivity;
import com.pelnelio.tatapower.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's links open their screens, which run. */
@RunWith(RobolectricTestRunner.class)
public class LoginLinksTest {
    @Test
    public void clickHereOpensLoginHelp() throws Exception {
        Activity login = SignedIn.loginScreen();
        // clickLink returns only after the link has started an activity, so the intent can be
        // checked at once.
        Intent help = clickLink(login, R.id.tvClickHere);
        assertEquals(LoginHelpActivity.class.getName(), help.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginHelpActivity.class, help).setup().get();
        ShadowLooper.idleMainLooper();
        // The help screen is built and idled, and all its texts are joined into one string to
        // search for the reset entry.
        assertTrue(String.join(" ", Screen.texts(screen)).contains("Reset Password"));
    }

    /**
     * Forgot password (the link's help screen): the account number has the server send a code by
     * SMS; the alert's OK opens the 4-digit code screen, whose code opens the new-password screen,
     * which resets the password; the server's answer shows and its OK goes on to the login screen.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void forgotPasswordCodeResetsThePassword() throws Exception {
        BackendServer server = BackendServer.start();
        Activity code = forgotPasswordsNewPasswordScreen(server);
        sendNewPassword("newSecret9", "newSecret9");
        Map<String, JSONObject> users = (Map<String, JSONObject>) server.state.get("login.users");
        // users is the backend's live map, so polling it shows when the reset request has changed
        // the stored password.
        SignedIn.await(() -> "newSecret9".equals(users.get(SignedIn.USER).optString("Password")));
        SignedIn.await(() -> Screen.texts(code).contains("Your password has been reset"));
        // Once the answer is shown, the loading text must be gone.
        assertFalse(Screen.texts(code).contains("Loading"));
        // The positive button of the answer dialog is what leads on to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(LoginActivity.class.getName(), SignedIn.awaitStarted(code).getComponent().getClassName());
    }

    /** A confirmation other than the new password is refused: nothing is sent, the password stays. */
    @Test
    @SuppressWarnings("unchecked")
    public void forgotPasswordRefusesAConfirmationThatDiffers() throws Exception {
        BackendServer server = BackendServer.start();
        Activity code = forgotPasswordsNewPasswordScreen(server);
        // The two values differ only in their last digit, so the mismatch check has to compare the
        // whole strings.
        sendNewPassword("864209", "864201");
        SignedIn.await(() -> Screen.texts(code).contains("The passwords do not match"));
        Map<String, JSONObject> users = (Map<String, JSONObject>) server.state.get("login.users");
        // The stored password is still SignedIn.CODE, the value the user had before, which shows
        // that no reset request got through.
        assertEquals(SignedIn.CODE, users.get(SignedIn.USER).optString("Password"));
    }

    /** The code screen on which the forgot-password flow has put its new-password dialog. */
    private static Activity forgotPasswordsNewPasswordScreen(BackendServer server) throws Exception {
        Activity login = SignedIn.loginScreen();
        Activity help = Robolectric.buildActivity(LoginHelpActivity.class, clickLink(login, R.id.tvClickHere)).setup().get();
        // The account number is typed into the help screen's field before Submit sends it to the
        // server.
        SignedIn.type(help.findViewById(R.id.eltServiceAccountNumber), SignedIn.account);
        help.findViewById(R.id.btnSubmit).performClick();
        String[] sms = new String[1];
        // The assignment inside the condition saves the SMS text on the poll that finds it. A
        // one-element array is used because a lambda may only capture effectively final locals.
        SignedIn.await(() -> (sms[0] = LoginEndpoints.lastMessageTo(server, SignedIn.MOBILE)) != null
                && Screen.texts(help).contains("A code to reset your password has been sent to your mobile number"));
        // The SMS alert's OK is what starts the code screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent otp = SignedIn.awaitStarted(help);
        // The help screen finishes as it opens the code screen, so Back won't return to it.
        assertTrue(help.isFinishing());
        // The code screen is hosted by CommonActivity and built from the recorded intent.
        Activity code = Robolectric.buildActivity(CommonActivity.class, otp).setup().get();
        SignedIn.await(() -> code.findViewById(R.id.passCodeView) != null);
        PassCodeView passCode = code.findViewById(R.id.passCodeView);
        assertEquals(4, passCode.digitCount);
        // The code is the last four characters of the SMS; for a message ending "...code 1234",
        // substring(length - 4) gives "1234".
        passCode.setText(sms[0].substring(sms[0].length() - 4));
        code.findViewById(R.id.btnNext).performClick();
        // A correct code brings up the Change Password dialog over the same activity.
        SignedIn.await(() -> Screen.texts(code).contains("Change Password"));
        return code;
    }

    /** Types the new password and its confirmation key by key (the password fields clear a paste), then Update. */
    private static void sendNewPassword(String password, String confirmation) {
        // The new-password dialog is the latest one shown. Each field is a wrapper whose EditText
        // is reached through its scm_til TextInputLayout.
        Dialog change = ShadowDialog.getLatestDialog();
        String[] typed = {password, confirmation};
        int[] fields = {R.id.eltNewPassword, R.id.eltConfirmPassword};
        for (int i = 0; i < fields.length; i++) {
            EditText field = ((TextInputLayout) change.findViewById(fields[i]).findViewById(R.id.scm_til)).getEditText();
            for (char c : typed[i].toCharArray()) {
                field.append(String.valueOf(c));
            }
        }
        // btnNext is the dialog's Update and sends the new password to the server.
        change.findViewById(R.id.btnNext).performClick();
    }

    /** Sign up opens registration with the server's form; filled in and accepted, the server registers the user. */
    @Test
    public void signUpRegistersTheUser() throws Exception {
        Activity login = SignedIn.loginScreen();
        Intent registration = clickLink(login, R.id.tvRegisterNow);
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
        RecyclerView form = screen.findViewById(R.id.rcvDynamicForms);
        // More than six rows means the six text fields and the terms checkbox at index 6 are all
        // laid out.
        SignedIn.await(() -> form.getChildCount() > 6);
        // name, mobile, e-mail, user name, password, confirmation; typed key by key (the password
        // fields clear what is pasted at once)
        String[] values = {"Ravi Kumar", "9123456780", "ravi@example.com", "ravi.k", "secret123", "secret123"};
        for (int i = 0; i < values.length; i++) {
            EditText field = ((TextInputLayout) form.getChildAt(i).findViewById(R.id.scm_til)).getEditText();
            for (char c : values[i].toCharArray()) {
                field.append(String.valueOf(c));
            }
        }
        // Clicking the checkbox at index 6 accepts the terms, which the form requires before Next.
        form.getChildAt(6).findViewById(R.id.chkLabelTitle).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        // The success text includes the new user name, so the registration reached the server with
        // the typed values.
        SignedIn.await(() -> Screen.texts(screen).contains("Registration successful. You can now sign in as ravi.k"));
    }

    /** Sign up with the fields blank asks for each field by its label (the server's labels, which the splash stored). */
    @Test
    public void blankSignUpAsksForEachFieldByItsLabel() throws Exception {
        Activity screen = Robolectric.buildActivity(RegistrationActivity.class,
                clickLink(SignedIn.loginScreen(), R.id.tvRegisterNow)).setup().get();
        RecyclerView form = screen.findViewById(R.id.rcvDynamicForms);
        SignedIn.await(() -> form.getChildCount() > 6);
        // Next is clicked with every field left blank, so each field's validation runs.
        screen.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        String texts = Screen.texts(screen).toString();
        // The messages are built from the field labels, so "Please enter Full Name" shows the
        // label has been resolved.
        assertTrue(texts, texts.contains("Please enter Full Name") && texts.contains("I accept the terms and conditions"));
        // No shown text may still contain ML_.
        assertFalse(texts, texts.contains("ML_"));
    }

    /** The form's Verify sends nothing: it puts step two (name, e-mail, password) on the registration screen, first name focused. */
    @Test
    public void verifyOpensStepTwo() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
                clickLink(SignedIn.loginScreen(), R.id.tvRegisterNow)).setup().get();
        // Verify only moves to step two here, without a request to the backend.
        screen.findViewById(R.id.btnVerify).performClick();
        ShadowLooper.idleMainLooper();
        RegistrationStep2Fragment step2 = (RegistrationStep2Fragment) screen.getSupportFragmentManager().findFragmentByTag("RegistrationStep2Fragment");
        assertTrue(step2.isResumed());
        // The step-two fragment has to be resumed, and the EditText of its validator has to hold
        // focus.
        assertTrue(step2.validator.getEditText().isFocused());
    }

    /**
     * With the utility's form in two pages, sign up has the server check the first page's account
     * against its accounts (known, it goes on to the second page) and then registers the user with it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void signUpInTwoPagesChecksTheAccountFirst() throws Exception {
        BackendServer server = BackendServer.start();
        // Account 300000000011 is added to utility 1's customer accounts with a name and a mobile
        // number, so the first page's check finds it.
        LoginEndpoints.addCustomerAccount(server, 1, "300000000011", "Meera Shah", "9123456781");
        try {
            // Once the first page is accepted, the form is refilled with the second page's fields;
            // more than six rows shows it has moved on.
            RecyclerView form = twoPageRegistration(server, "300000000011").findViewById(R.id.rcvDynamicForms);
            SignedIn.await(() -> form.getChildCount() > 6);
            String[] values = {"Meera Shah", "9123456781", "meera@example.com", "meera.s", "secret123", "secret123"};
            for (int i = 0; i < values.length; i++) {
                EditText field = ((TextInputLayout) form.getChildAt(i).findViewById(R.id.scm_til)).getEditText();
                for (char c : values[i].toCharArray()) {
                    field.append(String.valueOf(c));
                }
            }
            form.getChildAt(6).findViewById(R.id.chkLabelTitle).performClick();
            // btnNext is looked up through the form's root view, because only the form was kept
            // from the activity here.
            form.getRootView().findViewById(R.id.btnNext).performClick();
            Map<String, JSONObject> users = (Map<String, JSONObject>) server.state.get("login.users");
            SignedIn.await(() -> users.containsKey("meera.s"));
            // The new user is stored with the account number given on the first page.
            assertEquals("300000000011", users.get("meera.s").optString("UtilityAccountNumber"));
        } finally {
            // Registration is put back to a single page for utility 1, even if an assertion
            // failed.
            LoginEndpoints.setRegistrationPages(server, 1);
        }
    }

    /** An account the server doesn't hold is refused on the first page with the server's reason. */
    @Test
    public void signUpInTwoPagesRefusesAnUnknownAccount() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Activity screen = twoPageRegistration(server, "300000000099");
            SignedIn.await(() -> Screen.texts(screen).contains("The account 300000000099 is not an account of ours"));
            // Two rows still shown means the form stayed on the first page after the refusal.
            assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rcvDynamicForms)).getChildCount());
        } finally {
            LoginEndpoints.setRegistrationPages(server, 1);
        }
    }

    /** Sign up with the utility's form as two pages (the account number, then the rest), the account given on the first. */
    private static Activity twoPageRegistration(BackendServer server, String account) throws Exception {
        // Utility 1's form is split in two: field "1" on the first page and the listed seven field
        // ids on the second.
        LoginEndpoints.setRegistrationPages(server, 1, new String[] {"1"}, new String[] {"2", "3", "4", "5", "17", "18", "13"});
        Activity login = SignedIn.loginScreen();
        Activity screen = Robolectric.buildActivity(RegistrationActivity.class, clickLink(login, R.id.tvRegisterNow)).setup().get();
        RecyclerView form = screen.findViewById(R.id.rcvDynamicForms);
        SignedIn.await(() -> form.getChildCount() > 0);
        // The account is typed key by key into the first row, which is the only field on page one.
        for (char c : account.toCharArray()) {
            ((TextInputLayout) form.getChildAt(0).findViewById(R.id.scm_til)).getEditText().append(String.valueOf(c));
        }
        screen.findViewById(R.id.btnNext).performClick();
        return screen;
    }

    /** Continue as guest opens the guest screen with the modules the utility turned on; a tile opens its module. */
    @Test
    public void continueAsGuestOpensTheUtilitysModules() throws Exception {
        BackendServer server = BackendServer.start();
        // Feature 3 ("Outages") is turned on for utility 1 so the guest screen has a module to
        // show, and it is turned off again in finally.
        LoginEndpoints.setFeature(server, 1, 3, "Outages", true);
        try {
            Activity login = SignedIn.loginScreen();
            // the splash's hide/show request, as it makes it before the login screen
            SplashViewModel splash = new SplashViewModel();
            splash.requestHideShowConfig();
            // The wait lasts until the hide/show answer has arrived, so the guest screen reads the
            // new feature setting.
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            Intent guest = clickLink(login, R.id.tvContinueAsGuest);
            assertEquals(LoginGuestActivity.class.getName(), guest.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(LoginGuestActivity.class, guest).setup().get();
            RecyclerView modules = screen.findViewById(R.id.rcvBottomList);
            SignedIn.await(() -> modules.getChildCount() > 0);
            // Exactly one tile shows that only the feature turned on is listed.
            assertEquals(1, modules.getChildCount());
            assertTrue(Screen.texts(screen).contains(app.util2.ModuleMenu.getModuleTitle("OUTAGE")));
            modules.getChildAt(0).performClick();
            // The tile starts OutageActivity directly, without a login in between.
            assertEquals(OutageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            LoginEndpoints.setFeature(server, 1, 3, "Outages", false);
        }
    }

    @Test
    public void changeUtilityOpensTheUtilityChoice() throws Exception {
        Activity login = SignedIn.loginScreen();
        login.findViewById(R.id.tvChangeUtility).performClick();
        Intent choice = shadowOf(login).getNextStartedActivity();
        assertEquals(MUSelectionActivity.class.getName(), choice.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MUSelectionActivity.class, choice).setup().get();
        // The looper is idled so the choice screen can lay out its button before its texts are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(screen).contains("Continue"));
    }

    /** A saved zone that the utility config no longer offers gives way to the first zone offered. */
    @Test
    public void changeUtilityChoosesTheFirstZoneWhenTheSavedOneIsGone() throws Exception {
        Activity login = SignedIn.loginScreen();
        // The saved utility is "3", and the stored config, given as raw JSON, replaces the offer
        // that the choice screen reads.
        PreferenceStore.putString("SELECTED_UTILITY", "3");
        PreferenceStore.put("UTILITY_CONFIG", "{\"IsTpNodl\":true}");
        login.findViewById(R.id.tvChangeUtility).performClick();
        Intent choice = shadowOf(login).getNextStartedActivity();
        MUSelectionActivity screen = Robolectric.buildActivity(MUSelectionActivity.class, choice).setup().get();
        // The zone "3" that was saved is not offered, so the first offered zone, id "1", ends up
        // selected.
        assertEquals("1", screen.selectedItems.get(0).getId());
    }

    /**
     * Takes the first ClickableSpan over the whole text and calls its onClick directly, with no
     * touch event. A text that is not Spanned throws ClassCastException, and a text with no span
     * throws ArrayIndexOutOfBoundsException. The intent returned is whatever activity the span
     * starts.
     */
    private static Intent clickLink(Activity activity, int id) throws Exception {
        TextView view = activity.findViewById(id);
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        return SignedIn.awaitStarted(activity);
    }
}
