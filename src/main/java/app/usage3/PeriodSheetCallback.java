/*
 * Collapses the owning PeriodFilterSheet when onOutsideTouch is called, by setting the sheet's
 * behavior state to STATE_COLLAPSED directly.
 */
package app.usage3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class PeriodSheetCallback
implements AutoCloseBottomSheetBehavior.AutoCloseListener  {
    public final PeriodFilterSheet owner;

    @Override
    public final void onOutsideTouch() {
        this.owner.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public PeriodSheetCallback(PeriodFilterSheet periodFilterSheet) {
        this.owner = periodFilterSheet;
    }
}
