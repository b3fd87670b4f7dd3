/*
 * A validator that ignores the entered text and passes only once the invite fragment has a role
 * selected; the failure message goes to the base validator.
 */
package app.guestuser;

import app.validation.BaseValidator;

public final class PendingPaymentValidator extends BaseValidator {
    
    public final InviteUserFragment fragment;
    
    @Override
    public boolean validate(String text) {
        return fragment.selectedRole != null;
    }
    
    public PendingPaymentValidator(InviteUserFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
