/*
 * Tests the EV dashboard, and also provides the sign-in state and screen-reading helpers that
 * other EV tests import. signInEvUser starts the backend, gives the app package a signature and
 * writes the login data, the logged-in flag and utility 7 to PreferenceStore. It then clears the
 * cached login and profiles and saves the EV user details. texts lets the main looper and
 * background work settle for about a second before it reads the window. Each test builds
 * EmDashboardActivity from createIntent or a sign-in Intent and waits for text on the screen.
 */
package com.pelnelio.scm.galnotec.dashboard.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.config2.PreferenceStore;
import app.immutable.ProfileManager;
import backend.BackendServer;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.galnotec.EvScreens;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scm.galnotec.payment_methods.view.EMAddMoneyActivity;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import support.Screen;
import support.SignedIn;

/** The EV dashboard that an EV user's login opens (OtpFragment: createIntent(context, "EXPLORE", bundle)). */
@RunWith(RobolectricTestRunner.class)
public class EmDashboardActivityTest {
    /** The state an EV login leaves: login data, the signed-in flag, utility 7 and the EV user details. */
    public static void signInEvUser() throws Exception {
        signInEvUser("evuser");
    }

    /** As signInEvUser, for a user of the given name (the backend keeps each user's data apart). */
    public static void signInEvUser(String userName) throws Exception {
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The package gets a signature made from its own name's bytes, so code that reads package
        // signatures finds one.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] {new Signature(context.getPackageName().getBytes())};
        PreferenceStore.set("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", new JSONObject().put("UI", "1001")
                .put("UserName", userName).put("Name", "Ev User").put("IsDefaultAccount", "true").toString());
        PreferenceStore.put("com.pelnelio.scm.login_ISLoggedIn", Boolean.TRUE);
        PreferenceStore.put("SELECTED_UTILITY_ID", 7);
        // Clearing the cached login forces SharedUser to read the login data just written instead
        // of an earlier test's.
        SharedUser.loginData = null;
        ProfileManager.setProfiles(new ArrayList<>()); // an earlier test's user's
        SharedUser.saveUserDetails(EVUserDetails.Companion.fromJson(new JSONObject().put("Name", "Ev User")
                .put("UserName", userName).put("Mobilenumber", "9876543210")));
    }

    public static List<String> texts(Activity activity) throws InterruptedException {
        // Ten idles with 100 ms sleeps, about one second, let background replies post to the main
        // thread. The final idle runs whatever the last one posted.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        return Screen.texts(activity.getWindow().getDecorView());
    }
    @Before
    public void setUp() throws Exception {
        signInEvUser();
    }

    @Test
    public void evLoginOpensTheDashboardWithItsBottomMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(EmDashboardActivity.class,
                EmDashboardActivity.Companion.createIntent(context, "EXPLORE", new Bundle())).setup().get();
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Explore", "Usage", "More")));
    }

    @Test
    public void anEvSignInOpensTheDashboardOnceItsUserAcceptsTheRevisedTerms() throws Exception {
        // This sign-in replaces the user set in setUp with one that has not yet accepted the
        // revised terms.
        EvScreens.signedIn("new.ev.user", "9123450002");
        FragmentActivity activity = Robolectric.buildActivity(EmDashboardActivity.class, SignedIn.dashboard).setup().get();
        SignedIn.await(() -> Screen.texts(activity).containsAll(List.of("I agree to the revised Terms and Privacy Policy", "Continue")));
        DialogFragment terms = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EmUpdatedTermsDialogFragment");
        ((CheckBox) terms.requireView().findViewById(R.id.cbTermsAndConditions)).setChecked(true);
        Screen.click(activity, "Continue");
        // the module the login asks for: Explore, the charging stations
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("EmEVChargingStationsFragment") != null);
    }

    /** The EV home shows the wallet card with its Add Money, and the usage insights card. */
    @Test
    public void homeShowsTheUsageInsightsCard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(EmDashboardActivity.class,
                EmDashboardActivity.Companion.createIntent(context, "EV_HOME", new Bundle())).setup().get();
        List<String> texts = EvScreens.await(activity, "Add Money");
        // The card's title line holds more than the label, so it is matched by prefix.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Usage Insights")));
        assertTrue(texts.toString(), texts.contains("Add Money"));
    }

    /** A tap on the wallet card (its name) opens Add Money for that wallet. */
    @Test
    public void aTapOnTheWalletOpensAddMoney() throws Exception {
        // A non-empty ANDROID_ID is in place before the screen starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Activity activity = Robolectric.buildActivity(EmDashboardActivity.class, EmDashboardActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), "EV_HOME", new Bundle())).setup().get();
        SignedIn.await(() -> activity.findViewById(R.id.tvCurrentWalletName) != null);
        // The wallet name's own text is clicked, because that text is what the user taps.
        Screen.click(activity, ((TextView) activity.findViewById(R.id.tvCurrentWalletName)).getText().toString());
        // The Add Money screen is built from the Intent the dashboard started, with its extras.
        Activity addMoney = Robolectric.buildActivity(EMAddMoneyActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        List<String> texts = EvScreens.await(addMoney, "Current: ₹ 0.00");
        assertTrue(texts.toString(), texts.contains("Current: ₹ 0.00"));
    }
}
