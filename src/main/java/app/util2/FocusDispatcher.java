/*
 * Reacts to focus changes for one of three fragment kinds, chosen by the type code given at
 * construction. Type 1 validates the account fragment's pin code field when it loses focus. Type 2
 * and every other code hide the soft keyboard when the view gains focus. The target must match the
 * type's fragment class, or the cast throws ClassCastException.
 */
package app.util2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.model.InputItem;
import app.booking.detail.EditAccountFragment;
import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.EditEvFragment;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.validation2.PhoneNumberValidator;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    // type selects which kind of target reacts to the focus change
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 1: {
                EditAccountFragment fragment = (EditAccountFragment) target;
                // Validation runs only on losing focus and only when the field's value text is
                // non-empty.
                if (!hasFocus) {
                    InputItem item = fragment.pinCodeField;
                    if (String.valueOf(item != null ? item.getValue() : null).length() > 0) {
                        TextInputRules rules = fragment.pinCodeField.validationManager;
                        Context context = fragment.requireContext();
                        FormValidator formValidator = new FormValidator(context);
                        TextInputRules[] rulesToValidate = new TextInputRules[1];
                        PhoneNumberValidator phoneNumberValidator = new PhoneNumberValidator();
                        // Validate the field without the phone number rule
                        rules.rules.remove(phoneNumberValidator);
                        rulesToValidate[0] = rules;
                        // The validator gets a one-element array holding just this field's rules,
                        // with its Context taken from the fragment.
                        formValidator.validateWith(rulesToValidate);
                    }
                }
                return;
            }
            case 2: {
                Fragment fragment = (AddElectricVehicleFragment) target;
                // The view null check guards the hideKeyboard call; requireContext throws if the
                // fragment is not attached.
                if (hasFocus && view != null) {
                    fragment.requireContext();
                    AppUtils.hideKeyboard(view);
                }
                return;
            }
            // Any code other than 1 or 2 lands here and is treated as the electric vehicle edit
            // fragment.
            default: {
                Fragment fragment = (EditEvFragment) target;
                if (hasFocus && view != null) {
                    fragment.requireContext();
                    AppUtils.hideKeyboard(view);
                }
                return;
            }
        }
    }

    public FocusDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
