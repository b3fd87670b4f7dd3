/*
 * Validator whose check ignores the entered text and passes only while the invite screen has a
 * selected option.
 */
package app.guestuser;

import app.validation.BaseValidator;

public final class OptionFilter extends BaseValidator {
    public final InviteUserFragment host;

    public OptionFilter(InviteUserFragment inviteUserFragment, String str) {
        super(str);
        this.host = inviteUserFragment;
    }

    @Override
    public final boolean isValid(String str) {
        return this.host.selectedOption != null;
    }
}
