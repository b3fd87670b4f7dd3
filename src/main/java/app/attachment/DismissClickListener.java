/*
 * Click listener that dismisses its owning SingleTextFieldDialogFragment. The mode picks a switch
 * branch, but both branches call dismiss, so any mode closes the dialog.
 */
package app.attachment;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final SingleTextFieldDialogFragment owner;
    public DismissClickListener(SingleTextFieldDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View it) {
        switch (this.mode) {
            case 0:
                androidx.fragment.app.DialogFragment fragment = owner;

                // This check throws if owner is null, before dismiss is reached.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            default:
                androidx.fragment.app.DialogFragment fragment2 = owner;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.dismiss();
                break;
        }
    }
}
