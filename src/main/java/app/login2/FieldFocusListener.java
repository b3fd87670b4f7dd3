/*
 * Validates one input of the account-not-found form when that input loses focus. The index passed
 * at construction picks the field: 0 is email, 3 is name, 4 is pin code and any other value is
 * GSTIN. Each branch reads the field's filtered text and does nothing if the field is absent or
 * the text is empty. Otherwise it runs a FormValidator built on the fragment's context over that
 * field's rule set. Before validating the email and GSTIN fields, the branch also removes a phone
 * number rule from the field's own rule list.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.validation2.PhoneNumberValidator;

/**
 * Validates a field when it loses focus. Index 0 checks the email input, 4 the pin code input, any
 * other index the GSTIN input. An empty or absent field is not validated.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The index is fixed per instance, so each field needs its own listener.
        int index = this.index;
        Object text = null;
        switch (index) {
            case 0: {
                AccountNotFoundFragment fragment = this.owner;
                AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Validation runs only when focus is lost. Gaining focus does nothing.
                if (!hasFocus) {
                    InputItem emailItem = fragment.emailValidator;
                    if (emailItem != null) {
                        text = emailItem.getFilteredText();
                    }

                    // When the item is null, text stays null and String.valueOf gives "null",
                    // which has length 4, so text itself is checked for null first.
                    CharSequence value = String.valueOf(text);
                    if (text != null && value.length() > 0) {
                        InputItem item = fragment.emailValidator;
                        Intrinsics.checkNotNull(item);
                        TextInputRules input = item.validationManager;
                        Context context = fragment.requireContext();
                        FormValidator validator = new FormValidator(context);
                        TextInputRules[] inputs = new TextInputRules[1];
                        PhoneNumberValidator phoneRule = new PhoneNumberValidator();
                        // The removal changes the field's own rule list, so it still applies on
                        // later validations. A new PhoneNumberValidator instance is passed, so
                        // whether a rule is actually removed depends on how that class implements
                        // equals.
                        input.rules.remove(phoneRule);
                        inputs[0] = input;
                        // The single-element array holds only this field's rules, so no other
                        // input of the form is validated here.
                        validator.validateWith(inputs);
                    }
                }
                break;
            }
            case 3: {
                // The name input: validated when it loses focus and holds text.
                AccountNotFoundFragment fragment = this.owner;
                if (!hasFocus) {
                    InputItem nameItem = fragment.nameValidator;
                    if (nameItem != null && String.valueOf(nameItem.getFilteredText()).length() > 0) {
                        FormValidator validator = new FormValidator(fragment.requireContext());
                        validator.validateWith(nameItem.validationManager);
                    }
                }
                break;
            }
            case 4: {
                // The pin code input: validated when it loses focus and holds text.
                AccountNotFoundFragment fragment = this.owner;
                if (!hasFocus) {
                    InputItem pinCodeItem = fragment.pinCodeValidator;
                    if (pinCodeItem != null && String.valueOf(pinCodeItem.getFilteredText()).length() > 0) {
                        FormValidator validator = new FormValidator(fragment.requireContext());
                        validator.validateWith(pinCodeItem.validationManager);
                    }
                }
                break;
            }
            // This branch also covers indexes 1 and 2 and any other value that is not 0, 3 or 4.
            default: {
                AccountNotFoundFragment fragment = this.owner;
                AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!hasFocus) {
                    InputItem gstInItem = fragment.gstInValidator;
                    if (gstInItem != null) {
                        text = gstInItem.getFilteredText();
                    }

                    CharSequence value = String.valueOf(text);
                    if (text != null && value.length() > 0) {
                        InputItem item = fragment.gstInValidator;
                        Intrinsics.checkNotNull(item);
                        TextInputRules input = item.validationManager;
                        Context context = fragment.requireContext();
                        FormValidator validator = new FormValidator(context);
                        TextInputRules[] inputs = new TextInputRules[1];
                        PhoneNumberValidator phoneRule = new PhoneNumberValidator();
                        // This is the same rule removal as in the email branch, applied to the
                        // GSTIN field's own list.
                        input.rules.remove(phoneRule);
                        inputs[0] = input;
                        validator.validateWith(inputs);
                    }
                }
            }
        }

    }

    /**
     * owner must be the fragment whose validator fields this listener reads.
     */
    public FieldFocusListener(AccountNotFoundFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final AccountNotFoundFragment owner;
}
