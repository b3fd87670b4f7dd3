package app.notifications;

import kotlin.jvm.internal.Intrinsics;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

/**
 * Both bulk actions set showRead (the bulk flag) first and pass an empty id with the bulk flag true; unknown
 * menu ids do nothing.
 */
public final class BulkActionHandler implements HelpMenuPopup.MenuItemCallback {
    public final NotificationsFragment fragment;

    public BulkActionHandler(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onItemSelected(MenuItem2 menuItem2) {
        Intrinsics.checkNotNullParameter(menuItem2, "item");
        String itemId = menuItem2.id;
        if (Intrinsics.areEqual(itemId, "MARK_ALL_AS_READ")) {
            NotificationsFragment notificationsFragment = this.fragment;
            notificationsFragment.showRead = true;
            notificationsFragment.updateNotification(true, "");
        } else if (Intrinsics.areEqual(itemId, "DELETE_ALL")) {
            NotificationsFragment notificationsFragment2 = this.fragment;
            notificationsFragment2.showRead = true;
            notificationsFragment2.clearNotifications(true, "");
        }
    }
}
