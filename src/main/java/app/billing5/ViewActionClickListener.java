/*
 * Click handler for the payment-amount dialog, where the constructor int picks the action. Variant
 * 0 selects method 1, and any other variant dismisses the dialog.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int variant;
    public final PaymentAmountDialogFragment owner;

    public ViewActionClickListener(PaymentAmountDialogFragment paymentAmountDialogFragment, int i) {
        this.variant = i;
        this.owner = paymentAmountDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PaymentAmountDialogFragment paymentAmountDialogFragment = this.owner;
                // The selection state is refreshed only when the method actually changes, so
                // tapping an option that is already selected does nothing.
                if (paymentAmountDialogFragment.selectedMethod != 1) {
                    paymentAmountDialogFragment.selectedMethod = 1;
                    paymentAmountDialogFragment.updateSelectionState();
                    return;
                }
                return;
            default:
                DialogFragment dialogFragment = this.owner;
                dialogFragment.dismissInternal(false, false);
                return;
        }
    }
}
