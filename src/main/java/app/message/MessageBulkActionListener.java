package app.message;

import android.view.View;

import app.mailbox.NotificationItem;

import org.json.JSONArray;

/**
 * Bulk actions on the checked messages: 0 saves or restores them, 1 asks before deleting them,
 * 2 (the confirm button of that question) deletes them for good on the trash tab and moves them
 * to the trash on any other tab.
 */
public final class MessageBulkActionListener implements View.OnClickListener {
    public final MessagesFragment fragment;
    public final int action;

    public MessageBulkActionListener(MessagesFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.saveOrRestoreSelected();
                return;
            case 1:
                fragment.showDeleteConfirmation();
                return;
            default: {
                JSONArray ids = new JSONArray();
                for (NotificationItem item : fragment.selectedNotifications) {
                    ids.put(item.messageId);
                }
                fragment.showLoader();
                if (fragment.selectedNotificationType != null && "MESSAGE_TRASH".equals(fragment.selectedNotificationType.key)) {
                    fragment.pendingAction = "delete";
                    fragment.viewModel.deleteMessages(ids);
                } else {
                    fragment.pendingAction = "trash";
                    fragment.viewModel.trashMessages(ids, true);
                }
                return;
            }
        }
    }
}
