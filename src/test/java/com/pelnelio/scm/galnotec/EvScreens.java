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

import app.config2.PreferenceStore;
import app.immutable.ProfileManager;
import app.login.LoginViewModel;
import app.util2.ModuleNavigator;
import backend.BackendServer;
import backend.LoginEndpoints;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import support.Screen;
import support.SignedIn;

/** Opens an EV screen as the navigator does and reads the texts it shows. */
public final class EvScreens {
    private EvScreens() {
    }

    /** Asha Rao known to the backend, and what her login leaves behind on the device (and its id). */
    public static BackendServer signedIn() throws Exception {
        return signedIn("asha.rao", "9876543210");
    }

    /** As signedIn, for a user of the given name and phone (the backend keeps each user's data apart). */
    public static BackendServer signedIn(String userName, String mobile) throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.registerUser(server, userName, mobile, "246810", "Asha Rao");
        PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", "{\"UserName\":\"" + userName + "\"}");
        SharedUser.loginData = null; // a new process reads it again
        ProfileManager.setProfiles(new java.util.ArrayList<>()); // and loads its profiles again
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "a1b2c3d4e5f60718");
        return server;
    }

    /** The user's EV profiles, fetched as the EV login fetches them (LoginViewModel.fetchUserProfile). */
    public static void profilesLoaded() throws InterruptedException {
        new LoginViewModel().fetchUserProfile();
        SignedIn.await(() -> !ProfileManager.getProfiles().isEmpty());
    }

    /** Opens the module through ModuleNavigator and starts the activity it asked for. */
    public static Activity open(String moduleId, Bundle extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleNavigator.openModule(app, moduleId, extras);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts on screen once one of them is the given text (requests answer on other threads). */
    public static List<String> await(Activity activity, String text) throws InterruptedException {
        List<String> texts = texts(activity);
        for (int i = 0; i < 150 && !texts.contains(text); i++) {
            Thread.sleep(20);
            texts = texts(activity);
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        ShadowLooper.idleMainLooper();
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /** The shown view with exactly this text. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, null);
    }

    /**
     * Taps the shown text on the screen (not a toolbar title of the same text): the click goes to
     * it or to the nearest parent that takes clicks.
     */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text, activity.findViewById(R.id.appBarLayout));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text, View skipped) {
        if (view.getVisibility() != View.VISIBLE || view == skipped) {
            return null;
        }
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
