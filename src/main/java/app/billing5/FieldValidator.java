/*
 * Validates account-number input by negating AccountNumberFilters.isValidAccountNumber, so
 * validate returns true exactly when the string fails that check.
 */
package app.billing5;

import app.validation.BaseValidator;
import app.validation3.AccountNumberFilters;

public final class FieldValidator extends BaseValidator {
    public FieldValidator(String str) {
        super(str);
    }

    @Override // app.validation.BaseValidator
    public final boolean validate(String str) {
        AccountNumberFilters accountNumberFilters = AccountNumberFilters.INSTANCE;
        return !accountNumberFilters.isValidAccountNumber(str);
    }
}
