/*
 * Click handler that closes a bottom-sheet dialog. The kind value picks between cancelling and
 * dismissing it.
 */
package app.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 11 are listed separately. A value outside that range goes to the default branch,
     * which also dismisses.
     */
    public final int kind;
    public final BottomSheetDialog dialog;

    public DialogDismissClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    // Every kind closes the dialog; kind 10 cancels it instead of dismissing it.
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
                // cancel() runs the dialog's cancel listener, if one is set, before dismissing. A
                // click with this kind therefore counts as a cancellation, while every other kind
                // skips that listener.
                this.dialog.cancel();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
