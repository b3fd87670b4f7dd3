/*
 * Click handler for the card detail form. For action 0 it builds a FormValidator whose callback is
 * a PaymentFormCallback for the fragment, collects the validation rules of the card and billing
 * inputs that apply, and passes them to replaceValidations. Which rules are included depends on
 * the fragment's action, the module-origin argument, the customer type code and edit mode.
 */
package payment2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.util2.CommonHelper;

import java.util.ArrayList;

public final class ValidationClickListener implements View.OnClickListener {

    public final int action;

    public final CardDetailFragment fragment;

    public ValidationClickListener(CardDetailFragment cardDetailFragment, int action) {
        this.action = action;
        this.fragment = cardDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardDetailFragment fragment = this.fragment;
                Context context = fragment.getContext();
                FormValidator formValidator = new FormValidator(context);
                formValidator.callback = new PaymentFormCallback(fragment);
                // Fragment action 1 builds billing-first rules below, and action 2 builds
                // card-first rules. Any other action returns without calling replaceValidations.
                int fragmentAction = fragment.action;
                if (fragmentAction != 1) {
                    if (fragmentAction == 2) {
                        // Card rules come first: number, name, expiry, CVV. Each field is
                        // dereferenced directly, so these inputs must be set on the fragment
                        // before a click.
                        ArrayList<TextInputRules> validations = new ArrayList<>();
                        InputItem cardNumberField = fragment.cardNumberField;
                        validations.add(cardNumberField.getValidationManager());
                        InputItem cardNameField = fragment.cardNameField;
                        validations.add(cardNameField.getValidationManager());
                        InputItem expiryDateField = fragment.expiryDateField;
                        validations.add(expiryDateField.getValidationManager());
                        InputItem cvvField = fragment.cvvField;
                        validations.add(cvvField.getValidationManager());
                        Bundle arguments = fragment.getArguments();
                        // Billing rules are skipped only when the module origin is neither 0 nor
                        // 2. For example, 1 passes both tests and validates the four card fields
                        // alone, while 2, or a missing key read as 0 by getInt, goes on to add
                        // billing rules.
                        if ((arguments != null ? arguments.getInt("com.pelnelio.scm.MODULE_FROM") : 0) != 0) {
                            Bundle currentArguments = fragment.getArguments();
                            if ((currentArguments != null ? currentArguments.getInt("com.pelnelio.scm.MODULE_FROM") : 0) != 2) {
                                formValidator.replaceValidations(validations);
                                return;
                            }
                        }
                        InputItem billingFirstNameField = fragment.billingFirstNameField;
                        validations.add(billingFirstNameField.getValidationManager());
                        // The last name rule is added only for customer type code 1; other codes
                        // validate billing without it.
                        if (CommonHelper.helper.getCustomerTypeCode() == 1) {
                            InputItem billingLastNameField = fragment.billingLastNameField;
                            validations.add(billingLastNameField.getValidationManager());
                        }
                        InputItem billingAddressField = fragment.billingAddressField;
                        validations.add(billingAddressField.getValidationManager());
                        InputItem cityField = fragment.cityField;
                        validations.add(cityField.getValidationManager());
                        InputItem stateField = fragment.stateField;
                        validations.add(stateField.getValidationManager());
                        InputItem zipCodeField = fragment.zipCodeField;
                        validations.add(zipCodeField.getValidationManager());
                        // Each click makes one replaceValidations call with the whole list,
                        // whichever branch built it.
                        formValidator.replaceValidations(validations);
                        return;
                    }
                    return;
                }
                // Action 1 puts billing rules first, with the same customer-type rule for the last
                // name.
                ArrayList<TextInputRules> validations = new ArrayList<>();
                InputItem billingFirstNameField = fragment.billingFirstNameField;
                validations.add(billingFirstNameField.getValidationManager());
                if (CommonHelper.helper.getCustomerTypeCode() == 1) {
                    InputItem billingLastNameField = fragment.billingLastNameField;
                    validations.add(billingLastNameField.getValidationManager());
                }
                InputItem billingAddressField = fragment.billingAddressField;
                validations.add(billingAddressField.getValidationManager());
                InputItem cityField = fragment.cityField;
                validations.add(cityField.getValidationManager());
                InputItem stateField = fragment.stateField;
                validations.add(stateField.getValidationManager());
                InputItem zipCodeField = fragment.zipCodeField;
                validations.add(zipCodeField.getValidationManager());
                // Outside edit mode all four card rules follow. In edit mode the card number is
                // left out, and the rest come in expiry, CVV, name order.
                if (!fragment.isEditMode()) {
                    InputItem cardNumberField = fragment.cardNumberField;
                    validations.add(cardNumberField.getValidationManager());
                    InputItem cardNameField = fragment.cardNameField;
                    validations.add(cardNameField.getValidationManager());
                    InputItem expiryDateField = fragment.expiryDateField;
                    validations.add(expiryDateField.getValidationManager());
                    InputItem cvvField = fragment.cvvField;
                    validations.add(cvvField.getValidationManager());
                } else {
                    InputItem expiryDateField = fragment.expiryDateField;
                    validations.add(expiryDateField.getValidationManager());
                    InputItem cvvField = fragment.cvvField;
                    validations.add(cvvField.getValidationManager());
                    InputItem cardNameField = fragment.cardNameField;
                    validations.add(cardNameField.getValidationManager());
                }
                formValidator.replaceValidations(validations);
                return;
            }
            // Listener actions other than 0 do nothing on click.
            case 1:
                return;
            default:
                return;
        }
    }
}
