package app.billing5;

import android.view.View;

/**
 * The cancel button of the duplicate payment sheet: the listener hears onCancel, then the sheet
 * collapses. (Continue is ClickDispatcher 7.)
 */
public final class SheetClickListener implements View.OnClickListener {
    public final DuplicatePaymentSheet sheet;
    public final int type;

    public SheetClickListener(DuplicatePaymentSheet sheet, int type) {
        this.sheet = sheet;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The sheet always hides after onCancel has run, and it hides even when no listener is
        // set.
        DuplicatePaymentSheet.Listener listener = this.sheet.listener;
        if (listener != null) {
            listener.onCancel();
        }
        this.sheet.hide();
    }
}
