/*
 * validate returns true exactly when AccountNumberFilters rejects the input as an account number;
 * the caller supplies the error message.
 */
package app.billing5;

import app.validation.BaseValidator;
import app.validation3.AccountNumberFilters;

public final class CustomerNumberFormatValidator extends BaseValidator {

    public CustomerNumberFormatValidator(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(String inputText) {
        return !AccountNumberFilters.INSTANCE.isValidAccountNumber(inputText);
    }
}
