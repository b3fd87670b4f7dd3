/*
 * Serves two login-screen callbacks. A module click opens that module through ModuleNavigator,
 * adding service arguments only for CONNECT_ME. A valid form stores the login type, then asks the
 * activity for an OTP login with the username, phone and referral code read from its inputs.
 * Invalid results are ignored.
 */
package app.help;

import android.os.Bundle;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.services.view.ServiceActivity;

import java.util.List;

import app.config.ConfigEntry;
import kotlin.jvm.internal.Intrinsics;
import app.account.model.InputItem;
import app.password.FormValidator;
import app.config2.PreferenceStore;
import app.util2.ModuleNavigator;

public final class LoginNavigationListener implements FormValidator.ValidationCallback, ModuleListAdapter.OnModuleClickListener {

    public final LoginActivity activity;

    public LoginNavigationListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onInvalid(List list) {
    }

    @Override
    public void onModuleSelected(ConfigEntry configEntry) {
        Bundle bundle;
        if (Intrinsics.areEqual((Object) configEntry.key, (Object) "CONNECT_ME")) {
            bundle = ServiceActivity.ARGUMENTS.createArguments();
        } else {
            bundle = null;
        }
        ModuleNavigator.INSTANCE.openModule(this.activity, configEntry.key, bundle);
    }

    @Override
    public void onValid(List list) {
        // Stored before the request, so the saved login type matches the request that follows.
        PreferenceStore.put("loginby", this.activity.getLoginBy());
        LoginActivity loginActivity = this.activity;
        InputItem usernameInput = loginActivity.getUsernameInput();
        String referralCode = "";
        // A missing input becomes the text "null" here, because String.valueOf of a null reference
        // yields that string; the referral code is handled differently.
        String username = String.valueOf(usernameInput != null ? usernameInput.getText() : null);
        InputItem phoneInput = this.activity.getPhoneInput();
        String phone = String.valueOf(phoneInput != null ? phoneInput.getText() : null);
        InputItem referralCodeInput = this.activity.getReferralCodeInput();
        // referralCode starts empty, and only a present input replaces it.
        if (referralCodeInput != null) {
            referralCode = referralCodeInput.getText();
        }
        // A missing referral input passes an empty referral code.
        loginActivity.requestOtpLogin(username, phone, String.valueOf(referralCode));
    }
}
