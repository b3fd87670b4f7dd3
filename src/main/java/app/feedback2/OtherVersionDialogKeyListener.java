package app.feedback2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import transaction.TransactionDialog;

/**
 * Branches of another version's DialogKeyListener, moved out unchanged: only kind 2
 * (thirdKeyListener, TransactionStatusDialog) is set on a dialog in this version, and
 * ComposeMessageFragment and TransactionDialog exist nowhere in this app.
 */
public final class OtherVersionDialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public OtherVersionDialogKeyListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Every kind, known or not, returns false.
        switch (this.kind) {
            case 0:
                int composeIndex = ComposeMessageFragment.INITIAL_INDEX;
                // Returning false leaves the key to the dialog's own handling.
                return false;
            case 1:
                int transactionIndex = TransactionDialog.INITIAL_INDEX;
                return false;
        }
        return false;
    }
}
