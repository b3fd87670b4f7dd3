/*
 * Dismisses a bottom sheet dialog and then starts a picker on the owning DynamicFormFragment,
 * passing along the pick callback and width it was built with. The mode field chooses the picker:
 * 0 stores the callback on the owner and opens the media picker, while any other value hands the
 * callback straight to pickDocument.
 */
package app.reading;

import android.view.View;

import app.base2.SelectionCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * Read on each click; only 0 is tested, so every other value falls to the document branch.
     */
    public final int mode;
    public final BottomSheetDialog dialog;
    public final DynamicFormFragment owner;
    public final SelectionCallback pickCallback;
    /**
     * Passed unchanged to whichever picker the owner opens.
     */
    public final int width;

    public ConfirmDialogClickListener(BottomSheetDialog dialog, DynamicFormFragment owner, SelectionCallback pickCallback, int width, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.owner = owner;
        this.pickCallback = pickCallback;
        this.width = width;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                BottomSheetDialog dialog = this.dialog;
                DynamicFormFragment owner = this.owner;
                SelectionCallback pickCallback = this.pickCallback;
                int width = this.width;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(pickCallback, "$pickCallback");
                // The sheet is dismissed in both branches before the picker is started.
                dialog.dismiss();
                // showMediaPicker is given no callback argument, so the owner's pickCallback field
                // is set first.
                owner.pickCallback = pickCallback;
                owner.showMediaPicker(true, width);
                return;
            }
            default: {
                BottomSheetDialog dialog = this.dialog;
                DynamicFormFragment owner = this.owner;
                SelectionCallback pickCallback = this.pickCallback;
                int width = this.width;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(pickCallback, "$pickCallback");
                dialog.dismiss();
                owner.pickDocument(pickCallback, width);
                return;
            }
        }
    }
}
