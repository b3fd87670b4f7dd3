/*
 * Opens the multi-factor OTP module in forgot-password mode when the action fires. It passes
 * OTP_FORGOT_PASSWORD set to true in a Bundle to ModuleNavigator.openModule, then finishes the
 * fragment's host activity.
 */
package app.clicks;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.model.ActionCallback;

import app.util2.ModuleNavigator;

public final class OtpForgotPasswordNavigator implements ActionCallback {
    public final LoginHelpFragment fragment;

    public OtpForgotPasswordNavigator(LoginHelpFragment loginHelpFragment) {
        this.fragment = loginHelpFragment;
    }

    @Override
    public final void onAction() {
        Bundle bundle = new Bundle();
        LoginHelpFragment.Companion companion = LoginHelpFragment.Companion;
        LoginHelpFragment.Companion companion2 = LoginHelpFragment.Companion;
        bundle.putBoolean("OTP_FORGOT_PASSWORD", true);
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        FragmentActivity requireActivity = this.fragment.requireActivity();
        moduleNavigator.openModule(requireActivity, "MULTI_FACTOR_AUTH_OTP", bundle);
        // The host activity is finished only after openModule returns; both requireActivity calls
        // throw IllegalStateException if the fragment is not attached to an activity.
        this.fragment.requireActivity().finish();
    }
}
