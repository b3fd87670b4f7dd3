/*
 * Click handler that closes a bottom-sheet dialog. The kind value decides whether the dialog is
 * cancelled or dismissed.
 */
package app.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionDismissClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 16 are listed separately. A value outside that range falls to the default branch
     * and dismisses.
     */
    public final int kind;
    public final BottomSheetDialog dialog;

    public OptionDismissClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    // Every kind closes the dialog; kind 16 cancels it instead of dismissing it.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                // cancel() runs the dialog's cancel listener, if one is set, and then dismisses. A
                // click with this kind is therefore reported as a cancellation, while all other
                // kinds close the dialog without it.
                this.dialog.cancel();
                return;
            // Kinds above 16 or below 0 reach this branch.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
