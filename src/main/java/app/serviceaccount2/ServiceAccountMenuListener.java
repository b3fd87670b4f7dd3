/*
 * Handles a choice from the account popup menu: it matches the chosen item's id string and passes
 * the bound ServiceAddress to one listener on the adapter. Each listener is read from the adapter
 * at selection time, so one assigned after the menu was built is still used. A null listener or an
 * id that matches no branch does nothing.
 */
package app.serviceaccount2;

import accountinfo.ServiceAddress;

import java.util.Objects;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

public final class ServiceAccountMenuListener implements HelpMenuPopup.MenuItemCallback {
    public final ServiceAddress account;
    public final ServiceAccountAdapter adapter;

    public ServiceAccountMenuListener(
            ServiceAccountAdapter serviceAccountAdapter, ServiceAddress serviceAddress) {
        this.adapter = serviceAccountAdapter;
        this.account = serviceAddress;
    }

    @Override
    public final void onItemSelected(MenuItem2 menuItem2) {
        // Objects.equals tolerates a null id, which then matches no branch, instead of throwing.
        String str = menuItem2.id;
        boolean selected = Objects.equals(str, "1");
        ServiceAddress serviceAddress = this.account;
        ServiceAccountAdapter serviceAccountAdapter = this.adapter;
        if (selected) {
            app.serviceaccount.ServiceAccountAdapter.OnAddressSelectListener onAddressSelectListener =
                    serviceAccountAdapter.selectAccountListener;
            if (onAddressSelectListener != null) {
                onAddressSelectListener.onAddressSelected(serviceAddress);
            }
        } else if (Objects.equals(str, "6")) {
            app.serviceaccount.ServiceAccountAdapter.OnAccountActionListener onAccountViewListener =
                    serviceAccountAdapter.accountViewListener;
            if (onAccountViewListener != null) {
                onAccountViewListener.onAccountAction(serviceAddress);
            }
        } else if (Objects.equals(str, "2")) {
            ServiceAccountAdapter.OnAccountActionListener onAccountActionListener =
                    serviceAccountAdapter.accountActionListener;
            if (onAccountActionListener != null) {
                onAccountActionListener.onSwitchAccount(serviceAddress);
            }
        } else if (Objects.equals(str, "3")) {
            ServiceAccountAdapter.OnAccountActionListener onAccountActionListener =
                    serviceAccountAdapter.accountActionListener;
            if (onAccountActionListener != null) {
                onAccountActionListener.onUnlinkAccount(serviceAddress);
            }
        } else if (Objects.equals(str, serviceAccountAdapter.accountTypeKey)) {
            ServiceAccountAdapter.OnAccountSelectListener onAccountSelectListener =
                    serviceAccountAdapter.accountDetailListener;
            if (onAccountSelectListener != null) {
                onAccountSelectListener.onAccountSelected(serviceAddress);
            }
        }
    }
}
