/*
 * Supplies shared dialog key listeners whose onKey returns false, which leaves each key to the
 * dialog's default handling. PaytmDialogFragment installs PAYTM_DIALOG.
 */
package transaction;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class TransactionKeyListener implements DialogInterface.OnKeyListener {
    public static final TransactionKeyListener PAYTM_DIALOG = new TransactionKeyListener(0);
    public static final TransactionKeyListener OTHER_DIALOG = new TransactionKeyListener(1);
    /**
     * Selects the branch in onKey. A value of 0 takes the first case and every other value takes
     * the default.
     */
    public final int kind;

    public TransactionKeyListener(int kind) {
        this.kind = kind;
    }

    // Key events are never consumed, whatever the kind
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
