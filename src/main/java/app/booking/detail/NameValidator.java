/*
 * Accepts a name only when it has at least two characters: "A" fails, while "Al" passes.
 */
package app.booking.detail;

import app.validation.BaseValidator;

public final class NameValidator extends BaseValidator {
    public NameValidator(String str) {
        super(str);
    }

    @Override
    public final boolean validate(String input) {
        return input.length() > 1;
    }
}
