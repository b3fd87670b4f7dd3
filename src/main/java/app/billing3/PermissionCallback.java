/*
 * Form validation callback that asks the fragment to fetch the bill when validation passes and
 * does nothing when it fails.
 */
package app.billing3;

import app.password.FormValidator;

import java.util.List;

public final class PermissionCallback implements FormValidator.ValidationCallback {
    public final NonEnergyFragment fragment;

    public PermissionCallback(NonEnergyFragment nonEnergyFragment) {
        this.fragment = nonEnergyFragment;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        this.fragment.fetchBill();
    }
}
