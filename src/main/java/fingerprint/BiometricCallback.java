package fingerprint;

import androidx.biometric.BiometricPrompt;

/** What a screen does with the outcome of the fingerprint prompt that BiometricAuthHelper shows. */
public interface BiometricCallback {
    /**
     * errorCode comes from the biometric prompt; errorMessage is text that can be shown to the
     * user.
     */
    void onAuthError(int errorCode, CharSequence errorMessage);

    void onAuthFailed();

    void onAuthSucceeded(BiometricPrompt.AuthenticationResult result);

    /** The user pressed the prompt's Cancel button; screens that don't care leave this empty. */
    default void onAuthCancelled() {
    }
}
