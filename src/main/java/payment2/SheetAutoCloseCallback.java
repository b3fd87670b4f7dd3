/*
 * Collapses its PaymentSheetController's bottom sheet when the auto-close behaviour reports a
 * touch outside it. show registers it only when the behaviour is an AutoCloseBottomSheetBehavior.
 */
package payment2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class SheetAutoCloseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final PaymentSheetController sheet;

    public SheetAutoCloseCallback(PaymentSheetController sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onOutsideTouch() {
        this.sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
