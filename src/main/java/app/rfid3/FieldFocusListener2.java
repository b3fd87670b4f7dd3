/*
 * Re-validates an RFID registration input when it loses focus, for either the email field (mode 0)
 * or the pin code field (any other mode). A field is checked only if its value has non-empty text.
 * Before checking, a required-field rule is removed from that field's rules, so an optional entry
 * is judged only on its other rules.
 */
package app.rfid3;

import android.content.Context;
import android.view.View;

import app.password.FormValidator;
import app.password.TextInputRules;
import app.account.model.InputItem;
import validators.RequiredFieldValidator;

import kotlin.jvm.internal.Intrinsics;

public final class FieldFocusListener2 implements View.OnFocusChangeListener {
    /**
     * Chooses the field: 0 selects the email input and every other value selects the pin code
     * input.
     */
    public final int mode;
    public final RfidRegisterStepOneFragment owner;

    public FieldFocusListener2(RfidRegisterStepOneFragment rfidRegisterStepOneFragment, int mode) {
        this.mode = mode;
        this.owner = rfidRegisterStepOneFragment;
    }

    // When a filled-in optional field loses focus, it is validated without the required-field rule.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int currentMode = this.mode;
        String noText = null;
        switch (currentMode) {
            case 0: {
                RfidRegisterStepOneFragment fragment = this.owner;
                if (!hasFocus) {
                    InputItem input = fragment.getEmailValidator();
                    // String.valueOf turns a null value into "null", so the length test counts
                    // text, not an empty field.
                    if (String.valueOf(input != null ? input.getValue() : noText).length() > 0) {
                        InputItem item = fragment.getEmailValidator();
                        Intrinsics.checkNotNull(item);
                        TextInputRules field = item.validationManager;
                        Context context = fragment.requireContext();
                        FormValidator validator = new FormValidator(context);
                        TextInputRules[] fields = new TextInputRules[1];
                        RequiredFieldValidator requiredValidator = new RequiredFieldValidator();
                        // Removes an element equal to a new RequiredFieldValidator from the
                        // field's own rule collection; the change persists on that field for later
                        // validations.
                        field.rules.remove(requiredValidator);
                        fields[0] = field;
                        // Validates only this single field, with a FormValidator bound to the
                        // fragment's context.
                        validator.validateWith(fields);
                    }
                }
                return;
            }
            default: {
                RfidRegisterStepOneFragment fragment = this.owner;
                if (!hasFocus) {
                    InputItem input = fragment.getPinCodeValidator();
                    if (String.valueOf(input != null ? input.getValue() : noText).length() > 0) {
                        InputItem item = fragment.getPinCodeValidator();
                        Intrinsics.checkNotNull(item);
                        TextInputRules field = item.validationManager;
                        Context context = fragment.requireContext();
                        FormValidator validator = new FormValidator(context);
                        TextInputRules[] fields = new TextInputRules[1];
                        RequiredFieldValidator requiredValidator = new RequiredFieldValidator();
                        // Same removal as the email branch, applied to the pin code field's rules.
                        field.rules.remove(requiredValidator);
                        fields[0] = field;
                        validator.validateWith(fields);
                    }
                }
                return;
            }
        }
    }
}
