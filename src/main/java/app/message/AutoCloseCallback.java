/*
 * Reacts to a tap outside the attachment sheet: passes it on as an add-attachment click when the
 * sheet has a listener, or else just collapses the sheet.
 */
package app.message;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class AutoCloseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final AttachmentSheet presenter;

    public AutoCloseCallback(AttachmentSheet attachmentSheet) {
        this.presenter = attachmentSheet;
    }

    @Override
    public final void onOutsideTouch() {
        AttachmentSheet.AttachmentSheetCallback attachmentSheetCallback = this.presenter.listener;
        if (attachmentSheetCallback != null) {
            attachmentSheetCallback.onAddAttachmentClicked();
        } else {
            this.presenter.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
