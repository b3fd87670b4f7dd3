/*
 * Popup menu callback that reports which menu item was picked, together with the id of the module
 * data the menu belongs to.
 */
package app.booking;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionListener implements HelpMenuPopup.MenuItemCallback {
    public final MenuAdapterDelegate.Listener callback;
    public final MenuAdapterDelegate.MenuModule.ModuleData data;
    public final int index;


    @Override
    public final void onItemSelected(MenuItem2 item) {

        Intrinsics.checkNotNullParameter(item, "item");
        MenuAdapterDelegate.Listener callback = this.callback;
        // With no callback set the selection is dropped; the item itself must still be non-null.
        if (callback != null) {
           callback.onMenuItemSelected(data.id, item.id);
        }
    }

    public ItemSelectionListener(MenuAdapterDelegate.Listener callback, MenuAdapterDelegate.MenuModule.ModuleData data, int index) {
        this.callback = callback;
        this.data = data;
        this.index = index;
    }
}
