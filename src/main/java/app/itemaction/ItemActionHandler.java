/*
 * Routes a choice made in a HelpMenuPopup for one saved-form item to that item's action listener.
 * An "Edit" id calls onEdit and a "Delete" id calls onDelete, each with the item's getData()
 * value. The popup is dismissed after the listener returns.
 */
package app.itemaction;

import checks.NullChecks;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

public final class ItemActionHandler implements HelpMenuPopup.MenuItemCallback {
    public final SavedFormAdapterDelegate.OnItemActionListener listener;
    public final SavedFormAdapterDelegate.MyAdapterDelegateModule.ModuleData target;
    public final HelpMenuPopup dialog;

    public ItemActionHandler(SavedFormAdapterDelegate.OnItemActionListener callback, SavedFormAdapterDelegate.MyAdapterDelegateModule.ModuleData item, HelpMenuPopup helpMenuPopup) {
        this.dialog = helpMenuPopup;
        this.target = item;
        this.listener = callback;
    }

    @Override
    public final void onItemSelected(MenuItem2 menuItem) {
        NullChecks.checkParameter(menuItem, "item");
        String id = menuItem.id;
        // Ids are compared as exact strings; any other id does nothing and leaves the popup
        // open.
        if (NullChecks.areEqual(id, "Edit")) {
            // The listener runs before dismiss, so the popup is still open while it runs. The
            // return keeps the Delete test from running after an edit.
            listener.onEdit(target.getData());
            dialog.dismiss();
            return;
        }
        if (NullChecks.areEqual(id, "Delete")) {
            listener.onDelete(target.getData());
            dialog.dismiss();
        }
    }
}
