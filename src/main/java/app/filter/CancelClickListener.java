/*
 * Serves two buttons of a UsageCompareSheet through one click listener, and the action code chosen
 * at construction decides the effect of a click.
 */
package app.filter;

import android.view.View;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final UsageCompareSheet owner;

    final void onCloseClick(View view) {
        androidx.fragment.app.DialogFragment sheet = owner;
        UsageCompareSheet instance = UsageCompareSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.e1();
    }

    final void onEnableClick(View view) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet instance = UsageCompareSheet.instance;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        ((SCMButton) sheet.findCachedView(R.id.btnApplyFilters)).setEnabled(true);
    }

    @Override
    public final void onClick(View view) {
        // Code 0 calls the sheet's e1, and every other code enables Apply Filters, which is the
        // reverse of the mapping in ApplyStateClickListener.
        switch (action) {
            case 0:
                onCloseClick(view);
                return;
            default:
                onEnableClick(view);
                return;
        }
    }

    /**
     * Each instance keeps one action code, so separate buttons need separate instances.
     */
    public CancelClickListener(UsageCompareSheet usageCompareSheet, int i) {
        action = i;
        owner = usageCompareSheet;
    }
}
