/*
 * Checks a customer number by inverting AccountNumberFilters' account-number result, and gives
 * BaseValidator a fixed error message.
 */
package app.billing5;

import app.validation.BaseValidator;
import app.validation3.AccountNumberFilters;

public final class CustomerNumberValidator extends BaseValidator {
    @Override
    public final boolean isValid(String s) {
        return !AccountNumberFilters.INSTANCE.isValidAccountNumber(s);
    }

    public CustomerNumberValidator() {
        super("Please enter a valid 6 to 9 digit Customer Number.");
    }
}
