/*
 * Returns true only when the text parses to an int above zero; unparsable text counts as 0, so
 * "abc" gives false.
 */
package app.billing5;

import app.validation.BaseValidator;
import app.util2.AppUtils;

public final class PositiveNumberValidator extends BaseValidator {

    public PositiveNumberValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(String inputText) {
        return AppUtils.parseIntOrDefault(inputText, 0) > 0;
    }
}
