/*
 * Handles clicks for PaymentDateDialogFragment, and the fixed mode picks the action. Mode 0
 * dismisses the dialog. Every other mode switches the selected date type to 1, refreshes the
 * selection display and clears payLaterDate.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {

    public final int mode;
    public final PaymentDateDialogFragment owner;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DialogFragment dialog = this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                PaymentDateDialogFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clicking while type 1 is already selected does nothing; on a switch,
                // updateSelection runs while payLaterDate still holds its previous value.
                if (fragment.selectedDateType != 1) {
                    fragment.selectedDateType = 1;
                    fragment.updateSelection();
                    fragment.payLaterDate = null;
                }
                return;
            }
        }
    }

    public FragmentClickListener(PaymentDateDialogFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }
}
