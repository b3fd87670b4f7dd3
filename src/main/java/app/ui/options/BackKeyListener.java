/*
 * Key listener shared by several dialog fragments. The constructor's type decides which class the
 * stored fragment is cast to. Only type 2 acts, forwarding a back-key release to the dialog's
 * BackPressedCallback. Type 1 and the default path only check the fragment and return.
 */
package app.ui.options;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.base2.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.chooser3.OptionSelectionDialog;
import app.feedback2.DiscountInfoDialog;
import app.rfid3.BottomSheetPageFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;
    public final int type;

    public BackKeyListener(BaseDialogFragment baseDialogFragment, int i) {
        this.type = i;
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 1:
                DiscountInfoDialog discountInfoDialog = (DiscountInfoDialog) this.dialog;
                Intrinsics.checkNotNullParameter(discountInfoDialog, "this$0");
                // Returns false, so the key is left to the dialog's own handling.
                return false;
            case 2:
                OptionSelectionDialog optionSelectionDialog = (OptionSelectionDialog) this.dialog;
                Intrinsics.checkNotNullParameter(optionSelectionDialog, "this$0");
                // Both the press and the release of the back key arrive here. Testing for
                // ACTION_UP makes the callback fire once per press instead of twice.
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackPressedCallback backPressedCallback2 = optionSelectionDialog.getCallback();
                if (backPressedCallback2 == null) {
                    return false;
                }
                backPressedCallback2.onBackPressed();
                // The listener still returns false after the callback. For example, a back release
                // with a callback set calls onBackPressed, and the dialog then handles the key
                // itself as well.
                return false;
            // Any type other than 1 or 2 (0 is in OtherVersionBackKeyListener) lands here, so a wrong type gives a ClassCastException
            // rather than a silent no-op.
            default:
                BottomSheetPageFragment bottomSheetPageFragment = (BottomSheetPageFragment) this.dialog;
                Intrinsics.checkNotNullParameter(bottomSheetPageFragment, "this$0");
                return false;
        }
    }
}
