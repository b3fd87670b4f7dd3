/*
 * Bridges the mailing-address form validator to its fragment: a valid result saves the address,
 * and an invalid result does nothing here.
 */
package app.serviceaccount;

import java.util.List;

import app.password.FormValidator;

public final class PermissionResultListener implements FormValidator.ValidationCallback {
    public PermissionResultListener(MailingAddressFragment mailingAddressFragment) {
        this.fragment = mailingAddressFragment;
    }

    @Override public final void onInvalid(List<String> invalidForms) {
    }

    @Override public final void onValid(List<String> validForms) {
        this.fragment.saveAddress();
    }

    public final MailingAddressFragment fragment;
}
