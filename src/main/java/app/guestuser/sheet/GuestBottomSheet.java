/*
 * Wraps a bottom sheet view: it looks up the view's BottomSheetBehavior and close icon and creates
 * a BottomSheetCloseListener that collapses this sheet on outside touches.
 */
package app.guestuser.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.tatapower.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class GuestBottomSheet {
    public final BottomSheetBehavior<View> behavior;
    public final IconTextView closeIcon;
    public final BottomSheetCloseListener closeListener;

    public GuestBottomSheet(@NotNull View view) {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheetView)");
        this.behavior = behavior;
        // findViewById returns null if the view has no crossIcon descendant, so closeIcon can be
        // null.
        this.closeIcon = view.findViewById(R.id.crossIcon);
        this.closeListener = new BottomSheetCloseListener(this);
    }
}
