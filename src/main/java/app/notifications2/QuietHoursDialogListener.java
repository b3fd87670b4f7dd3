/*
 * A dialog action listener whose onAction takes no action.
 */
package app.notifications2;

import app.dialog.DialogActionListener;

public final class QuietHoursDialogListener implements DialogActionListener {
    @Override
    public final void onAction() {
    }
}
