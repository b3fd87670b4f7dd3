/*
 * Reacts to values posted to an OTP screen, with the integer type chosen at construction deciding
 * both what the value is cast to and which branch runs. Type 0 handles an ApiResponse from OTP
 * verification, type 1 opens the change-password dialog, type 2 stores EVUserDetails, and every
 * other type handles a UserProfile after login. All branches act through the shared OtpFragment,
 * reading and updating its fields such as attemptCount, userName, pushToken and isForgotPassword.
 * Most branches begin by dismissing its shared dialog.
 */
package app.login.observers;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.text.Editable;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import app.callbacks2.EventListener;
import app.changepassword.ChangePasswordFragment;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.tatapower.R;

import java.util.UUID;

import app.wallet.MultiClickListener;
import app.maintenance.UserProfile;
import app.config2.PreferenceStore;
import app.metrics.codec.UiHelpers;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;
import app.util2.ScmAlertDialog;

/**
 * One instance serves one observed stream, so if a posted value's class does not match what its
 * type expects, the cast in that branch fails with ClassCastException.
 */
public final class LoginEventObserver implements Observer {

    /**
     * Fixed at construction and picks the branch in onChanged: 0, 1 and 2 are matched, and any
     * other value falls to the default branch.
     */
    public final int type;
    /**
     * The screen whose fields and helpers every branch uses; it is held for the observer's whole
     * lifetime.
     */
    public final OtpFragment fragment;

