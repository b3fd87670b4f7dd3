/*
 * Key listener for dialogs whose behavior is chosen by an integer kind fixed at construction. The
 * three shared instances carry kinds 0, 1 and 2, and onKey switches on that kind.
 */
package app.feedback2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import transaction.TransactionStatusDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public static final DialogKeyListener firstKeyListener = new DialogKeyListener(0);
    public static final DialogKeyListener secondKeyListener = new DialogKeyListener(1);
    public static final DialogKeyListener thirdKeyListener = new DialogKeyListener(2);
    public final int kind;

    public DialogKeyListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            // Kinds 0 and 1 (other versions' dialogs) are in OtherVersionDialogKeyListener.
            default:
                // Every kind reaches this branch, so the method always returns false. Under the
                // Android key-listener contract, false means the key was not consumed, so the
                // dialog's own handling, such as back dismissal, still runs.
                int statusIndex = TransactionStatusDialog.INITIAL_INDEX;
                return false;
        }
    }
}
