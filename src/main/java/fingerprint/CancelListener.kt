package fingerprint

/** Closes the helper's open biometric prompt when run (kept with the helper's main-thread handler). */
class CancelListener(private val helper: BiometricAuthHelper) : Runnable {
    override fun run() {
        // Each run cancels whatever authentication the helper's prompt has open.
        helper.mBiometricPrompt.cancelAuthentication()
    }
}
