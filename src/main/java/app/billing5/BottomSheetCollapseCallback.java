/*
 * When onOutsideTouch is called, it collapses the level pay bottom sheet by setting the fragment's
 * bottom sheet behavior to the collapsed state; it does not hide or dismiss the sheet.
 */
package app.billing5;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

public final class BottomSheetCollapseCallback implements AutoCloseBottomSheetBehavior.AutoCloseListener {

    @NonNull
    public final LevelPayBottomSheet fragment;

    public BottomSheetCollapseCallback(@NonNull LevelPayBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOutsideTouch() {
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
