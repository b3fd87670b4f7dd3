/*
 * Holds a sort bottom sheet's behaviour, its four views and the chosen order, and has no click
 * handling of its own. sortOrder starts at 0, so neither radio button is checked until an order is
 * set and updateSortLabels runs. listener is public and is assigned from outside.
 */
package app.attachment;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

/**
 * The sort sheet of a list: A to Z (order 1) or Z to A (order 2), an apply button and a close
 * icon. The screen that opens it wires the clicks and becomes its listener.
 */
public final class SortBottomSheet {

    public final BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Built with a reference back to this sheet.
     */
    public final SheetCollapseCallback sheetCallback;
    public SortListener listener;

    // 1 sorts A to Z, 2 sorts Z to A
    public int sortOrder;

    public final MaterialRadioButton rbSortAtoZ;
    public final MaterialRadioButton rbSortZtoA;
    public final SCMTextView btnApply;
    public final ImageView sortingCrossIcon;

    public SortBottomSheet(View bottomSheetView) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout and carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        sheetCallback = new SheetCollapseCallback(this);
        rbSortAtoZ = bottomSheetView.findViewById(R.id.rbSortAtoZ);
        rbSortZtoA = bottomSheetView.findViewById(R.id.rbSortZtoA);
        btnApply = bottomSheetView.findViewById(R.id.btnApply);
        sortingCrossIcon = bottomSheetView.findViewById(R.id.sortingCrossIcon);
    }

    /** Checks the radio button of the current order and clears the other. */
    public final void updateSortLabels() {
        // findViewById returns null when a layout lacks a button, so each button is checked
        // separately.
        if (rbSortAtoZ != null) {
            rbSortAtoZ.setChecked(sortOrder == 1);
        }
        if (rbSortZtoA != null) {
            rbSortZtoA.setChecked(sortOrder == 2);
        }
    }

    public final void hide() {
        // The sheet is collapsed rather than hidden, so any peek height set on it stays visible.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public interface SortListener {
        void onSortSelected(int sortOrder);
    }
}
