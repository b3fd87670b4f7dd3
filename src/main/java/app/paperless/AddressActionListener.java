/*
 * Maps a popup menu choice for one service address to the matching callback on the owning adapter,
 * passing that address along. Ids "6", "1", "2" and "3" are checked first, then the adapter's
 * defaultTag. If defaultTag equals one of those fixed ids, the fixed branch wins, and an id that
 * matches nothing does nothing.
 */
package app.paperless;

import accountinfo.ServiceAddress;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

public final class AddressActionListener implements HelpMenuPopup.MenuItemCallback {
    public final ServiceAccountAdapter owner;
    public final ServiceAddress address;

    public AddressActionListener(ServiceAccountAdapter adapterFrag, ServiceAddress item) {
        this.owner = adapterFrag;
        this.address = item;
    }

    @Override
    public final void onItemSelected(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String id3 = item.id;
        // Intrinsics.areEqual accepts a null id, which matches no branch. Each callback field may
        // be null, and in that case the choice is ignored.
        if (Intrinsics.areEqual(id3, "6")) {
            app.serviceaccount.ServiceAccountAdapter.OnAccountActionListener action = this.owner.deleteCallback;
            if (action != null) {
                action.onAccountAction(this.address);
            }
        } else if (Intrinsics.areEqual(id3, "1")) {
            app.serviceaccount.ServiceAccountAdapter.OnAddressSelectListener select = this.owner.unlinkCallback;
            if (select != null) {
                select.onAddressSelected(this.address);
            }
        } else if (Intrinsics.areEqual(id3, "2")) {
            ServiceAccountAdapter.ServiceAccountActionListener listener = this.owner.listener;
            if (listener != null) {
                listener.onEnroll(this.address);
            }
        } else if (Intrinsics.areEqual(id3, "3")) {
            ServiceAccountAdapter.ServiceAccountActionListener listener = this.owner.listener;
            if (listener != null) {
                listener.onUnenroll(this.address);
            }
        } else if (Intrinsics.areEqual(id3, this.owner.defaultTag)) {
            ServiceAccountAdapter.AccountSelectionListener selection = this.owner.selectionListener;
            if (selection != null) {
                selection.onAccountSelected(this.address);
            }
        }
    }
}
