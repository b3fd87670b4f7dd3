/*
 * Checks the dashboard that sign-in leads to, built under Robolectric from SignedIn's dashboard
 * intent after a user is signed in before each test. The tests wait on visible texts or views,
 * then check several things. These are the tab fragment shown, the comparison card's amount format
 * with and without bills, and the rooftop-solar home for a utility 4 account. They also cover the
 * opacity of the security prompt's card and the More menu leading to the efficiency hub when a
 * feature flag is on. Backend data and selected-account changes are made before the activity is
 * built.
 */
package com.pelnelio.scm.module.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;


import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.address.ServiceAddressHelper;
import app.home.MenuFragment;
import app.splash.SplashViewModel;
import backend.LoginEndpoints;
import support.Modules;
import support.Screen;
import app.weldalia.WeldaLiaFragment;
import backend.BackendServer;
import backend.BillingEndpoints;
import com.pelnelio.tatapower.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.SignedIn;

/** The dashboard the login opens: its tabs, the home screen, and the menu behind "More". */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Before
    public void signIn() throws Exception {
        SignedIn.user();
    }

    @Test
    public void opensOnHomeAndMoreShowsTheMenu() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        View root = activity.getWindow().getDecorView();
        // Home content loads asynchronously, so the test waits for its text before checking that
        // the home fragment is visible.
        SignedIn.await(() -> Screen.find(root, "How Doing So Far") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        assertNotNull(Screen.find(root, "How Doing So Far"));

        Screen.click(activity, "More");
        SignedIn.await(() -> Screen.find(root, "App Settings") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MenuFragment").isVisible());
        // Switching to More must hide the home content, not only add the menu, so the home text
        // must be gone from the view tree.
        assertNull(Screen.find(root, "How Doing So Far"));
    }

    @Test
    public void comparisonCardShowsThisMonthsAmountSoFar() throws Exception {
        BackendServer server = BackendServer.start();
        // Two bills are added to the account before the activity is built, so the card has earlier
        // amounts to compare against.
        BillingEndpoints.addBill(server, SignedIn.account, "2026-10-05", "2026-10-25", 1400.0);
        BillingEndpoints.addBill(server, SignedIn.account, "2026-11-05", "2026-11-25", 1250.0);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        SignedIn.await(() -> activity.findViewById(R.id.tvConsumptionUnits) != null
                && ((TextView) activity.findViewById(R.id.tvConsumptionUnits)).getText().length() > 0);
        TextView amount = activity.findViewById(R.id.tvConsumptionUnits);
        // The amount must be the rupee sign, then digits, then exactly two decimals, for example
        // 1250.00 after the sign.
        assertTrue(amount.getText().toString(), amount.getText().toString().matches("\u20B9\\d+\\.\\d\\d"));
    }

    /** An account with no bills yet still has this month's amount so far to show. */
    @Test
    public void comparisonCardShowsTheAmountSoFarBeforeTheFirstBill() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        // The wait ends when the no-comparison text becomes visible or the amount gets text. After
        // either, the amount is still required to be present.
        SignedIn.await(() -> activity.findViewById(R.id.tvNoComparisionData) != null
                && (activity.findViewById(R.id.tvNoComparisionData).getVisibility() == View.VISIBLE
                || ((TextView) activity.findViewById(R.id.tvConsumptionUnits)).getText().length() > 0));
        TextView amount = activity.findViewById(R.id.tvConsumptionUnits);
        assertTrue(amount.getText().toString(), amount.getText().toString().matches("\u20B9\\d+\\.\\d\\d"));
    }

    @Test
    public void solarAccountOpensOnItsGenerationHome() throws Exception {
        // the server's accounts all belong to the utility chosen at sign-in: the selected account
        // is made a rooftop-solar one (utility 4), as such an account's sign-in leaves it
        ServiceAddressHelper.getSelectedAddress().setUtilityId(4);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
        View root = activity.getWindow().getDecorView();
        SignedIn.await(() -> Screen.find(root, "TODAY GENERATION") != null);
        // The fragment tagged HomeRooftopFragment must be the generation home, WeldaLiaFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HomeRooftopFragment") instanceof WeldaLiaFragment);
        assertNotNull(Screen.find(root, "TODAY GENERATION"));
    }

    /** The home's Enable Security prompt after sign-in (an ScmAlertDialog, its window transparent) shows on its opaque card. */
    @Test
    public void enableSecurityPromptShowsOnItsCard() throws Exception {
        Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null);
        // The card is the parent of the title template, and its GradientDrawable colour must have
        // alpha 255, fully opaque.
        View card = (View) ShadowDialog.getLatestDialog().findViewById(R.id.title_template).getParent();
        assertEquals(255, Color.alpha(((GradientDrawable) card.getBackground()).getColor().getDefaultColor()));
    }

    /** "More" lists what the user's role on the account may open: the holder's Ways to save opens the efficiency hub. */
    @Test
    public void moreListsWhatTheUsersRoleMayOpen() throws Exception {
        BackendServer server = BackendServer.start();
        // The feature is switched on at the server for this test only, and the finally block
        // switches it off so it does not stay on for later tests.
        LoginEndpoints.setFeature(server, 1, 9201, "WaysToSave", true);
        try {
            // the splash's hide/show request, as it makes it before the login screen
            SplashViewModel splash = new SplashViewModel();
            // The hide/show configuration is fetched and awaited before the dashboard is built, so
            // the menu is filtered with the feature already loaded.
            splash.requestHideShowConfig();
            SignedIn.await(() -> splash.hideShowLiveData.getValue() != null);
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).setup().get();
            View root = activity.getWindow().getDecorView();
            SignedIn.await(() -> Screen.find(root, "More") != null);
            Screen.click(activity, "More");
            SignedIn.await(() -> activity.findViewById(R.id.rcvMenuList) != null
                    && ((RecyclerView) activity.findViewById(R.id.rcvMenuList)).getAdapter() != null);
            MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentByTag("MenuFragment");
            RecyclerView list = activity.findViewById(R.id.rcvMenuList);
            int position = -1;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                // Scans every menu item and keeps the index of the last one whose id is
                // EFFICIENCY. -1 remains when there is none, which the assertion rejects.
                position = "EFFICIENCY".equals(menu.getMenuItems().get(i).itemId) ? i : position;
            }
            assertTrue(position >= 0);

            // findViewHolderForAdapterPosition returns null for an item that is not laid out, so
            // the efficiency item must lie within the laid-out part of the list.
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Under Robolectric nothing is launched on its own, so Modules.start builds the hub
            // from the intent the click started.
            Activity hub = Modules.start(SignedIn.awaitStarted(activity));
            assertTrue(hub instanceof com.pelnelio.scm.module.efficiency.view.EfficiencyActivity);
            assertTrue(Screen.texts(hub).toString(), Screen.texts(hub).contains("Rebates"));
        } finally {
            LoginEndpoints.setFeature(server, 1, 9201, "WaysToSave", false);
        }
    }
}
