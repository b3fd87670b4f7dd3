/*
 * Handles clicks for a UsageCompareSheet, with one listener class serving two buttons: the action
 * code given at construction decides whether a click turns the Apply Filters button on or closes
 * the sheet.
 */
package app.filter;

import android.view.View;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyStateClickListener implements View.OnClickListener {
    public final int action;
    public final UsageCompareSheet owner;

    final void onEnableClick(View view) {
        UsageCompareSheet sheet = owner;
        UsageCompareSheet.Companion instance = UsageCompareSheet.Companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        ((SCMButton) sheet._$_findCachedViewById(R.id.btnApplyFilters)).setEnabled(true);
    }

    final void onCloseClick(View view) {
        androidx.fragment.app.DialogFragment sheet = owner;
        UsageCompareSheet.Companion instance = UsageCompareSheet.Companion;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    @Override
    public final void onClick(View view) {
        // Code 0 enables Apply Filters, and every other code, not just 1, dismisses the sheet.
        switch (action) {
            case 0:
                onEnableClick(view);
                return;
            default:
                onCloseClick(view);
                return;
        }
    }

    /**
     * The action code stays fixed for the listener's life, so each button needs its own instance.
     */
    public ApplyStateClickListener(UsageCompareSheet usageCompareSheet, int i) {
        action = i;
        owner = usageCompareSheet;
    }
}
