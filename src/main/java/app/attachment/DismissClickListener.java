package app.attachment;

import android.view.View;

import androidx.fragment.app.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes do the same thing: call e1 on the owning dialog fragment.
 */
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
                l_2 fragment = owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.e1();
                break;
            default:
                l_2 fragment2 = owner;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.e1();
                break;
        }
    }
}
