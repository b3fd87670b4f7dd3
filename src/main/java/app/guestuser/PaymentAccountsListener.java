/*
 * Runs when the invite form's validation ends and, if the form is valid, starts one of three
 * actions on the owning invite fragment.
 */
package app.guestuser;

import app.password.FormValidator;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.List;

public final class PaymentAccountsListener implements FormValidator.ValidationCallback {
    
    public final InviteUserFragment fragment;
    
    @Override
    public void onValid(List<String> list) {
        // An existing guest user is updated first; otherwise a utility of type four checks whether
        // the email is already used, and any other utility sends the invite straight away.
        if (fragment.guestUser != null)
            fragment.updateGuestUser();
        else if (SharedUser.isUtilityTypeFour())
            fragment.checkEmailUsed();
        else
            fragment.inviteGuestUser();
    }
    
    @Override
    public void onInvalid(List<String> list) {
    
    }
    
    public PaymentAccountsListener(InviteUserFragment fragment) {
        this.fragment = fragment;
    }
}
