package app.itemaction;

import checks.NullChecks;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

/**
 * Handles the Edit and Delete menu choices for one item, then closes the popup.
 */
public final class ItemActionHandler implements HelpMenuPopup.MenuItemCallback {
    public final ServiceItemListener.Callback listener;
    public final ServiceItemListener.Holder.Item target;
    public final HelpMenuPopup dialog;

    public ItemActionHandler(ServiceItemListener.Callback callback, ServiceItemListener.Holder.Item item, HelpMenuPopup helpMenuPopup) {
        this.dialog = helpMenuPopup;
        this.target = item;
        this.listener = callback;
    }

    @Override
    public final void onItemSelected(MenuItem2 menuItem) {
        NullChecks.checkParameter(menuItem, "item");
        String id = menuItem.id;
        // Titles are compared as exact strings; any other title does nothing and leaves the popup
        // open.
        if (NullChecks.areEqual(id, "Edit")) {
            listener.onEdit(target.value);
            dialog.dismiss();
            return;
        }
        if (NullChecks.areEqual(id, "Delete")) {
            listener.onDelete(target.value);
            dialog.dismiss();
        }
    }
}
