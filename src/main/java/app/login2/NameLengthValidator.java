/*
 * Accepts a name only when it has at least two characters; a name of one character or none fails.
 */
package app.login2;

import app.validation.BaseValidator;

public final class NameLengthValidator extends BaseValidator {

    public NameLengthValidator(String str) {
        super(str);
    }

    @Override
    public final boolean validate(String str) {
        return str.length() > 1;
    }
}
