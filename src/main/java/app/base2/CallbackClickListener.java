/*
 * Click handler for a bottom-sheet option that closes the sheet and then starts a pick on the
 * fragment for the given position. Kind 0 opens the media picker with true, and any other kind
 * starts a document pick.
 */
package app.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final BasePickerFragment fragment;
    public final SelectionCallback callback;
    public final int position;

    public CallbackClickListener(BottomSheetDialog dialog, BasePickerFragment fragment, SelectionCallback callback, int position, int kind) {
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
                // The callback is stored on the fragment before the picker opens, because
                // showMediaPicker is not given it directly.
                this.fragment.pickCallback = this.callback;
                this.fragment.showMediaPicker(true, this.position);
                return;
            default:
                this.dialog.dismiss();
                // Here the callback is passed as an argument instead of being stored on the
                // fragment.
                this.fragment.pickDocument(this.callback, this.position);
                return;
        }
    }
}
