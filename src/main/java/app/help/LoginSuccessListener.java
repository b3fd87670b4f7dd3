/*
 * Finishes form validation started by a biometric success. When the form is valid and there is
 * still no session token, it stores the login type and asks the activity for an OTP login built
 * from its inputs. Invalid results do nothing.
 */
package app.help;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;

import java.util.List;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.config2.PreferenceStore;
import app.util2.AppUtils;

public final class LoginSuccessListener implements FormValidator.ValidationCallback {

    public final LoginActivity activity;

    public LoginSuccessListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        // The token is checked again at callback time; if one exists by then, no request is made.
        if (AppUtils.isEmptyValue(SharedUser.getSessionToken())) {
            PreferenceStore.put("loginby", this.activity.getLoginBy());
            LoginActivity loginActivity = this.activity;
            InputItem usernameInput = loginActivity.getUsernameInput();
            // A missing username or phone input becomes the text "null", while a missing referral
            // input becomes an empty string.
            String username = String.valueOf(usernameInput != null ? usernameInput.getText() : null);
            InputItem phoneInput = this.activity.getPhoneInput();
            String phone = String.valueOf(phoneInput != null ? phoneInput.getText() : null);
            InputItem referralCodeInput = this.activity.getReferralCodeInput();
            loginActivity.requestOtpLogin(username, phone, referralCodeInput != null ? referralCodeInput.getText() : "");
        }
    }
}
