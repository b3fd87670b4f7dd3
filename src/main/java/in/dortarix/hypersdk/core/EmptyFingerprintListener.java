/*
 * Gives every SimplFingerprintListener callback a no-op body, for callers that must pass a
 * listener but act on no outcome.
 */
package in.dortarix.hypersdk.core;

import com.simpl.android.fingerprint.SimplFingerprintListener;

/**
 * All callbacks are empty, so fingerprint results are ignored.
 */
public final class EmptyFingerprintListener implements SimplFingerprintListener {

    public void onFingerPrintCheckCancelled() {
    }

    public void onFingerPrintVerifyFail() {
    }

    public void onFingerPrintVerifySuccess(String str) {
    }

    public void onHardwareNotPresent() {
    }

    public void onPermissionFailed() {
    }
}
