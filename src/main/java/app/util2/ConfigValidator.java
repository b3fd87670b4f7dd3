/*
 * Checks a password string against rule flags read from a shared helper; each call builds a fresh
 * validator from the current flags and returns its verdict.
 */
package app.util2;

import app.password.PasswordValidator;
import app.validation.BaseValidator;

public final class ConfigValidator extends BaseValidator {
    @Override
    public boolean isValid(String text) {
        // The five flags are read again on every call, so a change to the helper's settings
        // applies from the next check on.
        PasswordValidator passwordValidator = new PasswordValidator(
                CommonHelper.helper.hasPasswordLengthRule(),
                CommonHelper.helper.requiresPasswordAlphabet(),
                CommonHelper.helper.requiresPasswordNumber(),
                CommonHelper.helper.hasPasswordSpecialCharacterRule(),
                CommonHelper.helper.requiresPasswordUppercase());
        return passwordValidator.isValid(text);
    }

    public ConfigValidator(String s) {
        super(s);
    }
}
