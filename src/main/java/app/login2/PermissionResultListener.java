/*
 * Connects phone-number validation to the OTP request: a passing check calls requestOtp on the
 * fragment, and a failing one does nothing here.
 */
package app.login2;

import java.util.List;

import app.password.FormValidator;

public final class PermissionResultListener implements FormValidator.ValidationCallback {
    public final RegisterFragment fragment;

    @Override
    public void onInvalid(List<String> list) {
    }

    @Override
    public void onValid(List<String> list) {
        // The list argument is ignored, so success alone triggers the request.
        RegisterFragment registerFragment = this.fragment;
        RegisterFragment.EMRegisterHyperLinkFragmentCompanion eMRegisterHyperLinkFragmentCompanion = RegisterFragment.Companion41;
        registerFragment.requestOtp();
    }

    public PermissionResultListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
