/*
 * Key listener for a dialog that always returns false, so no key event is consumed and the
 * dialog's own key handling still runs.
 */
package app.billing5;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PassThroughKeyListener implements DialogInterface.OnKeyListener {
    public static final PassThroughKeyListener instance = new PassThroughKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int mode = EbillEditDialog.STYLE_NORMAL;
        return false;
    }
}
