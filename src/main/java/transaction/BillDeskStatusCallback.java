/*
 * Lets the error dialog resend a BillDesk status check. It keeps the fragment and the failed
 * ApiResponse, and onRetry compares that response's requestTag with the tag that requestStatus
 * sends.
 */
package transaction;

import app.model3.ApiResponse;

import errors.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BillDeskStatusCallback implements ErrorDialog.RetryListener {
    public final BillDeskDialogFragment fragment;
    public final ApiResponse response;

    public BillDeskStatusCallback(BillDeskDialogFragment billDeskDialogFragment, ApiResponse apiResponse) {
        this.fragment = billDeskDialogFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        BillDeskDialogFragment billDeskDialogFragment = fragment;
        String str = response.requestTag;
        // Only a failed status request is sent again
        if (Intrinsics.areEqual(str, "BILL_DESK_TRANSACTION_STATUS")) {
            // A failure with any other tag makes the retry do nothing.
            billDeskDialogFragment.requestStatus();
        }
    }
}
