/*
 * Auto-close listener for SortBottomSheet. A touch outside the sheet sets its behavior to
 * STATE_COLLAPSED directly instead of calling the sheet's hide(), so nothing else in hide() runs
 * on this path.
 */
package app.attachment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

// Collapses the sort sheet when it is closed from outside
public final class SheetCollapseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {

    public final SortBottomSheet owner;

    public SheetCollapseCallback(SortBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onOutsideTouch() {
        owner.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
