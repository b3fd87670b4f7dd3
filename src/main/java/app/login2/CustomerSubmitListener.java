/*
 * Validation callback that starts the registration. When every check passes, onValid calls
 * submitCreateCustomer on the fragment; onInvalid ignores the list of failures.
 */
package app.login2;

import app.password.FormValidator;

import java.util.List;

public final class CustomerSubmitListener implements FormValidator.ValidationCallback {

    public final AccountNotFoundFragment fragment;

    public CustomerSubmitListener(AccountNotFoundFragment accountNotFoundFragment) {
        this.fragment = accountNotFoundFragment;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        AccountNotFoundFragment accountNotFoundFragment = this.fragment;
        AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
        accountNotFoundFragment.submitCreateCustomer();
    }
}
