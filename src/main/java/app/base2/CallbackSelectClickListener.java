/*
 * Click handler for a bottom-sheet option that closes the sheet, stores the callback on the
 * fragment and opens the media picker with false for the given position. Both branches of the
 * switch do the same thing, so the kind value does not change the result.
 */
package app.base2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CallbackSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final BasePickerFragment fragment;
    public final SelectionCallback callback;
    public final int position;

    public CallbackSelectClickListener(BottomSheetDialog dialog, BasePickerFragment fragment, SelectionCallback callback, int position, int kind) {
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
                // The callback is set before showMediaPicker runs, since the picker is called
                // without it.
                this.fragment.pickCallback = this.callback;
                this.fragment.showMediaPicker(false, this.position);
                return;
            default:
                this.dialog.dismiss();
                this.fragment.pickCallback = this.callback;
                this.fragment.showMediaPicker(false, this.position);
                return;
        }
    }
}
