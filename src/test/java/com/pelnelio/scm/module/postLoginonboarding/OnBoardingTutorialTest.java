package com.pelnelio.scm.module.postLoginonboarding;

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

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTutorialTest {
    /** The utility asks for onboarding after sign-in: the first sign-in opens the tutorial instead of the dashboard; Next pages on, Skip closes it. */
    @Test
    public void firstSignInOpensTheTutorial() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setOnboarding(server, 1, false, true);
        try {
            SignedIn.user();
            assertEquals(OnBoardingTutorial.class.getName(), SignedIn.dashboard.getComponent().getClassName());
            OnBoardingTutorial tutorial = Robolectric.buildActivity(OnBoardingTutorial.class, SignedIn.dashboard).setup().get();
            tutorial.findViewById(R.id.btn_next).performClick();
            assertEquals(1, tutorial.viewpager.getCurrentItem());
            tutorial.findViewById(R.id.btn_skip).performClick();
            assertTrue(tutorial.isFinishing());
        } finally {
            LoginEndpoints.setOnboarding(server, 1, false, false);
        }
    }
}
