/*
 * Passes per-item inbox actions to the fragment. Each click first stores the tapped notification
 * as the fragment's selectedNotification. It then asks the fragment to delete it or mark it read,
 * using that notification's id with the bulk flag false, unlike the menu's bulk actions.
 */
package app.notifications;

import app.notification.Notification;

import notificationinbox.ui.NotificationInboxAdapterDelegate;

public final class ItemChangeCallback implements NotificationInboxAdapterDelegate.Listener {
    public final NotificationsFragment fragment;

    public ItemChangeCallback(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onDeleteClick(Notification notification) {
        NotificationsFragment notificationsFragment = this.fragment;
        notificationsFragment.selectedNotification = notification;
        notificationsFragment.clearNotifications(false, notification.id);
    }

    @Override
    public final void onMarkAsReadClick(Notification notification) {
        NotificationsFragment notificationsFragment = this.fragment;
        notificationsFragment.selectedNotification = notification;
        notificationsFragment.updateNotification(false, notification.id);
    }
}
