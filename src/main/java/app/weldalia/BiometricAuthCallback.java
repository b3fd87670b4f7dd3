/*
 * Records the outcome of a biometric prompt in the TOUCHENABBLED preference: true on success,
 * false on failure, cancellation or error. For error codes 1 and 2 it also shows an alert with a
 * localized message from the dashboard fragment, attached to that fragment's activity.
 */
package app.weldalia;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import app.config2.PreferenceStore;

import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

import fingerprint.BiometricCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback implements BiometricCallback {
    public final DashboardFragment fragment;

    public BiometricAuthCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onAuthSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        PreferenceStore.put("TOUCHENABBLED", Boolean.valueOf(true));
    }

    @Override
    public final void onAuthFailed() {
        PreferenceStore.put("TOUCHENABBLED", Boolean.valueOf(false));
    }

    @Override
    public final void onAuthCancelled() {
        PreferenceStore.put("TOUCHENABBLED", Boolean.valueOf(false));
    }

    @Override
    public final void onAuthError(int errorCode, CharSequence errorMessage) {
        // The flag is cleared before any dialog is shown, so it is false after every error code,
        // including the codes that show nothing.
        PreferenceStore.put("TOUCHENABBLED", Boolean.valueOf(false));
        // Code 1 shows the new-added message, code 2 shows the common message, and any other code
        // shows no dialog.
        if (errorCode != 1) {
            if (errorCode == 2) {
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String message = this.fragment.getMlString(R.string.ML_TouchIDError_Common);
                // requireActivity throws if the fragment is not attached, so this callback must
                // arrive while it is attached.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ScmAlertDialog.DialogHelper.showAlertDialog(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            }
        } else {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String message = this.fragment.getMlString(R.string.ML_TouchIDError_NewAdded);
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ScmAlertDialog.DialogHelper.showAlertDialog(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }
}
