/*
 * Biometric callback for ChargingStationsFragment2 that records the outcome in preferences under
 * "TOUCHENABBLED". Only success stores true; cancel, failure and error all store false. Error
 * codes 1 and 2 also show a localized message dialog in the fragment's activity, and other error
 * codes only clear the flag.
 */
package app.evcharging;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import app.config2.PreferenceStore;

import com.pelnelio.tatapower.R;

import app.util2.ScmAlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TouchIdResultCallback implements fingerprint.BiometricCallback {
    /**
     * Supplies the localized strings and the activity for the error dialogs.
     */
    public final ChargingStationsFragment2 fragment;

    public TouchIdResultCallback(ChargingStationsFragment2 chargingStationsFragment2) {
        this.fragment = chargingStationsFragment2;
    }

    @Override // fingerprint.BiometricCallback
    public final void onAuthCancelled() {
        // A cancelled prompt is recorded the same as a failure.
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
    }

    @Override // fingerprint.BiometricCallback
    public final void onAuthError(int errorCode, CharSequence errString) {
        // The flag is cleared before any dialog, so it is false even if requireActivity throws
        // because the fragment is detached.
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        if (errorCode == 1) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.Companion;
            String mlString = this.fragment.getMlString(R.string.ML_TouchIDError_NewAdded);
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Uses the default-argument variant, giving only the message and the activity.
            ScmAlertDialog.DialogHelper.showMessage$default(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        } else if (errorCode != 2) {
        } else {
            ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.Companion;
            String mlString2 = this.fragment.getMlString(R.string.ML_TouchIDError_Common);
            FragmentActivity requireActivity2 = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            ScmAlertDialog.DialogHelper.showMessage$default(dialogHelper2, mlString2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
    }

    @Override // fingerprint.BiometricCallback
    public final void onAuthFailed() {
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
    }

    @Override // fingerprint.BiometricCallback
    public final void onAuthSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Success is the only path that stores true.
        Intrinsics.checkNotNullParameter(result, "result");
        PreferenceStore.put("TOUCHENABBLED", Boolean.TRUE);
    }
}
