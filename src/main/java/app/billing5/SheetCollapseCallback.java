/*
 * Collapses the holder's bottom sheet when AutoCloseBottomSheetBehavior reports a touch outside
 * it, using the behavior field of the holder given at construction.
 */
package app.billing5;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class SheetCollapseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final BottomSheetHolder2 host;

    public SheetCollapseCallback(BottomSheetHolder2 bottomSheetHolder2) {
        this.host = bottomSheetHolder2;
    }

    @Override
    public final void onOutsideTouch() {
        // Collapsed rather than hidden, so the sheet's peek height stays on screen.
        this.host.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
