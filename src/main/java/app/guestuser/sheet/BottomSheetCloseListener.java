/*
 * Collapses a GuestBottomSheet when the auto-close bottom sheet behavior reports a touch outside
 * it, reading the sheet's behavior through the holder reference at each touch.
 */
package app.guestuser.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class BottomSheetCloseListener implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final GuestBottomSheet holder;

    public BottomSheetCloseListener(GuestBottomSheet guestBottomSheet) {
        this.holder = guestBottomSheet;
    }

    @Override
    public final void onOutsideTouch() {
        this.holder.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
