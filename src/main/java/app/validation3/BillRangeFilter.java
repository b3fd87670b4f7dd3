/*
 * Checks text with a PasswordValidator built from five flags of a RegistrationField, passing the
 * error message to BaseValidator. A new PasswordValidator is built on every call, so changes to
 * those flags on the field take effect at once.
 */
package app.validation3;

import app.password.PasswordValidator;
import app.validation.BaseValidator;
import registration.RegistrationField;

public final class BillRangeFilter extends BaseValidator {
    public final RegistrationField rangeData;

    public BillRangeFilter(String str, RegistrationField registrationField) {
        super(str);
        this.rangeData = registrationField;
    }

    @Override
    public final boolean accepts(String text) {
        return new PasswordValidator(this.rangeData.hasOptions, this.rangeData.hasSecurity, this.rangeData.hasDate, this.rangeData.hasPhone, this.rangeData.hasAnswer)
        .isValid(text);
    }
}
