/*
 * Updates an OTP screen from observed login state, with the constructor's type choosing one of
 * four branches. Type 0 stores the session guid from LoginOtpData and restarts the resend timer.
 * Type 1 saves the tokens and login data from a UserProfile, type 2 hides the loader and refreshes
 * settings, and the default branch dismisses the dialog and restarts the timer.
 */
package app.login.observers;

import kotlin.text.StringsKt;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.UUID;

import app.maintenance.LoginOtpData;
import app.maintenance.UserProfile;
import app.config2.PreferenceStore;
import app.util2.AppUtils;

public final class LoginStateObserver implements Observer {

    public final int type;
    public final OtpFragment fragment;

    public LoginStateObserver(OtpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object saved) {
        // Type 0 expects a LoginOtpData, type 1 a UserProfile, type 2 ignores the value, and any other
        // type also ignores it.
        switch (this.type) {
            case 0: {
                OtpFragment otpFragment = this.fragment;
                LoginOtpData textPair = (LoginOtpData) saved;
                otpFragment.dismissSharedDialog();
                // The guid goes into the fragment's sessionCode, replacing any earlier value,
                // before the timer restarts.
                otpFragment.sessionCode = textPair.guid;
                otpFragment.startResendTimer();
                return;
            }
            case 1: {
                OtpFragment otpFragment = this.fragment;
                UserProfile userProfile = (UserProfile) saved;
                otpFragment.dismissSharedDialog();
                FragmentActivity activity = otpFragment.getActivity();
                // With no activity attached, none of the tokens or login data are saved; only the
                // dialog is dismissed.
                if (activity != null) {
                    AppUtils.hideKeyboardFromActivity(activity);
                    PreferenceStore.save("com.pelnelio.scm.login_token", userProfile.loginToken);
                    PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", String.valueOf(userProfile.loginData));
                    PreferenceStore.save("com.pelnelio.scm.SESSION_TOKEN", userProfile.sessionToken);
                    // Create the encryption key once, from two random UUIDs without dashes
                    if (AppUtils.isEmptyValue(SharedUser.getEncryptionKey())) {
                        String uuid = UUID.randomUUID().toString();
                        String firstPart = StringsKt.replace(uuid, "-", "", false);
                        String secondUuid = UUID.randomUUID().toString();
                        // This builds the same 64-character key from two dash-free 32-character
                        // UUID strings, and it is skipped when a key already exists.
                        PreferenceStore.save("ENC_KEY", firstPart + StringsKt.replace(secondUuid, "-", "", false));
                    }
                    // The cache is rebuilt only after the three saves above.
                    SharedUser.loginData = null;
                    SharedUser.loginData = SharedUser.readLoginData();
                    // Only the login MFA flow goes on to the user's accounts here; other flows stop
                    // after saving.
                    if ("MFA_FOR_LOGIN".equals(otpFragment.multiFactorAuth)) {
                        otpFragment.requestOtp();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                OtpFragment otpFragment = this.fragment;
                otpFragment.hideLoader();
                // The loader is hidden before the refresh is requested from the view model.
                otpFragment.getLoginViewModel().refreshSettings();
                return;
            }
            default: {
                OtpFragment otpFragment = this.fragment;
                otpFragment.dismissSharedDialog();
                // Same steps as type 0, without updating sessionCode.
                otpFragment.startResendTimer();
                return;
            }
        }
    }
}
