package app.ui.options;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.base2.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Another version's branch of BackKeyListener, moved out unchanged: no caller passes type 0, and
 * ItemSelectionDialogFragment exists nowhere in this app.
 */
public final class OtherVersionBackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;
    public final int type;

    public OtherVersionBackKeyListener(BaseDialogFragment baseDialogFragment, int i) {
        this.type = i;
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                ItemSelectionDialogFragment itemSelectionDialogFragment = (ItemSelectionDialogFragment) this.dialog;
                // This throws if the dialog is null.
                Intrinsics.checkNotNullParameter(itemSelectionDialogFragment, "this$0");
                // Key code 4 is KeyEvent.KEYCODE_BACK; other keys pass through untouched.
                if (i != 4) {
                    return false;
                }
                BackPressedCallback backPressedCallback = itemSelectionDialogFragment.resultListener;
                // With no listener set, back falls through to default handling only.
                if (backPressedCallback == null) {
                    return false;
                }
                backPressedCallback.onBackPressed();
                // The result is false even after the callback runs, so the dialog's own back
                // handling still takes place.
                return false;
        }
        // Other types leave every key to default handling.
        return false;
    }
}
