/*
 * Click handler for a bottom-sheet option that dismisses the sheet and starts a PDF pick on the
 * fragment for the given position. Both kinds run the same two steps.
 */
package app.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FragmentCallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final BasePickerFragment fragment;
    public final SelectionCallback callback;
    public final int position;

    public FragmentCallbackClickListener(BottomSheetDialog dialog, BasePickerFragment fragment, SelectionCallback callback, int position, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                // The callback and position go straight to pickPdf; nothing is stored on the
                // fragment.
                this.fragment.pickPdf(this.callback, this.position);
                return;
            default:
                this.dialog.dismiss();
                this.fragment.pickPdf(this.callback, this.position);
                return;
        }
    }
}
