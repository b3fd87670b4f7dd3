/*
 * Collapses the duplicate payment sheet whenever the auto-close behavior reports a touch outside
 * it.
 */
package app.billing5;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class BottomSheetAutoCloseListener implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final DuplicatePaymentSheet sheet;

    public BottomSheetAutoCloseListener(DuplicatePaymentSheet duplicatePaymentSheet) {
        this.sheet = duplicatePaymentSheet;
    }

    /**
     * The sheet's behavior field is dereferenced without a null check, so it must be set before
     * the first outside touch can arrive.
     */
    @Override // com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior.AutoCloseListener
    public final void onOutsideTouch() {
        // setState is called on the sheet's behavior for every outside touch.
        this.sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
