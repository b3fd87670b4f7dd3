/*
 * Dismisses the given high usage alert fragment on click. The kind field picks a branch, but the
 * zero and non-zero branches both do the same null check and dismiss.
 */
package app.usage;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HighUsageAlertFragment fragment;

    @Override
    public final void onClick(android.view.View v) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismiss();
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    public CloseClickListener(HighUsageAlertFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
