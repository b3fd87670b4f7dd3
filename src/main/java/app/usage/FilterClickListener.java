/*
 * Handles clicks on the high usage alert fragment, with kind choosing the action: 0 validates and
 * submits the alert settings, 1 opens a to-date picker, and any other value dismisses the
 * fragment. To submit, it gathers the validation rules of the demand and power factor input fields
 * for the alerts present. If any rules exist, a FormValidator runs them and AlarmSelectionListener
 * submits only when they pass; otherwise the settings submit directly. The to-date picker reports
 * back through a DatePickerCallback bound to the fragment.
 */
package app.usage;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.R;

import app.account.model.InputItem;

import app.password.FormValidator;
import app.password.TextInputRules;

import app.billing5.DatePickerCallback;

import app.util2.AppUtils;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import alertsettings.AlertSettings;

import app.model2.LabelUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final HighUsageAlertFragment fragment;

    @Override
    public final void onClick(android.view.View v) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the demand and power factor alerts carry inputs that need validation
                ArrayList<TextInputRules> list = new ArrayList<>();
                // getAlertItems may be null, in which case no rules are collected and the settings
                // submit straight away.
                Iterable iterable = fragment.getAlertItems();
                if (iterable != null) {
                    for (AlertSettings alert : (Iterable<AlertSettings>) iterable) {
                        String code = alert.getAlertType();
                        if (code != null) {
                            String other;
                            // The switch on the code's hash picks a case, and each case then
                            // compares the code to its own string. Only AL_PF_LOW and AL_DMD_CROSS
                            // add a rule; the other listed codes and any unknown codes add
                            // nothing.
                            switch (code.hashCode()) {
                                case -1755416824:
                                    other = "AL_PDC_150";
                                    break;
                                case -1488870598:
                                    other = "AL_NON_OC";
                                    break;
                                case -1439435777:
                                    {
                                        if (!code.equals("AL_PF_LOW")) {
                                            continue;
                                        }
                                        InputItem item = fragment.icvPowerFactorValue;
                                        // If an alert of this type is present but its input field
                                        // was never set, an UninitializedPropertyAccessException
                                        // is thrown rather than the rule being skipped.
                                        if (item == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icvPowerFactorValue");
                                            throw null;
                                        }
                                        list.add(item.validationManager);
                                        continue;
                                    }
                                case -808617692:
                                    other = "AL_BUDG_CR";
                                    break;
                                case 591643816:
                                    {
                                        if (!code.equals("AL_DMD_CROSS")) {
                                            continue;
                                        }
                                        InputItem item = fragment.icvDemandValue;
                                        if (item == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icvDemandValue");
                                            throw null;
                                        }
                                        list.add(item.validationManager);
                                        continue;
                                    }
                                case 1133461120:
                                    other = "AL_SLAB_CR";
                                    break;
                                default:
                                    continue;
                            }
                            code.equals(other);
                        }
                    }
                }
                // For example, alerts AL_PF_LOW and AL_SLAB_CR give one rule, so the validator
                // runs. AL_SLAB_CR alone gives no rule, and the settings submit without any check.
                if (list.size() > 0) {
                    Context context = fragment.requireContext();
                    FormValidator validator = new FormValidator(context);
                    // AlarmSelectionListener is attached before the rules are passed in. It
                    // submits on a valid result and does nothing on an invalid one.
                    validator.callback = new AlarmSelectionListener(fragment);
                    validator.replaceValidations(list);
                } else {
                    fragment.submitAlertSettings();
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoordinatorLayout layout = (CoordinatorLayout) fragment._$_findCachedViewById(R.id.container);
                // The keyboard is hidden first when the container view exists, and the picker then
                // opens only while the fragment has a context.
                if (layout != null) {
                    v.getContext();
                    AppUtils.hideKeyboard(layout);
                }
                if (fragment.getContext() != null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    DatePickerCallback callback = new DatePickerCallback(fragment, 4);
                    String title = LabelUtils.getLabel(com.pelnelio.tatapower.R.string.ML_Please_select_to_date);
                    Date toDate = fragment.toDate;
                    // The picker starts at the current toDate. It gets fromDate as its later date
                    // argument only when fromDate is after toDate, and null otherwise; for
                    // example, from the 10th to the 5th passes the 10th.
                    DateUtils.instance.showDatePicker(childFragmentManager, callback, title, toDate, null,
                            fragment.fromDate.compareTo(toDate) > 0 ? fragment.fromDate : null, 80);
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
            }
        }
    }

    public FilterClickListener(HighUsageAlertFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
