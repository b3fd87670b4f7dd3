/*
 * Watches the attachment sheet's drags and state changes and shares state with the sheet through
 * its dismissed, previousState, listener and behavior fields.
 */
package app.message;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

import app.util2.AppUtils;

public final class BottomSheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AttachmentSheet presenter;

    public BottomSheetSlideCallback(AttachmentSheet attachmentSheet) {
        this.presenter = attachmentSheet;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        // Fires only on a drag away from a settled expanded sheet (state 3 is STATE_EXPANDED)
        // while it is between half and 85% open; for example, offset 0.7 triggers, but 0.4 or 0.9
        // does not.
        if (slideOffset > 0.5f && slideOffset < 0.85f && !this.presenter.dismissed && this.presenter.previousState == 3) {
            AttachmentSheet.AttachmentSheetCallback attachmentSheetCallback = this.presenter.listener;
            if (attachmentSheetCallback != null) {
                attachmentSheetCallback.onAddAttachmentClicked();
                // Snaps the sheet back open and turns off touchEnabled, which
                // MessageActionClickListener turns on again.
                this.presenter.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior<View> behavior = this.presenter.behavior;
                if (behavior instanceof AutoCloseBottomSheetBehavior) {
                    ((AutoCloseBottomSheetBehavior) behavior).touchEnabled = false;
                }
            }
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // Only the settled states 3 (expanded) and 4 (collapsed) are stored, so drag and settle
        // states never overwrite previousState; collapsing also hides the keyboard.
        if (newState == 3 || newState == 4) {
            this.presenter.previousState = newState;
            if (newState == 4) {
                AppUtils.hideKeyboard(this.presenter.bottomSheetView);
            }
        }
    }
}
