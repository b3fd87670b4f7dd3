/*
 * Forwards an unlink tap on the default-address list row to the fragment, which opens the
 * remove-account confirmation dialog.
 */
package app.serviceaccount;

import address.adapter.DefaultAddressItemAdapterDelegate;

public final class AddressTagListener implements DefaultAddressItemAdapterDelegate.UnlinkClickListener {
    public final ServiceAccountDetailFragment fragment;

    public AddressTagListener(ServiceAccountDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnlinkClick() {
        this.fragment.showRemoveAccountDialog();
    }
}
