/*
 * Validator for the pin code field that ignores the text it is given. It passes only once the
 * fragment holds a city/state result, so a pin with no successful lookup fails.
 */
package app.login2;

import app.validation.BaseValidator;

public final class StateSelectedValidator extends BaseValidator {
    public final AccountNotFoundFragment fragment;

    public StateSelectedValidator(AccountNotFoundFragment accountNotFoundFragment, String str) {
        super(str);
        this.fragment = accountNotFoundFragment;
    }

    @Override
    public final boolean validate(String str) {
        if (this.fragment.cityStateDetail != null) {
            return true;
        }
        return false;
    }
}
