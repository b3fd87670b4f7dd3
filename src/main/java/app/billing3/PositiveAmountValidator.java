/*
 * Accepts only non-empty text that parses as a float greater than zero: "0.5" passes, while "0",
 * "-3" and "abc" fail.
 */
package app.billing3;

import app.validation.BaseValidator;

public final class PositiveAmountValidator extends BaseValidator {
    public PositiveAmountValidator(String str) {
        super(str);
    }

    @Override // app.validation.BaseValidator
    public final boolean validate(String str) {
        // Non-numeric text fails validation.
        try {
            return (str.length() > 0) && 0.0f < Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
