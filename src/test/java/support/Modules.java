package support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util2.ModuleNavigator;
import backend.BackendServer;
import backend.BillingEndpoints;

import com.pelnelio.scm.module.dashboard.view.DashboardActivity;

import org.robolectric.Robolectric;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Screens a signed-in user opens from the dashboard (after SignedIn.user()), as the app's navigator opens them. */
public final class Modules {
    private Modules() {
    }

    /** The activity the navigator starts from the dashboard for the module, created and resumed. */
    public static Activity open(String moduleId, Bundle extras) {
        // The dashboard is built but not created; it serves only as the context the navigator
        // starts from, so none of its screens load.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.dashboard).get();
        ModuleNavigator.INSTANCE.openModule(dashboard, moduleId, extras);
        // Robolectric records the navigator's start instead of running it; if nothing was started,
        // the intent here is null.
        return start(shadowOf(dashboard).getNextStartedActivity());
    }

    /**
     * Signs the user in (SignedIn.user()) with none of the bills, payments or charges that earlier
     * tests gave the same user's account; returns the backend stand-in.
     */
    public static BackendServer signedInWithoutBills() throws Exception {
        SignedIn.user();
        BackendServer server = BackendServer.start();
        // The account is cleared only after signing in, because only then is SignedIn.account
        // known.
        BillingEndpoints.clearAccount(server, SignedIn.account);
        return server;
    }

    /** Creates and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // An intent naming a class missing from the test classpath fails the test as an
            // assertion error.
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows the text; returns what it shows. */
    public static List<String> await(Activity activity, String text) throws InterruptedException {
        SignedIn.await(() -> Screen.texts(activity).contains(text));
        // The texts are read again after the wait, so the list returned is what the screen shows
        // now.
        return Screen.texts(activity);
    }
}
