/*
 * Lets the error dialog resend a Paytm status check. It holds the fragment and the failed
 * ApiResponse, and onRetry calls requestStatus only when that response's requestTag is the Paytm
 * status tag.
 */
package transaction;

import app.model3.ApiResponse;

import errors.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PaytmStatusCallback implements ErrorDialog.RetryListener {
    public final PaytmDialogFragment fragment;
    public final ApiResponse response;

    public PaytmStatusCallback(PaytmDialogFragment paytmDialogFragment, ApiResponse apiResponse) {
        this.fragment = paytmDialogFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        PaytmDialogFragment paytmDialogFragment = fragment;
        String str = response.requestTag;
        // Only a failed status request is sent again
        if (Intrinsics.areEqual(str, "CHECK_PAYTM_TRANSACTION_STATUS")) {
            // A failure carrying any other tag makes the retry do nothing, so unrelated errors
            // never trigger a status request.
            paytmDialogFragment.requestStatus();
        }
    }
}
