/*
 * Handles three kinds of clicks on the SMS alert screen, chosen by clickType. Picking the second
 * mobile option unchecks the other two radio buttons, and the back action finishes the activity.
 * On submit, the form is checked in this order: at least one of four alert checkboxes ticked, a
 * mobile option checked, and a non-empty number for it. An alert dialog is shown at the first
 * failure. When all three pass, it builds a FormValidator whose callback is SmsAlertSubmitHandler
 * and hands it the validation managers of the filled-in mobile fields.
 */
package app.emailsettings;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import app.password.TextInputRules;
import app.password.FormValidator;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;

public final class MobileAlertClickListener implements View.OnClickListener {
    // 0: second mobile option picked, 1: submit button, otherwise: back/close
    public final int clickType;
    /**
     * The screen whose cached views and phone inputs each click reads or changes.
     */
    public final SmsAlertFragment fragment;

    public MobileAlertClickListener(SmsAlertFragment smsAlertFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = smsAlertFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            // The clicked radio button checks itself; clearing options one and three leaves just
            // the second selected.
            case 0: {
                SmsAlertFragment fragment = this.fragment;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne)).setChecked(false);
                ((SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree)).setChecked(false);
                return;
            }
            case 1: {
                SmsAlertFragment fragment = this.fragment;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Read before the condition so the first checkbox is always queried; the other
                // three are read only while the earlier ones are unchecked, because of
                // short-circuit evaluation.
                boolean billGenerationChecked = ((SCMCheckBox) fragment.findCachedView(R.id.checkbox_BillGeneration)).isChecked();
                boolean canSubmit;
                // Leaving "inputsValid" early means a checked mobile option has a number;
                // leaving "inputsInvalid" means a message has already been shown.
                inputsValid: {
                    inputsInvalid: {
                        // With no alert type ticked, the message is shown and control falls off
                        // the end of inputsInvalid, reaching canSubmit = false.
                        if (!billGenerationChecked && !((SCMCheckBox) fragment.findCachedView(R.id.checkboxDiscountDateReminder)).isChecked()
                                && !((SCMCheckBox) fragment.findCachedView(R.id.checkboxDueDateReminder)).isChecked()
                                && !((SCMCheckBox) fragment.findCachedView(R.id.checkbox_PaymentReciept)).isChecked()) {
                            fragment.showAlertDialog(fragment.getMlString(R.string.ML_select_alert_type));
                        } else {
                            // A null radio button throws a NullPointerException through
                            // checkNotNull instead of counting as unchecked.
                            CompoundButton mobileOneButton = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne);
                            Intrinsics.checkNotNull(mobileOneButton);
                            if (!mobileOneButton.isChecked()) {
                                CompoundButton mobileTwoButton = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo);
                                Intrinsics.checkNotNull(mobileTwoButton);
                                if (!mobileTwoButton.isChecked()) {
                                    CompoundButton mobileThreeButton = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree);
                                    Intrinsics.checkNotNull(mobileThreeButton);
                                    if (!mobileThreeButton.isChecked()) {
                                        fragment.showAlertDialog(fragment.getMlString(R.string.ML_select_mobile_number));
                                        break inputsInvalid;
                                    }
                                }
                            }
                            CompoundButton firstOption = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne);
                            Intrinsics.checkNotNull(firstOption);
                            boolean firstOptionChecked = firstOption.isChecked();
                            // Set to true before the checks, so breaking out of inputsValid skips
                            // the false assignment below.
                            canSubmit = true;
                            // In the first pass, any checked option whose field has text ends
                            // validation successfully. Example: option two checked with digits in
                            // phone2 breaks out at the second check with canSubmit true.
                            if (firstOptionChecked) {
                                InputItem inputItem = fragment.phone1Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() > 0) {
                                    break inputsValid;
                                }
                            }
                            CompoundButton secondOption = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo);
                            Intrinsics.checkNotNull(secondOption);
                            if (secondOption.isChecked()) {
                                InputItem inputItem = fragment.phone2Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() > 0) {
                                    break inputsValid;
                                }
                            }
                            CompoundButton thirdOption = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree);
                            Intrinsics.checkNotNull(thirdOption);
                            if (thirdOption.isChecked()) {
                                InputItem inputItem = fragment.phone3Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() > 0) {
                                    break inputsValid;
                                }
                            }
                            // The second pass is reached only when no checked option had text, and
                            // it picks the message. Example: only option two checked with an empty
                            // phone2 skips this first check and shows ML_ENTER_MOBILE_NUMBER at
                            // the second.
                            CompoundButton firstOptionAgain = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileOne);
                            Intrinsics.checkNotNull(firstOptionAgain);
                            if (firstOptionAgain.isChecked()) {
                                InputItem inputItem = fragment.phone1Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() == 0) {
                                    fragment.showAlertDialog(fragment.getMlString(R.string.ML_ENTER_MOBILE_NUMBER));
                                    break inputsInvalid;
                                }
                            }
                            CompoundButton secondOptionAgain = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileTwo);
                            Intrinsics.checkNotNull(secondOptionAgain);
                            if (secondOptionAgain.isChecked()) {
                                InputItem inputItem = fragment.phone2Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() == 0) {
                                    fragment.showAlertDialog(fragment.getMlString(R.string.ML_ENTER_MOBILE_NUMBER));
                                    break inputsInvalid;
                                }
                            }
                            CompoundButton thirdOptionAgain = (SCMRadioButton) fragment.findCachedView(R.id.rb_MobileThree);
                            Intrinsics.checkNotNull(thirdOptionAgain);
                            if (thirdOptionAgain.isChecked()) {
                                InputItem inputItem = fragment.phone3Input;
                                CharSequence text = inputItem != null ? inputItem.getText() : null;
                                Intrinsics.checkNotNull(text);
                                if (text.length() == 0) {
                                    fragment.showAlertDialog(fragment.getMlString(R.string.ML_ENTER_MOBILE_NUMBER));
                                } else {
                                    fragment.showAlertDialog(fragment.getMlString(R.string.ML_select_mobile_number));
                                }
                            } else {
                                fragment.showAlertDialog(fragment.getMlString(R.string.ML_select_mobile_number));
                            }
                        }
                    }
                    // Every path that leaves inputsInvalid, by break or by falling off its end,
                    // arrives here.
                    canSubmit = false;
                }
                if (canSubmit) {
                    Context context = fragment.getContext();
                    // A new validator is built on each submit click, so nothing carries over from
                    // earlier attempts through this object.
                    FormValidator formValidator = new FormValidator(context);
                    formValidator.callback = new SmsAlertSubmitHandler(fragment);
                    ArrayList<TextInputRules> list = new ArrayList<>(0);
                    InputItem mobileFieldOne = fragment.phone1Input;
                    // Only non-empty fields are validated, so empty unchecked fields do not block
                    // the submit; the validator then calls SmsAlertSubmitHandler.
                    if (AppUtils.hasValue(mobileFieldOne != null ? mobileFieldOne.getValue() : null)) {
                        InputItem inputItem = fragment.phone1Input;
                        Intrinsics.checkNotNull(inputItem);
                        list.add(inputItem.getValidationManager());
                    }
                    InputItem mobileFieldTwo = fragment.phone2Input;
                    if (AppUtils.hasValue(mobileFieldTwo != null ? mobileFieldTwo.getValue() : null)) {
                        InputItem inputItem = fragment.phone2Input;
                        Intrinsics.checkNotNull(inputItem);
                        list.add(inputItem.getValidationManager());
                    }
                    InputItem mobileFieldThree = fragment.phone3Input;
                    if (AppUtils.hasValue(mobileFieldThree != null ? mobileFieldThree.getValue() : null)) {
                        InputItem inputItem = fragment.phone3Input;
                        Intrinsics.checkNotNull(inputItem);
                        list.add(inputItem.getValidationManager());
                    }
                    // Managers are added in field order one, two, three.
                    formValidator.replaceValidations(list);
                }
                return;
            }
            default: {
                Fragment fragment = this.fragment;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Finishes the whole host activity, not just this fragment.
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
