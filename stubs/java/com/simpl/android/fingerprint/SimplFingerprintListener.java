// A stand-in for Simpl's fingerprint listener (com.simpl.android fingerprint SDK), which isn't
// served here. Only the interface is needed; nothing here verifies anything.
package com.simpl.android.fingerprint;

public interface SimplFingerprintListener {
    void onFingerPrintCheckCancelled();

    void onFingerPrintVerifyFail();

    void onFingerPrintVerifySuccess(String token);

    void onHardwareNotPresent();

    void onPermissionFailed();
}
