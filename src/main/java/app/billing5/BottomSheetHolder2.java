/*
 * Wraps a bottom-sheet view: it fetches the sheet's BottomSheetBehavior, looks up its update and
 * cancel buttons, and builds a SheetCollapseCallback that receives this holder. collapse moves the
 * sheet to the collapsed state, and listener starts null because it is never set here.
 */
package app.billing5;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

public final class BottomSheetHolder2 {
    public final BottomSheetBehavior<View> behavior;
    public final SCMButton cancelButton;
    public final SheetCollapseCallback controller;
    public BottomSheetListener listener;
    public final SCMButton updateButton;

    public interface BottomSheetListener {
        void onConfirm();
    }

    public BottomSheetHolder2(View view) {
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior.
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(view);
        Intrinsics.checkNotNullExpressionValue(from, "from(bottomSheetView)");
        this.behavior = from;
        View findViewById = view.findViewById(R.id.btnUpdate);
        this.updateButton = (SCMButton) findViewById;
        View findViewById2 = view.findViewById(R.id.btnCancel);
        this.cancelButton = (SCMButton) findViewById2;
        this.controller = new SheetCollapseCallback(this);
    }

    public final void collapse() {
        this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
