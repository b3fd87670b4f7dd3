package com.pelnelio.scm.galnotec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.immutable.ProfileManager;
import app.login.LoginViewModel;
import app.util2.ModuleNavigator;
import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.tatapower.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import support.Screen;
import support.SignedIn;

/** Opens an EV screen as the navigator does and reads the texts it shows. */
public final class EvScreens {
    /**
     * Static helpers only.
     */
    private EvScreens() {
    }

    /** Asha Rao known to the backend, signed in as the app signs an EV user in. */
    public static BackendServer signedIn() throws Exception {
        return signedIn("asha.rao", "9876543210");
    }

    /**
     * A user of the given name and phone (the backend keeps each user's data apart) signed in as the
     * app does: the utility screen's EV choice, the login screen and the code screen, until the EV
     * dashboard is started (SignedIn.dashboard); what the app keeps is then what its own login wrote.
     */
    public static BackendServer signedIn(String userName, String mobile) throws Exception {
        BackendServer server = BackendServer.start();
        // The account number the backend gives is kept in SignedIn.account for the screens and
        // checks that use it.
        SignedIn.account = LoginEndpoints.registerUser(server, userName, mobile, SignedIn.CODE, "Asha Rao");
        Activity login = SignedIn.utilityScreenToLogin(R.id.cvEV);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"); // the user allows what the sign-in asks
        // The same ANDROID_ID the dashboard's wallet test sets.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // SignedIn.dashboard holds the intent that started the EV dashboard; tests build the
        // dashboard from it.
        SignedIn.dashboard = SignedIn.signIn(login, mobile, SignedIn.CODE);
        return server;
    }

    /** The user's EV profiles, fetched as the EV login fetches them (LoginViewModel.fetchUserProfile). */
    public static void profilesLoaded() throws InterruptedException {
        // The fetch answers on another thread; wait until at least one profile is kept.
        new LoginViewModel().fetchUserProfile();
        SignedIn.await(() -> !ProfileManager.getProfiles().isEmpty());
    }

    /** Opens the module through ModuleNavigator and starts the activity it asked for. */
    public static Activity open(String moduleId, Bundle extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The navigator only records the start on the application; the activity is built here from
        // that intent. If nothing was started, the intent is null and this fails.
        ModuleNavigator.openModule(app, moduleId, extras);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The class comes from the intent's component, so any module's activity type can be
        // opened.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts on screen once they hold the given ones (requests answer on other threads). */
    public static List<String> await(Activity activity, String... shown) throws InterruptedException {
        List<String> texts = texts(activity);
        // Polls up to 500 × 20 ms, about 10 s. The last texts are returned even if some never
        // showed, so the caller's assert reports what was shown.
        for (int i = 0; i < 500 && !texts.containsAll(List.of(shown)); i++) {
            Thread.sleep(20);
            texts = texts(activity);
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        // Idle first so updates posted from other threads are on screen before reading.
        ShadowLooper.idleMainLooper();
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /** The shown view with exactly this text. */
    public static View find(Activity activity, String text) {
        // Nothing is skipped here, so a toolbar title can match.
        return find(activity.getWindow().getDecorView(), text, null);
    }

    /**
     * Taps the shown text on the screen (not a toolbar title of the same text): the click goes to
     * it or to the nearest parent that takes clicks.
     */
    public static void click(Activity activity, String text) {
        // The app bar is skipped, so a toolbar title with the same text is not clicked.
        View view = find(activity.getWindow().getDecorView(), text, activity.findViewById(R.id.appBarLayout));
        // If no parent takes clicks, the click lands on the top view of the window and triggers
        // nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text, View skipped) {
        // Views not visible, and everything under them, are never searched; the skipped view's
        // subtree neither.
        if (view.getVisibility() != View.VISIBLE || view == skipped) {
            return null;
        }
        // Whole, exact text only. The search is depth first, so the first match in child order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, skipped);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
