package com.pelnelio.scm.module.login.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelnelio.scm.module.loginhelp.view.LoginHelpActivity;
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
