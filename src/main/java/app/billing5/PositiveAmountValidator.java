package app.billing5;

import app.validation.BaseValidator;

/**
 * Accepts only non-empty strings parsing to a value above zero.
 */
public final class PositiveAmountValidator extends BaseValidator {

    public PositiveAmountValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean isValid(String value) {
        // Non-numeric text fails validation.
        try {
            return value.length() > 0 ? ((Float) Float.parseFloat(value)).floatValue() > 0.0f : false;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
