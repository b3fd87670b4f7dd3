package com.pelnelio.scm.module.login.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.splash.SplashViewModel;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.module.loginhelp.view.LoginHelpActivity;
import com.pelnelio.scm.module.outage.view.activities.OutageActivity;
import com.pelnelio.scm.module.registration.view.RegistrationActivity;
import com.pelnelio.scm.module.splash.view.MUSelectionActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's links open their screens, which run. */
@RunWith(RobolectricTestRunner.class)
public class LoginLinksTest {
    @Test
    public void clickHereOpensLoginHelp() throws Exception {
        Activity login = SignedIn.loginScreen();
        Intent help = clickLink(login, R.id.tvClickHere);
        assertEquals(LoginHelpActivity.class.getName(), help.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginHelpActivity.class, help).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(String.join(" ", Screen.texts(screen)).contains("Reset Password"));
    }

    /** Sign up opens registration with the server's form; filled in and accepted, the server registers the user. */
    @Test
    public void signUpRegistersTheUser() throws Exception {
        Activity login = SignedIn.loginScreen();
        Intent registration = clickLink(login, R.id.tvRegisterNow);
        assertEquals(RegistrationActivity.class.getName(), registration.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RegistrationActivity.class, registration).setup().get();
        RecyclerView form = screen.findViewById(R.id.rcvDynamicForms);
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
        form.getChildAt(6).findViewById(R.id.chkLabelTitle).performClick();
        screen.findViewById(R.id.btnNext).performClick();
        SignedIn.await(() -> Screen.texts(screen).contains("Registration successful. You can now sign in as ravi.k"));
    }

    /** Continue as guest opens the guest screen with the modules the utility turned on; a tile opens its module. */
    @Test
    public void continueAsGuestOpensTheUtilitysModules() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 1, 3, "Outages", true);
        try {
            Activity login = SignedIn.loginScreen();
            // the splash's hide/show request, as it makes it before the login screen
            SplashViewModel splash = new SplashViewModel();
            splash.requestHideShowConfig();
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            Intent guest = clickLink(login, R.id.tvContinueAsGuest);
            assertEquals(LoginGuestActivity.class.getName(), guest.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(LoginGuestActivity.class, guest).setup().get();
            RecyclerView modules = screen.findViewById(R.id.rcvBottomList);
            SignedIn.await(() -> modules.getChildCount() > 0);
            assertEquals(1, modules.getChildCount());
            assertTrue(Screen.texts(screen).contains("Outage"));
            modules.getChildAt(0).performClick();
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
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.texts(screen).contains("Continue"));
    }

    private static Intent clickLink(Activity activity, int id) throws Exception {
        TextView view = activity.findViewById(id);
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        return SignedIn.awaitStarted(activity);
    }
}
