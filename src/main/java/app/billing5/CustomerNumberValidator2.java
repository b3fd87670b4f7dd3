/*
 * Runs the same account-number check as CustomerNumberFormatValidator, returning true when
 * AccountNumberFilters rejects the input, but uses a fixed English message.
 */
package app.billing5;

import app.validation3.AccountNumberFilters;
import app.validation.BaseValidator;

public final class CustomerNumberValidator2 extends BaseValidator {

    public CustomerNumberValidator2() {
        super("Please enter a valid 6 to 9 digit Customer Number.");
    }

    @Override
    public boolean validate(String inputText) {
        return !AccountNumberFilters.INSTANCE.isValidAccountNumber(inputText);
    }
}
