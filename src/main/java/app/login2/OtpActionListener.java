/*
 * Re-sends the registration OTP when retry is pressed in the no-connection dialog, using the
 * fragment and the failed server response given at construction.
 */
package app.login2;

import java.util.Objects;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OtpActionListener implements NoConnectionDialogFragment.RetryListener {
    public final RegisterFragment fragment;
    public final ApiResponse response;

    @Override
    public void onRetry() {
        RegisterFragment registerFragment = this.fragment;
        String action = this.response.action;
        RegisterFragment.EMRegisterHyperLinkFragmentCompanion eMRegisterHyperLinkFragmentCompanion = RegisterFragment.Companion41;
        Objects.requireNonNull(registerFragment);
        // Any other action makes retry do nothing. A null action fails this comparison rather than
        // throwing.
        if (Intrinsics.areEqual(action, "SEND_REGISTRATION_OTP")) {
            registerFragment.requestOtp();
        }
    }

    public OtpActionListener(RegisterFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
}
