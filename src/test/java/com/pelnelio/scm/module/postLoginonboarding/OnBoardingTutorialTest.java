package com.pelnelio.scm.module.postLoginonboarding;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTutorialTest {
    /**
     * The utility asks for onboarding after sign-in: the first sign-in opens the tutorial instead of the dashboard; Next
     * pages on, Skip goes on to the dashboard, which asks to enable security under a title that shows.
     */
    @Test
    public void firstSignInOpensTheTutorial() throws Exception {
        OnBoardingTutorial tutorial = tutorial();
        // The first page's fragment must have its view created and its image set.
        assertNotNull(((ImageView) tutorial.adapter.getItem(0).requireView().findViewById(R.id.iv_tutorial_image)).getDrawable());
        tutorial.findViewById(R.id.btn_next).performClick();
        assertEquals(1, tutorial.viewpager.getCurrentItem());
        Screen.click(tutorial, "Skip");
        // Skip starts the dashboard and finishes the tutorial.
        Intent dashboard = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        SignedIn.await(() -> Screen.texts(home).contains("Enable Security"));
        // An alpha of 0, as in a color 0x00RRGGBB, would make the title invisible; the title's
        // text color must not be fully transparent.
        assertNotEquals(0, Color.alpha(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getCurrentTextColor()));
    }

    /** The last page hides Skip and Next; its dashboard button goes on to the dashboard. */
    @Test
    public void lastPageOffersTheDashboard() throws Exception {
        OnBoardingTutorial tutorial = tutorial();
        // Four Next presses from page 0 reach page 4, the last page.
        for (int page = 1; page < 5; page++) {
            tutorial.findViewById(R.id.btn_next).performClick();
        }
        assertFalse(tutorial.findViewById(R.id.btn_next).isShown());
        Screen.click(tutorial, "Go to Dashboard");
        assertEquals(DashboardActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tutorial the first sign-in opens instead of the dashboard when the utility asks for onboarding after sign-in. */
    private static OnBoardingTutorial tutorial() throws Exception {
        BackendServer server = BackendServer.start();
        // Onboarding after sign-in is switched on only while signing in; finally switches it off
        // so the setting does not carry into later sign-ins.
        LoginEndpoints.setOnboarding(server, 1, false, true);
        try {
            SignedIn.user();
            // The intent sign-in started must name the tutorial, not the dashboard.
            assertEquals(OnBoardingTutorial.class.getName(), SignedIn.dashboard.getComponent().getClassName());
            return Robolectric.buildActivity(OnBoardingTutorial.class, SignedIn.dashboard).setup().get();
        } finally {
            LoginEndpoints.setOnboarding(server, 1, false, false);
        }
    }
}
