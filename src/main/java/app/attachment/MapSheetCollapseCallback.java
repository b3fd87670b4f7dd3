/*
 * Auto-close listener that show() attaches to the map type sheet's behavior. An outside touch sets
 * STATE_COLLAPSED directly instead of calling hide(), so the button click listeners stay attached.
 */
package app.attachment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

// Collapses the map type sheet when it is closed from outside
public final class MapSheetCollapseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {
    public final MapTypeBottomSheet mapSheet;

    @Override
    public void onOutsideTouch() {
        mapSheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public MapSheetCollapseCallback(final MapTypeBottomSheet owner) {
        mapSheet = owner;
    }
}
