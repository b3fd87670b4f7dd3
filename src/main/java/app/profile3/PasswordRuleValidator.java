/*
 * Validation rule that passes only once the dialog's selectedId differs from -1. It ignores the
 * string it is asked to check.
 */
package app.profile3;

import app.validation.BaseValidator;

public final class PasswordRuleValidator extends BaseValidator {
    public final  SecurityQuestionDialog owner;

    public PasswordRuleValidator(SecurityQuestionDialog owner, String str) {
        super(str);
        this.owner = owner;
    }

    @Override
    public final boolean isValid(String str) {
        return owner.selectedId != -1;
    }
}
