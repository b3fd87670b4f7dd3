package app.rfid3;

import transaction.TransactionStatusDialog;

/**
 * Callback invoked by the transaction dialogs to communicate completion or cancellation back to
 * the fragment.
 */
public final class PaymentDialogCallback implements TransactionStatusDialog.StatusCallback {
    public final RfidFlowFragment fragment;

    public PaymentDialogCallback(RfidFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.applyHeader();
        this.fragment.submitRfidDetails();
    }

    @Override
    public final void onCancel() {
        this.fragment.applyHeader();
        // Cancel only clears the busy flag so another attempt can start.
        this.fragment.isProcessing = false;
    }
}
