/*
 * Reacts to the result of the biometric prompt shown by the login activity, and adjusts that
 * activity's login form. On success it marks a login as pending. With no session token it then
 * validates the username, phone and, if chosen, referral inputs through a FormValidator whose
 * callback is a LoginSuccessListener. With a token it hides progress and asks the view model to
 * refresh the token instead. On error it clears the stored touch flag, and for two error codes it
 * shows a localized dialog; updateLoginFields separately relabels the login button and shows or
 * hides fields by utility type.
 */
package app.help;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.biometric.BiometricPrompt;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import fingerprint.BiometricCallback;
import app.login.LoginViewModel;
import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.config2.PreferenceStore;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

public final class BiometricLoginCallback implements BiometricCallback {

    /**
     * The activity whose views, inputs and view model every method reads; set once in the
     * constructor.
     */
    public final LoginActivity activity;

    public BiometricLoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAuthError(int errorCode, CharSequence errorMessage) {
        // The flag is stored as false for every error code, including codes other than 1 and 2;
        // only those two codes also show a dialog, each with its own localized message.
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        if (errorCode == 1) {
            ScmAlertDialog.DialogHelper.showDialog$default(ScmAlertDialog.helper, this.activity.getLocalizedString(R.string.ML_TouchIDError_NewAdded), this.activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        } else if (errorCode == 2) {
            ScmAlertDialog.DialogHelper.showDialog$default(ScmAlertDialog.helper, this.activity.getLocalizedString(R.string.ML_TouchIDError_Common), this.activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    /**
     * A single failed attempt changes nothing here; only onAuthError touches the stored flag.
     */
    @Override
    public final void onAuthFailed() {
    }

    @Override
    public final void onAuthSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Set before either branch, so the pending state holds whether the form route or the token
        // refresh follows.
        this.activity.setHasPendingLogin(true);
        Context applicationContext = this.activity.getApplicationContext();
        FormValidator formValidator = new FormValidator(applicationContext);
        // A valid form reaches LoginSuccessListener.onValid, which is what finally requests the
        // OTP login.
        formValidator.callback = new LoginSuccessListener(this.activity);
        // An empty session token sends control to form validation; any stored token skips
        // validation and goes to the refresh below.
        if (AppUtils.isEmptyValue(SharedUser.getSessionToken())) {
            TextInputRules[] rules = new TextInputRules[2];
            InputItem usernameInput = this.activity.getUsernameInput();
            rules[0] = usernameInput.getValidationManager();
            InputItem phoneInput = this.activity.getPhoneInput();
            rules[1] = phoneInput.getValidationManager();
            // Username and phone rules are checked together in one call.
            formValidator.validateWith(rules);
            // The referral rule is checked in a second, separate validateWith call, made only when
            // the referral switch is on.
            if (((SCMSwitchButton) this.activity._$_findCachedViewById(R.id.switchReferalCode)).isChecked()) {
                TextInputRules[] referralRules = new TextInputRules[1];
                InputItem referralCodeInput = this.activity.getReferralCodeInput();
                referralRules[0] = referralCodeInput.getValidationManager();
                formValidator.validateWith(referralRules);
            }
            // Returning here keeps the token refresh from also running on the no-token path.
            return;
        }
        // With a token present, progress is hidden and the view model fetches a refreshed token
        // instead of validating input.
        this.activity.hideProgress();
        LoginViewModel loginViewModel = this.activity.loginViewModel;
        loginViewModel.fetchRefreshedToken();
    }

    /**
     * Each view lookup is null-checked, so a layout lacking one of these ids skips that step
     * rather than failing.
     */
    public final void updateLoginFields() {
        SCMButton loginButton = (SCMButton) this.activity._$_findCachedViewById(R.id.btnLogin);
        if (loginButton != null) {
            loginButton.setText(this.activity.getLocalizedString(R.string.ML_SignIn_OTP));
        }
        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.llTouchId);
        if (linearLayout != null) {
            AppUtils.showView(linearLayout);
        }
        // Utility types four, seven and eight hide the username and referral fields; every other
        // type shows both.
        if (SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeSeven() || SharedUser.isUtilityTypeEight()) {
            ExSCMEditText usernameField = (ExSCMEditText) this.activity._$_findCachedViewById(R.id.eltUsername);
            if (usernameField != null) {
                AppUtils.setGone(usernameField);
            }
            LinearLayout referralLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.llReferalCode);
            if (referralLayout != null) {
                AppUtils.setGone(referralLayout);
            }
        } else {
            ExSCMEditText usernameField = (ExSCMEditText) this.activity._$_findCachedViewById(R.id.eltUsername);
            if (usernameField != null) {
                AppUtils.showView(usernameField);
            }
            LinearLayout referralLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.llReferalCode);
            if (referralLayout != null) {
                AppUtils.showView(referralLayout);
            }
        }
        // Runs after the type branch, so utility id 6 hides the referral layout even when the else
        // branch has just shown it.
        if (SharedUser.getSelectedUtilityId() == 6) {
            LinearLayout referralLayout = (LinearLayout) this.activity._$_findCachedViewById(R.id.llReferalCode);
            if (referralLayout != null) {
                AppUtils.setGone(referralLayout);
            }
        }
    }
}
