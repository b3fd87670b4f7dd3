package com.pelnelio.scm.module.login.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.tatapower.R;

import app.util3.AppUtils;
import backend.BackendServer;
import backend.LoginEndpoints;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import support.Screen;
import support.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** Account number, phone, Sign in, then the code: the dashboard opens with the session the server gave. */
    @Test
    public void signInOpensTheDashboard() throws Exception {
        SignedIn.user();
        assertEquals(DashboardActivity.class.getName(), SignedIn.dashboard.getComponent().getClassName());
        assertFalse(SharedUser.getSessionToken().isEmpty());
        assertEquals(SignedIn.account, SharedUser.getLoginData().accountNumber);
    }

    /** A code the server rejects is shown with the server's message; no session, no dashboard. */
    @Test
    public void wrongCodeShowsTheServersAnswer() throws Exception {
        Activity login = SignedIn.loginScreen();
        SignedIn.type(login.findViewById(R.id.eltUsername), SignedIn.account);
        SignedIn.type(login.findViewById(R.id.eltPhoneNumber), SignedIn.MOBILE);
        login.findViewById(R.id.btnLogin).performClick();
        Activity code = Robolectric.buildActivity(CommonActivity.class, SignedIn.awaitStarted(login)).setup().get();
        SignedIn.await(() -> code.findViewById(R.id.passCodeView) != null);
        ((PassCodeView) code.findViewById(R.id.passCodeView)).setText("999999");
        code.findViewById(R.id.btnNext).performClick();
        SignedIn.await(() -> Screen.texts(code).contains("Invalid user ID or password"));
        assertNull(shadowOf(code).getNextStartedActivity());
        assertTrue(SharedUser.getSessionToken().isEmpty());
    }

    /**
     * A user with a second factor: after the code the two-factor screen offers the user's phone,
     * masked; the code sent there opens the dashboard.
     */
    @Test
    public void secondFactorSignsInWithTheCodeSentToThePhone() throws Exception {
        Activity login = SignedIn.loginScreen();
        BackendServer server = BackendServer.start();
        LoginEndpoints.requireSecondFactor(server, SignedIn.USER);
        Activity secondFactor = secondFactorScreen(login);
        String before = LoginEndpoints.lastMessageTo(server, SignedIn.MOBILE);
        secondFactor.findViewById(R.id.rlPhoneCheckView).performClick();
        secondFactor.findViewById(R.id.chkTermsAndCond).performClick();
        secondFactor.findViewById(R.id.btnNext).performClick();
        // the code the server sent to the phone, on the code screen that opens in its place
        String[] sms = new String[1];
        SignedIn.await(() -> (sms[0] = LoginEndpoints.lastMessageTo(server, SignedIn.MOBILE)) != null && !sms[0].equals(before));
        FragmentManager fragments = ((FragmentActivity) secondFactor).getSupportFragmentManager();
        SignedIn.await(() -> fragments.findFragmentByTag("MFAStep2Fragment") != null
                && fragments.findFragmentByTag("MFAStep2Fragment").getView() != null);
        View step2 = fragments.findFragmentByTag("MFAStep2Fragment").requireView();
        ((PassCodeView) step2.findViewById(R.id.passCodeView)).setText(sms[0].substring(sms[0].length() - 6));
        step2.findViewById(R.id.btnNext).performClick();
        assertEquals(DashboardActivity.class.getName(), SignedIn.awaitStarted(secondFactor).getComponent().getClassName());
        assertFalse(SharedUser.getSessionToken().isEmpty());
    }

    /**
     * A second-factor code the server turns down with a failure status and a message (no user
     * table): the message is shown; no session, no dashboard.
     */
    @Test
    public void secondFactorCodeTheServerTurnsDownShowsItsAnswer() throws Exception {
        Activity login = SignedIn.loginScreen();
        BackendServer server = BackendServer.start();
        LoginEndpoints.requireSecondFactor(server, SignedIn.USER);
        LoginEndpoints.refuseSecondFactorCode(server, SignedIn.USER, 3, "The code has expired");
        Activity secondFactor = secondFactorScreen(login);
        secondFactor.findViewById(R.id.rlPhoneCheckView).performClick();
        secondFactor.findViewById(R.id.chkTermsAndCond).performClick();
        secondFactor.findViewById(R.id.btnNext).performClick();
        FragmentManager fragments = ((FragmentActivity) secondFactor).getSupportFragmentManager();
        SignedIn.await(() -> fragments.findFragmentByTag("MFAStep2Fragment") != null
                && fragments.findFragmentByTag("MFAStep2Fragment").getView() != null);
        View step2 = fragments.findFragmentByTag("MFAStep2Fragment").requireView();
        ((PassCodeView) step2.findViewById(R.id.passCodeView)).setText("123456");
        step2.findViewById(R.id.btnNext).performClick();
        SignedIn.await(() -> Screen.texts(secondFactor).contains("The code has expired"));
        assertNull(shadowOf(secondFactor).getNextStartedActivity());
        assertTrue(SharedUser.getSessionToken().isEmpty());
    }

    /** An account number the server doesn't know: its answer is shown and no code screen opens. */
    @Test
    public void unknownAccountShowsTheServersAnswer() throws Exception {
        Activity login = SignedIn.loginScreen();
        SignedIn.type(login.findViewById(R.id.eltUsername), "100000009999");
        SignedIn.type(login.findViewById(R.id.eltPhoneNumber), "9000000001");
        login.findViewById(R.id.btnLogin).performClick();
        SignedIn.await(() -> Screen.texts(login).contains("Invalid user ID or password"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Sign in with an empty form: the account field asks for the number and nothing is sent. */
    @Test
    public void emptyAccountIsAskedFor() throws Exception {
        Activity login = SignedIn.loginScreen();
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(Screen.texts(login).contains("Enter Account Number"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A device with a fingerprint sensor shows the touch icon; before touch sign-in was enabled it asks to enable it. */
    @Test
    public void touchBeforeItIsEnabledAsksToEnableIt() throws Exception {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        Activity login = SignedIn.loginScreen();
        SignedIn.type(login.findViewById(R.id.eltUsername), SignedIn.account);
        SignedIn.type(login.findViewById(R.id.eltPhoneNumber), SignedIn.MOBILE);
        assertTrue(login.findViewById(R.id.touchID).isShown());
        login.findViewById(R.id.touchID).performClick();
        assertTrue(Screen.texts(login).contains("Enable Touch"));
    }

    /** Retry on the maintenance notice when the utility's configuration can't be read: the loader closes again. */
    @Test
    public void maintenanceRetryWithoutConfigurationClosesTheLoader() throws Exception {
        LoginEndpoints.scheduleMaintenance(BackendServer.start(), System.currentTimeMillis() - 60_000, 60, "Upgrade");
        try {
            FragmentManager fragments = ((FragmentActivity) SignedIn.loginScreen()).getSupportFragmentManager();
            SignedIn.await(() -> fragments.findFragmentByTag("MaintenanceDialogFragment") != null
                    && fragments.findFragmentByTag("MaintenanceDialogFragment").getView() != null);
            GlobalAccess.instance.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM UtilityData");
            fragments.findFragmentByTag("MaintenanceDialogFragment").requireView().findViewById(R.id.btnRetry).performClick();
            assertFalse(AppUtils.progressDialog != null && AppUtils.progressDialog.isShowing());
        } finally {
            ((List<?>) BackendServer.start().state.get("login.maintenance")).clear();
        }
    }

    /** Signs in on the login and code screens up to the two-factor screen that offers the phone. */
    private static Activity secondFactorScreen(Activity login) throws Exception {
        SignedIn.type(login.findViewById(R.id.eltUsername), SignedIn.account);
        SignedIn.type(login.findViewById(R.id.eltPhoneNumber), SignedIn.MOBILE);
        login.findViewById(R.id.btnLogin).performClick();
        Activity code = Robolectric.buildActivity(CommonActivity.class, SignedIn.awaitStarted(login)).setup().get();
        SignedIn.await(() -> code.findViewById(R.id.passCodeView) != null);
        ((PassCodeView) code.findViewById(R.id.passCodeView)).setText(SignedIn.CODE);
        code.findViewById(R.id.btnNext).performClick();
        Activity secondFactor = Robolectric.buildActivity(CommonActivity.class, SignedIn.awaitStarted(code)).setup().get();
        SignedIn.await(() -> Screen.texts(secondFactor).contains("Send code to mobile ******3210"));
        return secondFactor;
    }
}
