/*
 * Key listener for several dialog fragments, where the constructor's type decides which class the
 * stored fragment is cast to. The type must match the fragment's actual class, or the cast throws
 * a ClassCastException. Types 0, 3, 4 and 5 and the default path forward a back-key release to the
 * dialog's BackPressedCallback. Types 1 and 2 only check the fragment. Every path returns false,
 * so the key event is never consumed and the dialog keeps its own key handling.
 */
package app.ui.options;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.base2.BaseDialogFragment;
import app.booking4.AdvanceBookingFragment;
import app.booking4.BookingCancellationPolicyDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.chooser2.OptionSelectionDialog;
import settings.ItemSelectionDialogFragment;

/**
 * Key listener shared by the picker dialogs; the constructor's type picks the cast, and any type
 * above 5 is treated as settings' ItemSelectionDialogFragment.
 */
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;
    public final int type;

    public DismissKeyListener(BaseDialogFragment baseDialogFragment, int i) {
        this.type = i;
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // Types 0, 3 and 5 all cast to ItemSelectionDialogFragment2 and read the same
                // resultCallback field. They behave the same; only the type value passed in
                // differs.
                ItemSelectionDialogFragment2 itemSelectionDialogFragment2 = (ItemSelectionDialogFragment2) this.dialog;
                Intrinsics.checkNotNullParameter(itemSelectionDialogFragment2, "this$0");
                // Only the back key's release triggers the callback.
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackPressedCallback backPressedCallback = itemSelectionDialogFragment2.resultCallback;
                if (backPressedCallback == null) {
                    return false;
                }
                backPressedCallback.onBackPressed();
                // Returning false after onBackPressed lets the dialog's own back handling still
                // run.
                return false;
            case 1:
                AdvanceBookingFragment advanceBookingFragment = (AdvanceBookingFragment) this.dialog;
                Intrinsics.checkNotNullParameter(advanceBookingFragment, "this$0");
                // Types 1 and 2 cast only to check the fragment's class. They never call a
                // callback or consume the key.
                return false;
            case 2:
                BookingCancellationPolicyDialogFragment bookingCancellationPolicyDialogFragment = (BookingCancellationPolicyDialogFragment) this.dialog;
                Intrinsics.checkNotNullParameter(bookingCancellationPolicyDialogFragment, "this$0");
                return false;
            case 3:
                ItemSelectionDialogFragment2 optionPickerDialog = (ItemSelectionDialogFragment2) this.dialog;
                int i4 = ItemSelectionDialogFragment2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(optionPickerDialog, "this$0");
                // Same ACTION_UP filter as type 0, so the callback fires once per back press, not
                // on the initial key down.
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackPressedCallback backPressedCallback2 = optionPickerDialog.resultCallback;
                if (backPressedCallback2 == null) {
                    return false;
                }
                backPressedCallback2.onBackPressed();
                return false;
            case 4:
                // This OptionSelectionDialog is the chooser2 class. Its callback comes from
                // getDataSource rather than from a field.
                OptionSelectionDialog optionSelectionDialog = (OptionSelectionDialog) this.dialog;
                int i5 = OptionSelectionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(optionSelectionDialog, "this$0");
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackPressedCallback backPressedCallback3 = optionSelectionDialog.getDataSource();
                if (backPressedCallback3 == null) {
                    return false;
                }
                backPressedCallback3.onBackPressed();
                // For example, type 4 with a back release and a data source set calls
                // onBackPressed once and returns false, so the dialog still processes the key.
                return false;
            case 5:
                ItemSelectionDialogFragment2 optionFilterDialog = (ItemSelectionDialogFragment2) this.dialog;
                int i6 = ItemSelectionDialogFragment2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(optionFilterDialog, "this$0");
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                BackPressedCallback backPressedCallback4 = optionFilterDialog.resultCallback;
                if (backPressedCallback4 == null) {
                    return false;
                }
                backPressedCallback4.onBackPressed();
                return false;
            // Negative types land here as well, not only values above 5.
            default:
                ItemSelectionDialogFragment numberPickerDialogFragment = (ItemSelectionDialogFragment) this.dialog;
                Intrinsics.checkNotNullParameter(numberPickerDialogFragment, "this$0");
                if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // The settings dialog supplies its callback through getCancelListener.
                BackPressedCallback backPressedCallback5 = numberPickerDialogFragment.getCancelListener();
                if (backPressedCallback5 == null) {
                    return false;
                }
                backPressedCallback5.onBackPressed();
                return false;
        }
    }
}
