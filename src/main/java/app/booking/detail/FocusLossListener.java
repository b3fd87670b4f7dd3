/*
 * Re-validates one field of EditAccountFragment when that field loses focus. Kind 0 handles
 * emailField, and every other kind handles gstinField. Gaining focus, or leaving the field empty,
 * does nothing, so an untouched field shows no error. Otherwise the field's own rule set goes to a
 * new FormValidator after a PhoneNumberValidator, the required rule, is removed from it.
 */
package app.booking.detail;

import android.content.Context;
import android.view.View;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.validation2.PhoneNumberValidator;

import kotlin.jvm.internal.Intrinsics;

public final class FocusLossListener implements View.OnFocusChangeListener {
    /**
     * 0 selects email. EditAccountFragment passes 1 for GSTIN, and any non-zero value takes that
     * same branch.
     */
    public final int fieldKind;
    public final EditAccountFragment fragment;

    public FocusLossListener(EditAccountFragment editAccountFragment, int i) {
        this.fieldKind = i;
        this.fragment = editAccountFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.fieldKind;
        EditAccountFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                EditAccountFragment.Companion companion = EditAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    return;
                }
                boolean z3 = false;
                InputItem emailField = this$0.emailField;
                if (String.valueOf(emailField != null ? emailField.getFilteredText() : null).length() > 0) {
                    z3 = true;
                }
                if (!z3) {
                    return;
                }
                InputItem inputItem = this$0.emailField;
                Intrinsics.checkNotNull(inputItem);
                TextInputRules textInputRules = inputItem.validationManager;
                Context requireContext = this$0.requireContext();
                FormValidator formValidator = new FormValidator(requireContext);
                TextInputRules[] textInputRulesArr = new TextInputRules[1];
                // re-validate the filled field without its required-field rule
                PhoneNumberValidator requiredRule = new PhoneNumberValidator();
                // remove changes the field's own rules collection, so any rule it takes out stays
                // out of later validations of that field.
                textInputRules.rules.remove(requiredRule);
                textInputRulesArr[0] = textInputRules;
                formValidator.validateWith(textInputRulesArr);
                return;
            default:
                EditAccountFragment.Companion companion2 = EditAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    return;
                }
                boolean z4 = false;
                InputItem gstinField = this$0.gstinField;
                if (String.valueOf(gstinField != null ? gstinField.getFilteredText() : null).length() > 0) {
                    z4 = true;
                }
                if (!z4) {
                    return;
                }
                InputItem inputItem2 = this$0.gstinField;
                Intrinsics.checkNotNull(inputItem2);
                TextInputRules textInputRules2 = inputItem2.validationManager;
                Context requireContext2 = this$0.requireContext();
                FormValidator formValidator2 = new FormValidator(requireContext2);
                TextInputRules[] textInputRulesArr2 = new TextInputRules[1];
                // Same steps as the email branch, applied to gstinField.
                PhoneNumberValidator requiredRule2 = new PhoneNumberValidator();
                textInputRules2.rules.remove(requiredRule2);
                textInputRulesArr2[0] = textInputRules2;
                formValidator2.validateWith(textInputRulesArr2);
                return;
        }
    }
}
