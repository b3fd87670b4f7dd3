/*
 * Click handler for the first step of a payment plan, where kind chooses between opening a
 * start-date picker (0) and validating the plan inputs (any other value). The picker path passes a
 * kind-2 DatePickerCallback. A confirmed date therefore returns to the same fragment's startDate
 * and triggers updateFields. The validation path gathers the rules of the amount, start date,
 * frequency and duration fields and runs them together through one FormValidator.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Date;

import app.account.model.InputItem;

import java.util.List;

import app.util2.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import app.password.FormValidator;
import app.password.TextInputRules;

public final class PaymentPlanClickListener implements View.OnClickListener {
    /**
     * 0 opens the date picker; every other value runs validation.
     */
    public final int kind;
    public final PaymentPlanStepOneFragment owner;

    public PaymentPlanClickListener(PaymentPlanStepOneFragment paymentPlanStepOneFragment, int kind) {
        this.kind = kind;
        this.owner = paymentPlanStepOneFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = this.owner;
                    PaymentPlanStepOneFragment.Companion companion = PaymentPlanStepOneFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Date pickerDate = new Date();
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Kind 2 of DatePickerCallback casts its target to PaymentPlanStepOneFragment,
                    // which matches the owner passed here.
                    DatePickerCallback callback = new DatePickerCallback(fragment, 2);
                    Date limitDate = new Date();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Both the initial date and the limit date are taken from the current time at
                    // each click, and the picker is shown on this fragment's child fragment
                    // manager.
                    DateUtils.showDatePicker(childFragmentManager, callback, "Start Date", pickerDate, null, limitDate, 64);
                    return;
                }
            default:
                {
                    PaymentPlanStepOneFragment fragment = this.owner;
                    PaymentPlanStepOneFragment.Companion companion = PaymentPlanStepOneFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    FormValidator validator = new FormValidator(activity);
                    // The callback holds no screen: the fields show their own errors, and a
                    // passed validation moves nothing on.
                    validator.callback = new FormValidator.ValidationCallback() {
                        @Override
                        public void onInvalid(List<String> list) {
                        }

                        @Override
                        public void onValid(List<String> list) {
                        }
                    };
                    // The array order is amount, start date, frequency, duration; each field must
                    // already be set, or an uninitialized-property exception naming the property
                    // is thrown before any rule runs.
                    TextInputRules[] rules = new TextInputRules[4];
                    InputItem amountItem = fragment.amountField;
                    if (amountItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icvAmountToPaid");
                        throw null;
                    }
                    rules[0] = amountItem.validationManager;
                    InputItem startDateItem = fragment.startDateField;
                    if (startDateItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icvStartDate");
                        throw null;
                    }
                    rules[1] = startDateItem.validationManager;
                    InputItem frequencyItem = fragment.frequencyField;
                    if (frequencyItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icvFrequency");
                        throw null;
                    }
                    rules[2] = frequencyItem.validationManager;
                    InputItem durationItem = fragment.durationField;
                    if (durationItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icvDuration");
                        throw null;
                    }
                    rules[3] = durationItem.validationManager;
                    // All four rules are checked in one pass; the outcome only reaches the empty
                    // callback above.
                    validator.validateWith(rules);
                    return;
                }
        }
    }
}
