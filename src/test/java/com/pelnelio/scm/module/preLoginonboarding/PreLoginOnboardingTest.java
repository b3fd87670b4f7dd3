package com.pelnelio.scm.module.preLoginonboarding;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreLoginOnboardingTest {
    /** The utility asks for onboarding before sign-in: a fresh install's login screen opens it; Next pages on, Skip closes it. */
    @Test
    public void freshInstallOpensTheUtilitysOnboarding() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setOnboarding(server, 1, true, false);
        try {
            Activity login = SignedIn.loginScreen();
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(PreLoginOnboarding.class.getName(), intent.getComponent().getClassName());
            assertTrue(login.isFinishing());
            PreLoginOnboarding onboarding = Robolectric.buildActivity(PreLoginOnboarding.class, intent).setup().get();
            onboarding.findViewById(R.id.btn_next).performClick();
            assertEquals(1, onboarding.getViewPager().getCurrentItem());
            onboarding.findViewById(R.id.btn_skip).performClick();
            assertTrue(onboarding.isFinishing());
        } finally {
            LoginEndpoints.setOnboarding(server, 1, false, false);
        }
    }
}
