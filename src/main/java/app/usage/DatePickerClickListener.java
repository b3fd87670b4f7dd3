/*
 * Handles three clicks on the high usage alert fragment, chosen by kind. A kind of 0 opens a
 * from-date picker, 1 dismisses the fragment, and any other value fetches usage data again. The
 * picker reports back through a DateSelectionListener bound to the same fragment.
 */
package app.usage;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;

import app.util2.AppUtils;
import app.util2.DateSelectionListener;
import app.util2.DateUtils;

import java.util.Date;

import app.model2.LabelUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HighUsageAlertFragment fragment;

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoordinatorLayout layout = (CoordinatorLayout) fragment._$_findCachedViewById(R.id.container);
                // The keyboard is hidden before the picker opens. This step is skipped when the
                // container view is not found.
                if (layout != null) {
                    v.getContext();
                    AppUtils.hideKeyboard(layout);
                }
                // Without a context the fragment is not attached, so no picker is shown.
                if (fragment.getContext() != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The picker starts at today. It gets toDate as its later date argument only
                    // when toDate is after now, and null otherwise.
                    DateUtils.instance.showDatePicker(childFragmentManager, new DateSelectionListener(fragment, 3),
                            LabelUtils.getLabel(com.pelnelio.tatapower.R.string.ML_Please_select_from_date), new Date(), null,
                            fragment.toDate.compareTo(new Date()) > 0 ? fragment.toDate : null, 80);
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
            }
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchUsageData();
            }
        }
    }

    public DatePickerClickListener(HighUsageAlertFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
