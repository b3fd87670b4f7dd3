/*
 * An action callback that, when fired, sends the owning invite fragment back to its previous
 * screen.
 */
package app.guestuser;

import app.model.ActionCallback;

public final class PaymentRefreshAction implements ActionCallback {
    
    public final InviteUserFragment fragment;
    
    @Override
    public void onAction() {
        fragment.goBack();
    }
    
    public PaymentRefreshAction(InviteUserFragment fragment) {
        this.fragment = fragment;
    }
}
