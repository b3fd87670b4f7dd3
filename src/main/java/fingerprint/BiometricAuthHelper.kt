/*
 * Wraps the AndroidX biometric prompt to unlock a cipher with a strong biometric and report the
 * outcome to a BiometricCallback. The init block builds the prompt text and an authentication
 * callback, and initialize (or setup) must then create the prompt on the host activity.
 * updateAvailability records in authStatus whether biometrics can be used, and hides anchorView
 * when they cannot. authenticate uses that status to show an enroll alert, or else it rechecks
 * capability, gets a cipher for the stored key alias and IV, and starts the prompt with it. If
 * getting the cipher or starting the prompt fails, the key is deleted and an error code goes to
 * the callback.
 */
package fingerprint

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.crypto.CryptoHelper
import app.util2.ScmAlertDialog
import com.karumi.dexter.R
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.data.SecureConstant
import javax.crypto.Cipher

/**
 * initialize casts context to FragmentActivity and the enroll alert casts it to Activity; either
 * cast throws if the context is not one.
 */
class BiometricAuthHelper(private val context: Context, var anchorView: View?, private val callback: BiometricCallback) {
    /**
     * 0 means unusable, 1 means usable with the fingerprint feature, 2 means none enrolled. It
     * starts at 0, and only the value 2 changes what authenticate does.
     */
    private var authStatus = 0
    private val promptInfo: BiometricPrompt.PromptInfo
    private val authCallback: BiometricPrompt.AuthenticationCallback
    /**
     * Assigned only by initialize; authenticate and the failure counter both read it.
     */
    lateinit var mBiometricPrompt: BiometricPrompt
    private lateinit var cryptographyManager: CryptoHelper
    private val handler = Handler(Looper.getMainLooper())
    private val cancelListener = CancelListener(this)
    val enrollMessage = "Please Enroll a Fingerprint"

    /** Builds the prompt on the host activity; authenticate needs it. */
    fun initialize() {
        mBiometricPrompt = BiometricPrompt(context as FragmentActivity, ContextCompat.getMainExecutor(context), authCallback)
    }

    fun setup() = initialize()

    fun updateAvailability() {
        // Every result other than success with the fingerprint feature, or none enrolled, sets
        // status 0 and hides the anchor.
        when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // A success result still needs the fingerprint system feature; a strong biometric
                // without it gets status 0.
                if (GlobalAccess.getGlobalAppContext().getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                ) {
                    authStatus = 1
                } else {
                    authStatus = 0
                    anchorView?.visibility = View.GONE
                }
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                authStatus = 0
                anchorView?.visibility = View.GONE
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                authStatus = 0
                anchorView?.visibility = View.GONE
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // The anchor stays visible, so a tap can lead to the enroll alert.
                authStatus = 2
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                authStatus = 0
                anchorView?.visibility = View.GONE
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                authStatus = 0
                anchorView?.visibility = View.GONE
            }
            else -> {
                authStatus = 0
                anchorView?.visibility = View.GONE
            }
        }
    }

    fun authenticate() {
        // Status 2 shows the alert without rechecking, so after the user enrolls,
        // updateAvailability must run again to clear it.
        if (authStatus == 2) {
            ScmAlertDialog.show3(enrollMessage, context as Activity)
        } else {
            val canAuthenticate =
                BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)
            // Any other result ends here with no callback.
            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                // A fresh helper is made on each attempt; both catch blocks use it to delete the
                // key.
                cryptographyManager = CryptoHelper()
                try {
                    val cipher: Cipher = cryptographyManager.getCipher(
                        SecureConstant.getKeyAlias(),
                        SecureConstant.getIv()
                    )
                    // Wrapping the cipher in a CryptoObject ties the prompt to the key, so a
                    // success result carries the unlocked cipher.
                    mBiometricPrompt.authenticate(
                        promptInfo,
                        BiometricPrompt.CryptoObject(cipher)
                    )
                } catch (e: KeyPermanentlyInvalidatedException) {
                    // The key was invalidated, e.g. because a new fingerprint was enrolled
                    // or the lock screen was reset after the key was generated.
                    GlobalAccess.appContext!!
                    // The invalidated key is removed and reported to the callback with code 1.
                    cryptographyManager.deleteKey(SecureConstant.getKeyAlias())
                    context.let {
                        callback.onAuthError(
                            1,
                            "New fingerprint added."
                        )
                    }
                } catch (e: Exception) {
                    GlobalAccess.appContext!!
                    // Any other exception from getting the cipher or starting the prompt also
                    // deletes the key, and reports code 2.
                    cryptographyManager.deleteKey(SecureConstant.getKeyAlias())
                    callback.onAuthError(
                        2,
                        "Some error occurred."
                    )
                }
            }
        }
    }

    init {
        // appContext must be non-null when this helper is constructed, or the !! throws.
        val title = GlobalAccess.appContext!!.resources.getString(R.string.app_name)
        val negativeButtonText = "Cancel"
        // The builder rejects an empty title or negative button text
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle("Unlock ")
            .setDescription("Touch the FingerPrint Sensor")
            .setNegativeButtonText(negativeButtonText)
            .build()
        authCallback = object : BiometricPrompt.AuthenticationCallback() {
            // The count lives as long as this helper and is reset only by an error or a success.
            private var failedAttempts = 0
            override fun onAuthenticationError(errorCode: Int, message: CharSequence) {
                // The Cancel button reports a cancellation; every other error just resets the
                // count, with no callback.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    // Cancel button was pressed
                    callback.onAuthCancelled()
                } else {
                    failedAttempts = 0
                }
            }

            override fun onAuthenticationFailed() {
                // Each mismatch raises the count and notifies the callback; when it reaches
                // exactly 3 (three bad touches in a row), the prompt is cancelled.
                failedAttempts++
                callback.onAuthFailed()
                // Close the prompt after the third failed attempt
                if (failedAttempts == 3) {
                    mBiometricPrompt.cancelAuthentication()
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // A success resets the count and passes on the result, which holds the
                // CryptoObject.
                failedAttempts = 0
                callback.onAuthSucceeded(result)
            }
        }
    }
}
