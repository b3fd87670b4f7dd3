/*
 * Handles the positive button of a Material date picker, choosing what to do with the selection by
 * the integer kind given at construction. Kind 0 passes the raw selection to a Function1 callback.
 * Kinds 1 and 2 turn the selection from epoch milliseconds into a Date, store it on a
 * MailingAddressFragment or EnergyUsageDataFragment, and show it formatted. Any other kind writes
 * toDate on a HighUsageAlertFragment and shows it in startDateField. If that date is later than
 * fromDate, it shows a rule dialog and pulls fromDate forward to match. The target must be the
 * type that the kind expects, or the cast throws ClassCastException.
 */
package app.util2;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.usage6.EnergyUsageDataFragment;
import kotlin.jvm.functions.Function1;
import app.account.model.InputItem;
import app.serviceaccount.MailingAddressFragment;
import app.usage.HighUsageAlertFragment;
import app.util2.AppUtils;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.Date;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {

    /**
     * Selects the switch branch; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public DateSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPositiveButtonClick(Object selectionValue) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be a Function1; it receives the selection
                // unconverted.
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(selectionValue);
                break;

            case 1: {
                MailingAddressFragment fragment = (MailingAddressFragment) target;
                // The picker delivers the selection as a boxed Long of epoch milliseconds; the
                // check below throws before unboxing if it is null.
                Long selection = (Long) selectionValue;
                MailingAddressFragment.Companion companion = MailingAddressFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(selection, "it");
                Intrinsics.checkNotNullParameter("Date String = " + new Date(selection), "msg");
                long millis = selection;
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                // Requires GlobalAccess.instance to be set; otherwise this throws and the date is
                // not stored.
                Intrinsics.checkNotNull(GlobalAccess.instance);
                // The date is stored even when the field below is null, so the fragment keeps the
                // value before its view exists.
                fragment.expiryDate = new Date(millis);
                InputItem field = fragment.expiryField;
                // The field is null-checked here, unlike the default branch, which throws when its
                // fields are missing.
                if (field != null) {
                    field.setLayoutText(DateUtils.instance.formatLongDate(fragment.expiryDate));
                }
                break;
            }

            case 2: {
                EnergyUsageDataFragment fragment = (EnergyUsageDataFragment) target;
                Long selection = (Long) selectionValue;
                EnergyUsageDataFragment.Companion companion = EnergyUsageDataFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(selection, "it");
                Intrinsics.checkNotNullParameter("Date String = " + new Date(selection), "msg");
                long millis = selection;
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                Intrinsics.checkNotNull(GlobalAccess.instance);
                // tillDate is set first so that the subtitle always shows the stored value.
                fragment.tillDate = new Date(millis);
                TextView subtitle = fragment.tillDateSubtitle;
                // With no subtitle view the date is still kept on the fragment.
                if (subtitle != null) {
                    subtitle.setText(DateUtils.instance.formatLongDate(fragment.tillDate));
                }
                break;
            }

            default: {
                HighUsageAlertFragment fragment = (HighUsageAlertFragment) this.target;
                Long selection = (Long) selectionValue;
                int defaultValue = HighUsageAlertFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(selection, "it");
                Intrinsics.checkNotNullParameter("Date String = " + new Date(selection), "msg");
                long millis = selection;
                GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                Intrinsics.checkNotNull(GlobalAccess.instance);
                // toDate is overwritten before the comparison, so the check below always sees the
                // new selection.
                fragment.toDate = new Date(millis);
                InputItem field = fragment.startDateField;
                if (field != null) {
                    // The long format (e.g. month abbreviation, two-digit day, four-digit year) is
                    // built here; branches 1 and 2 use formatLongDate instead.
                    field.setLayoutText(DateUtils.instance.formatDateWithPattern(fragment.toDate, "MMM dd, yyyy"));
                    // The start date may not be after the end date; the end date follows it
                    if (fragment.toDate.compareTo(fragment.fromDate) > 0) {
                        // Reached only when toDate is strictly later than fromDate; equal instants
                        // leave both dates unchanged.
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        String message = AppUtils.getResourceText(R.string.ML_Msg_MaxDemand_DateRule);
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        ScmAlertDialog.DialogHelper.showDialog(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        // fromDate becomes the same Date object as toDate, not a copy.
                        fragment.fromDate = fragment.toDate;
                        field = fragment.endDateField;
                        if (field != null) {
                            field.setLayoutText(DateUtils.instance.formatDateWithPattern(fragment.fromDate, "MMM dd, yyyy"));
                            // Returns once the end field shows the adjusted date; the throw below
                            // runs only when that field is null.
                            return;
                        }
                        // A null endDateField is reported as an uninitialized property under the
                        // name given here.
                        Intrinsics.throwUninitializedPropertyAccessException("icvEndDate");
                        throw null;
                    }
                } else {
                    // A null startDateField ends the call with an exception after toDate has
                    // already been stored.
                    Intrinsics.throwUninitializedPropertyAccessException("icvStartDate");
                    throw null;
                }
            }
        }
    }
}
