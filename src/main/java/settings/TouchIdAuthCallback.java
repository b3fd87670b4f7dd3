/*
 * Stores the outcome of biometric authentication started from the touch ID switch. Only success
 * stores TOUCHENABBLED as true; failure, error and cancellation store false. Each outcome then
 * calls updateTouchIdSwitch so the switch shows the stored value.
 */
package settings;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import fingerprint.BiometricCallback;
import app.config2.PreferenceStore;
import app.util2.ScmAlertDialog;

public final class TouchIdAuthCallback implements BiometricCallback {
    public final AppSettingsFragment fragment;

    @Override
    public final void onAuthFailed() {
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        fragment.updateTouchIdSwitch();
    }

    @Override
    public final void onAuthSucceeded(BiometricPrompt.AuthenticationResult result) {
        PreferenceStore.put("TOUCHENABBLED", Boolean.TRUE);
        fragment.updateTouchIdSwitch();
    }

    @Override
    public final void onAuthError(int errorCode, CharSequence errorText) {
        // The flag is cleared before any alert, so it is already false even if requireActivity
        // throws below.
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        // Code 1 reports newly added biometrics, code 2 a general error; others show nothing.
        if (errorCode != 1) {
            if (errorCode == 2) {
                ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
                String message = fragment.getLabelText(R.string.ML_TouchIDError_Common);
                FragmentActivity activity = fragment.requireActivity();
                ScmAlertDialog.Companion.showAlertDefault(dialog, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            }
        } else {
            ScmAlertDialog.Companion dialog = ScmAlertDialog.Companion;
            String message = fragment.getLabelText(R.string.ML_TouchIDError_NewAdded);
            FragmentActivity activity = fragment.requireActivity();
            ScmAlertDialog.Companion.showAlertDefault(dialog, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
        }
        // Runs after the alert, if one is shown, for every error code.
        fragment.updateTouchIdSwitch();
    }

    @Override
    public final void onAuthCancelled() {
        PreferenceStore.put("TOUCHENABBLED", Boolean.FALSE);
        fragment.updateTouchIdSwitch();
    }

    public TouchIdAuthCallback(AppSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
