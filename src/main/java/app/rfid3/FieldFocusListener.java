package app.rfid3;

import android.content.Context;
import android.view.View;

import app.account.model.InputItem;

import app.validation2.PhoneNumberValidator;

import app.password.TextInputRules;

import app.password.FormValidator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Focus listener for the Name and GST fields of {@link RfidRegisterStepOneFragment}; the type
 * selects the field that is validated when it loses focus.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final int type;
    public final RfidRegisterStepOneFragment fragment;

    public FieldFocusListener(RfidRegisterStepOneFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Type 0 is the name field; any other type is the GST field.
        switch (type) {
            case 0:
                handleNameFieldFocus(hasFocus);
                break;
            default:
                handleGstFieldFocus(hasFocus);
                break;
        }
    }

    /**
     * Validates the contents of the name field when it loses focus.
     */
    private void handleNameFieldFocus(boolean hasFocus) {
        // Validation runs only when focus leaves the field.
        if (!hasFocus) {
            InputItem nameItem = fragment.getNameValidator();
            // String.valueOf makes a null item or text "null", which is non-empty, so validation
            // still runs and item may then fail the not-null check.
            if (String.valueOf(nameItem != null ? nameItem.getFilteredText() : null).length() > 0) {
                InputItem item = fragment.getNameValidator();
                Intrinsics.checkNotNull(item);
                TextInputRules rules = item.validationManager;
                Context context = fragment.requireContext();
                FormValidator validator = new FormValidator(context);
                TextInputRules[] allRules = new TextInputRules[1];
                // The phone-number rule is dropped before the field is validated
                rules.rules.remove(new PhoneNumberValidator());
                allRules[0] = rules;
                validator.validateWith(allRules);
            }
        }
    }

    /**
     * Validates the contents of the GST field when it loses focus.
     */
    private void handleGstFieldFocus(boolean hasFocus) {
        if (!hasFocus) {
            InputItem gstItem = fragment.getGstValidator();
            // Same "null" rule as the name field: a null item passes the length test.
            if (String.valueOf(gstItem != null ? gstItem.getFilteredText() : null).length() > 0) {
                InputItem item = fragment.getGstValidator();
                Intrinsics.checkNotNull(item);
                TextInputRules rules = item.validationManager;
                Context context = fragment.requireContext();
                FormValidator validator = new FormValidator(context);
                TextInputRules[] allRules = new TextInputRules[1];
                // The phone-number rule is dropped before the field is validated
                rules.rules.remove(new PhoneNumberValidator());
                allRules[0] = rules;
                validator.validateWith(allRules);
            }
        }
    }
}
