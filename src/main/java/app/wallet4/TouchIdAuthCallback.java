/*
 * Saves the result of a biometric prompt in the "TOUCHENABBLED" preference. The value is true only
 * when authentication succeeds. Cancel, failure and every error code set it to false. Error codes
 * 1 and 2 also show an alert with a localized message taken from the fragment. Those alerts call
 * requireActivity, so the fragment must be attached when an error arrives.
 */
package app.wallet4;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import app.base2.BasePickerFragment;
import app.config2.PreferenceStore;
import app.util2.ScmAlertDialog;
import fingerprint.BiometricCallback;

import com.pelnelio.tatapower.R;

public final class TouchIdAuthCallback implements BiometricCallback {
    public final BasePickerFragment fragment;

    @Override
    public final void onAuthCancelled() {
        PreferenceStore.put("TOUCHENABBLED", false);
    }

    @Override
    public final void onAuthError(int errorCode, CharSequence errorMessage) {
        // The flag is cleared before any alert is built, so it is already false even if showing
        // the alert throws.
        PreferenceStore.put("TOUCHENABBLED", false);
        switch (errorCode) {
            // Code 1 shows the NewAdded message, and code 2 shows the Common message.
            case 1: {
                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String message = this.fragment.getMlString(R.string.ML_TouchIDError_NewAdded);
                FragmentActivity activity = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Only the message and the activity are given. The final mask tells the
                // default-argument helper to fill every other parameter with its default.
                ScmAlertDialog.DialogHelper.show3$default(helper, message, activity, (String) null, (String) null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                break;
            }
            case 2: {
                ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                String message = this.fragment.getMlString(R.string.ML_TouchIDError_Common);
                FragmentActivity activity = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show3$default(helper, message, activity, (String) null, (String) null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                break;
            }
            // Any other error code only clears the flag and shows nothing.
            default:
        }
    }

    @Override
    public final void onAuthFailed() {
        PreferenceStore.put("TOUCHENABBLED", false);
    }

    @Override
    public final void onAuthSucceeded(BiometricPrompt.AuthenticationResult result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        PreferenceStore.put("TOUCHENABBLED", true);
    }

    public TouchIdAuthCallback(BasePickerFragment fragment) {
        this.fragment = fragment;
    }
}
