/*
 * Validates a string as digits only. When required is false, a value that AppUtils.isEmptyValue
 * reports as empty passes at once. Otherwise a null or empty value fails, and every character must
 * pass Character.isDigit.
 */
package app.validation2;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

/** Passes when the value holds digits only; an empty value passes only when not required. */
public final class NumericValidator extends BaseValidator {

    public boolean required;

    public NumericValidator(String errorMessage) {
        this(errorMessage, true);
    }

    public NumericValidator(String errorMessage, boolean required) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.required = required;
    }

    @Override
    public final boolean validate(String value) {
        if (!this.required && AppUtils.isEmptyValue(value)) {
            return true;
        }
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not just ASCII. For example,
            // "12a" fails at index 2.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
