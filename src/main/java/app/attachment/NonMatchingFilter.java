package app.attachment;

import app.validation.BaseValidator;
import kotlin.text.StringsKt;

// Accepts only values that differ from the dialog's current field value
public final class NonMatchingFilter extends BaseValidator {

    public final SingleTextFieldDialogFragment owner;
    public NonMatchingFilter(SingleTextFieldDialogFragment owner, String errorMessage) {
        super(errorMessage);
        this.owner = owner;
    }

    @Override
    public boolean validate(String value) {
        // Case-sensitive; accepts only a value that differs from the dialog's original fieldValue.
        return !StringsKt.equals(owner.fieldValue, value, false);
    }
}
