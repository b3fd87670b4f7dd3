/*
 * Validation rule passing only strings of two or more characters.
 */
package app.rfid3;

import app.validation.BaseValidator;

public final class MinLengthValidator extends BaseValidator {
    public MinLengthValidator(String str) {
        super(str);
    }

    @Override
    public boolean validate(String str) {
        // For example, "A" fails and "AB" passes; the message goes to the base class.
        return str.length() > 1;
    }
}
