package support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.splash.SplashViewModel;
import backend.BackendServer;
import backend.LoginEndpoints;

import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;
import com.pelnelio.tatapower.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a user in as the app does: the backend stand-in holds the user; the splash's master-data
 * request, the utility screen, the login screen (user name, phone, Sign in) and the code screen
 * (the user's code, Submit) run as the program joins them, until the dashboard is started. Every
 * preference, SharedUser value, token and selected account is then what the app itself wrote.
 */
public final class SignedIn {
    /**
     * loginScreen registers these on the server; CODE is what user() enters on the code screen.
     */
    public static final String USER = "asha.rao";
    public static final String MOBILE = "9876543210";
    public static final String CODE = "246810";

    /** The account number the server gave the user (the login screen's first field). */
    public static String account;
    /** The dashboard intent the login started. */
    public static Intent dashboard;

    private SignedIn() {
    }

    /** Signs USER in; returns the user name. */
    public static String user() throws Exception {
        return user(R.id.rbTPNODL);
    }

    /** Signs USER in as a user of the utility whose button (in the utility sheet) is chosen. */
    public static String user(int utilityButton) throws Exception {
        // Sets dashboard as well as account. Both are static, so each keeps the last sign-in's
        // value until replaced.
        dashboard = signIn(loginScreen(utilityButton), CODE);
        return USER;
    }

    /**
     * On the login screen: the account number, phone and Sign in, then the password (or the code
     * the server issued) on the code screen and Submit; returns the intent the code screen starts.
     */
    public static Intent signIn(Activity login, String password) throws Exception {
        return signIn(login, MOBILE, password);
    }

    /** As signIn, with the user's phone. */
    public static Intent signIn(Activity login, String mobile, String password) throws Exception {
        // account is the number loginScreen registered, so call this only after loginScreen has
        // set it.
        type(login.findViewById(R.id.eltUsername), account);
        type(login.findViewById(R.id.eltPhoneNumber), mobile);
        login.findViewById(R.id.btnLogin).performClick();
        // The code screen is built from the intent the login started; this expects that intent to
        // be for CommonActivity.
        Activity code = Robolectric.buildActivity(CommonActivity.class, awaitStarted(login)).setup().get();
        // Fails with AssertionError if the pass-code view never appears within await's limit.
        await(() -> code.findViewById(R.id.passCodeView) != null);
        ((PassCodeView) code.findViewById(R.id.passCodeView)).setText(password);
        code.findViewById(R.id.btnNext).performClick();
        // The intent is only returned; no activity is built from it here.
        return awaitStarted(code);
    }

    /**
     * The login screen as the utility screen opens it, USER known to the server (not signed in):
     * the splash's master data are stored and North Region Power is chosen.
     */
    public static Activity loginScreen() throws Exception {
        return loginScreen(R.id.rbTPNODL);
    }

    /** The login screen as the utility screen opens it with the utility whose button is chosen. */
    public static Activity loginScreen(int utilityButton) throws Exception {
        BackendServer server = BackendServer.start();
        // The account number the server gives becomes account, which signIn types as the user
        // name.
        account = LoginEndpoints.registerUser(server, USER, MOBILE, CODE, "Asha Rao");
        return utilityScreenToLogin(utilityButton);
    }

    /**
     * The login screen as the utility screen opens it in a new process (the splash's master data
     * and labels stored) with the utility whose button is chosen, the user's record on the server
     * as it stands.
     */
    public static Activity utilityScreenToLogin(int utilityButton) throws Exception {
        Device.prepare();
        // the user allowed notifications when the login screen asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SplashViewModel splash = new SplashViewModel();
        // Each request is awaited until its LiveData holds a value before the next starts, so both
        // answers are in before the utility screen is built.
        splash.requestAllUrlInfo();
        await(() -> splash.allUrlInfoLiveData.getValue() != null);
        splash.requestMultilingual();
        await(() -> splash.multilingualLiveData.getValue() != null);
        Activity utility = Robolectric.buildActivity(UtilityTypeActivity.class).setup().get();
        utility.findViewById(R.id.cvPower).performClick();
        utility.findViewById(utilityButton).performClick();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(utility).getNextStartedActivity()).setup().get();
    }

    /** Types the text into the field's own text box (a form field wraps its EditText). */
    public static void type(View field, String text) {
        // Every EditText under a wrapping field gets the text, not only the first.
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
        } else if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                type(((ViewGroup) field).getChildAt(i), text);
            }
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with 20 ms sleeps, about 10 s of waiting, before AssertionError. The
        // condition is checked after each idle, so one that already holds costs a single looper
        // pass.
        for (int i = 0; i < 500; i++) {
            // Runs the tasks posted to the main looper, such as answers handed over from request
            // threads.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so a later call waits for a newer
        // start. The array lets the lambda keep the intent.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
