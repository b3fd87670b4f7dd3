package animation;

import android.view.View;

import app.account.model.InputItem;
import app.booking.detail.EditAccountFragment;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.validation2.PhoneNumberValidator;

/**
 * Focus listener whose kind picks the field it serves. Kind 2: the name field of
 * EditAccountFragment, checked when it loses focus with text in it, without its required-field
 * rule, as the screen's other fields are (FocusLossListener, FocusDispatcher).
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 2: {
                EditAccountFragment fragment = (EditAccountFragment) target;
                // Only focus loss triggers the check. Gaining focus returns at once.
                if (hasFocus) {
                    return;
                }
                InputItem nameField = fragment.nameField;
                if (nameField == null || String.valueOf(nameField.getFilteredText()).length() == 0) {
                    return;
                }
                TextInputRules rules = nameField.validationManager;
                // This removes from the field's own rule list, not from a copy, so whatever is
                // removed stays off for every later check of this field.
                rules.rules.remove(new PhoneNumberValidator());
                new FormValidator(fragment.requireContext()).validateWith(rules);
                return;
            }
            default:
                return;
        }
    }
}
