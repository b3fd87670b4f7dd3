package com.pelnelio.scm.module.preLoginonboarding;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreLoginOnboardingTest {
    /** The utility asks for onboarding before sign-in: a fresh install's login screen opens it; Next pages on, Skip goes on to the login screen. */
    @Test
    public void freshInstallOpensTheUtilitysOnboarding() throws Exception {
        PreLoginOnboarding onboarding = onboarding();
        // The adapter's fragment list is read as Fragment; the first page's view must exist with
        // its image set.
        assertNotNull(((ImageView) ((Fragment) onboarding.getAdapter().fragments.get(0)).requireView().findViewById(R.id.iv_tutorial_image)).getDrawable());
        // Next is an image button and must have its icon.
        assertNotNull(((ImageView) onboarding.findViewById(R.id.btn_next)).getDrawable());
        onboarding.findViewById(R.id.btn_next).performClick();
        assertEquals(1, onboarding.getViewPager().getCurrentItem());
        Screen.click(onboarding, "Skip");
        assertEquals(LoginActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    /** The last page hides Skip and Next; its Login goes on to the login screen. */
    @Test
    public void lastPageOffersTheLogin() throws Exception {
        PreLoginOnboarding onboarding = onboarding();
        // Four Next presses from page 0 reach the last page.
        for (int page = 1; page < 5; page++) {
            onboarding.findViewById(R.id.btn_next).performClick();
        }
        assertFalse(onboarding.findViewById(R.id.btn_next).isShown());
        Screen.click(onboarding, "Login");
        assertEquals(LoginActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }

    /** The onboarding a fresh install's login screen opens (and closes for) when the utility asks for it before sign-in. */
    private static PreLoginOnboarding onboarding() throws Exception {
        BackendServer server = BackendServer.start();
        // Onboarding before sign-in is switched on only while the login screen opens; finally
        // switches it off for later tests.
        LoginEndpoints.setOnboarding(server, 1, true, false);
        try {
            Activity login = SignedIn.loginScreen();
            // The login screen starts the onboarding and finishes itself.
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(PreLoginOnboarding.class.getName(), intent.getComponent().getClassName());
            assertTrue(login.isFinishing());
            return Robolectric.buildActivity(PreLoginOnboarding.class, intent).setup().get();
        } finally {
            LoginEndpoints.setOnboarding(server, 1, false, false);
        }
    }
}
