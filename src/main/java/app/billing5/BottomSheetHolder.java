/*
 * Wraps a bottom-sheet view together with its BottomSheetBehavior, which the constructor takes
 * from the view and keeps as behavior so callers can drive the sheet's state.
 */
package app.billing5;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHolder {

    public final BottomSheetBehavior<View> behavior;

    public BottomSheetHolder(View bottomSheetView) {
        // BottomSheetBehavior.from throws IllegalArgumentException when the view is not a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        BottomSheetBehavior bottomSheetBehaviorFrom = BottomSheetBehavior.from(bottomSheetView);
        Intrinsics.checkNotNullExpressionValue(bottomSheetBehaviorFrom, "from(bottomSheetView)");
        this.behavior = bottomSheetBehaviorFrom;
        IconTextView iconTextView = (IconTextView) bottomSheetView.findViewById(R.id.crossIcon);
        SCMButton sCMButton = (SCMButton) bottomSheetView.findViewById(R.id.btnContinue);
    }
}
