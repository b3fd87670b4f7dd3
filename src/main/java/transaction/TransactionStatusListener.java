/*
 * Retry hook for the no-connection dialog. It re-runs the dialog's order-status fetch only when
 * the failed response's request tag equals BILL_DESK_TRANSACTION_STATUS, and does nothing for any
 * other tag.
 */
package transaction;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionStatusListener implements NoConnectionDialogFragment.RetryListener {
    public final TransactionStatusDialog fragment;
    public final ApiResponse item;

    public TransactionStatusListener(TransactionStatusDialog fragment, ApiResponse apiResponse) {
        this.fragment = fragment;
        this.item = apiResponse;
    }

    @Override
    public final void onRetry() {
        TransactionStatusDialog transactionStatusDialog = this.fragment;
        ApiResponse apiResponse = this.item;
        String str = apiResponse.requestTag;
        int i = TransactionStatusDialog.INITIAL_INDEX;
        // areEqual is null-safe, so a null requestTag simply skips the fetch.
        if (Intrinsics.areEqual(str, "BILL_DESK_TRANSACTION_STATUS")) {
            transactionStatusDialog.fetchOrderStatus();
        }
    }
}