    public LoginEventObserver(OtpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object saved) {
        switch (this.type) {
            case 0: {
                OtpFragment otpFragment = this.fragment;
                ApiResponse apiResponse = (ApiResponse) saved;
                otpFragment.dismissSharedDialog();
                int statusCode = apiResponse.statusCode;
                // 102 and 103 offer a retry, 105 opens a dialog, any other code counts as a failed attempt
                if (statusCode != 102 && statusCode != 103) {
                    if (statusCode != 105) {
                        // Counted before the check below, so the fourth failure reaches 4;
                        // failures one to three show the server message instead.
                        otpFragment.attemptCount++;
                        PassCodeView passCodeView = (PassCodeView) otpFragment._$_findCachedViewById(R.id.passCodeView);
                        if (passCodeView != null) {
                            // Clears the entered code so the user types a fresh one; this is
                            // skipped when the view is not found.
                            passCodeView.setText("");
                        }
                        // Only exactly 4 escalates: the listener gets MULTI_AUTH_FAILED with
                        // IS_RESEND false, and OTP_FORGOT_PASSWORD true is added only in the
                        // forgot-password flow.
                        if (otpFragment.attemptCount == 4) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_RESEND", false);
                            if (otpFragment.isForgotPassword) {
                                bundle.putBoolean("OTP_FORGOT_PASSWORD", true);
                            }
                            EventListener commListener = otpFragment.getCommListener();
                            if (commListener != null) {
                                commListener.onEvent("MULTI_AUTH_FAILED", bundle);
                            }
                        } else {
                            FragmentActivity activity = otpFragment.getActivity();
                            if (activity != null) {
                                ScmAlertDialog.DialogHelper.showMessage(ScmAlertDialog.helper, apiResponse.message, activity,
                                        null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                            }
                        }
                    } else {
                        // Code 105 is not counted as an attempt, and the dismiss callback is built
                        // with both the fragment and the response.
                        otpFragment.showNoConnectionDialog(new DismissCallback(otpFragment, apiResponse));
                    }
                } else {
                    FragmentActivity activity = otpFragment.getActivity();
                    if (activity != null) {
                        // Shows the server message with a retry action, and the MultiClickListener
                        // is built with the fragment and the response; nothing is shown when the
                        // fragment has no activity.
                        CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                UiHelpers.getResourceString(GlobalAccess.Companion, R.string.retry,
                                        "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"),
                                new MultiClickListener(otpFragment, apiResponse, 28), 224);
                    }
                }
                return;
            }
            case 1: {
                OtpFragment otpFragment = this.fragment;
                otpFragment.dismissSharedDialog();
                // When the fragment has no activity, this branch only dismisses the dialog.
                FragmentActivity activity = otpFragment.getActivity();
                if (activity != null) {
                    AppUtils.hideKeyboardFromActivity(activity);
                    FragmentManager childFragmentManager = otpFragment.getChildFragmentManager();
                    boolean isForgotPassword = otpFragment.isForgotPassword;
                    String userName = otpFragment.userName;
                    // The OTP is read from the passcode view at this moment, so the dialog
                    // receives whatever code is currently entered.
                    Editable text = ((PassCodeView) otpFragment._$_findCachedViewById(R.id.passCodeView)).getText();
                    String otp = text.toString();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OTP_FORGOT_PASSWORD", isForgotPassword);
                    bundle.putString("USER_NAME", userName);
                    bundle.putString("OTP", otp);
                    NewPasswordListener newPasswordListener = new NewPasswordListener(activity);
                    ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                    // The listener and arguments are both set before show, so the dialog has them
                    // when it opens; the NewPasswordListener is bound to this activity.
                    changePasswordFragment.listener = newPasswordListener;
                    changePasswordFragment.setArguments(bundle);
                    changePasswordFragment.show(childFragmentManager, "ChangePasswordDialog");
                    return;
                }
                return;
            }
            case 2: {
                OtpFragment otpFragment = this.fragment;
                EVUserDetails eVUserDetails = (EVUserDetails) saved;
                // The details are kept through SharedUser before the loader is hidden and the view
                // model's FAQ info is cleared.
                SharedUser.saveUserDetails(eVUserDetails);
                otpFragment.hideLoader();
                otpFragment.getLoginViewModel().clearFaqInfo();
                return;
            }
            default: {
                OtpFragment otpFragment = this.fragment;
                UserProfile userProfile = (UserProfile) saved;
                boolean skipMfa = userProfile.skipMfa;
                otpFragment.dismissSharedDialog();
                // Without skipMfa, the user is sent to the multi-factor module with MFA_FOR_LOGIN,
                // the user name and the push token, and nothing is saved on this path.
                if (!skipMfa) {
                    Bundle bundle = new Bundle();
                    bundle.putString("MULTI_FACT_AUTH", "MFA_FOR_LOGIN");
                    bundle.putString("USER_NAME", otpFragment.userName);
                    bundle.putString("PUSH_TOKEN", otpFragment.pushToken);
                    FragmentActivity activity = otpFragment.requireActivity();
                    ModuleNavigator.INSTANCE.openModule(activity, "MULTI_FACTOR_AUTH", bundle);
                    return;
                } else {
                    // With skipMfa, the login id and tokens are saved directly; the login id is
                    // trimmed, so " user1 " is stored as "user1".
                    String loginUserName = userProfile.loginUserName;
                    PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", null);
                    PreferenceStore.save("loginid", StringsKt.trim((CharSequence) loginUserName).toString());
                    PreferenceStore.save("password", StringsKt.trim((CharSequence) "").toString());
                    PreferenceStore.save("com.pelnelio.scm.login_token", userProfile.loginToken);
                    PreferenceStore.save("com.pelnelio.scm.KEY_LOGIN_DATA_DATA", String.valueOf(userProfile.loginData));
                    PreferenceStore.save("com.pelnelio.scm.SESSION_TOKEN", userProfile.sessionToken);
                    // Create the encryption key once, from two random UUIDs without dashes
                    if (AppUtils.isEmptyValue(SharedUser.getEncryptionKey())) {
                        // Each UUID string is 36 characters with four dashes, so each part is 32
                        // hex characters and the key is 64 characters long; an existing non-empty
                        // key is kept.
                        String uuid = UUID.randomUUID().toString();
                        String firstPart = StringsKt.replace(uuid, "-", "", false);
                        String secondUuid = UUID.randomUUID().toString();
                        PreferenceStore.save("ENC_KEY", firstPart + StringsKt.replace(secondUuid, "-", "", false));
                    }
                    // The cache is cleared and rebuilt only after all the saves above, so it is
                    // read after the new tokens are stored.
                    SharedUser.loginData = null;
                    SharedUser.loginData = SharedUser.readLoginData();
                    // Requesting an OTP is the last step, after the session data and the key are
                    // in place.
                    otpFragment.requestOtp();
                    return;
                }
            }
        }
    }
}
