/*
 * Passes a chosen menu item to the owning popup's listener, if one is set, then closes the popup
 * whether or not a listener was there.
 */
package app.popup;

public final class MenuItemClickHandler implements HelpMenuPopup.MenuItemCallback {
    public final HelpMenuPopup owner;

    public MenuItemClickHandler(HelpMenuPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(MenuItem2 item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        HelpMenuPopup.MenuItemCallback cb = owner.listener;
        if (cb != null) {
            cb.onItemSelected(item);
        }
        // Runs after the callback, so the listener is called while the popup is still open.
        owner.dismiss();
    }
}
