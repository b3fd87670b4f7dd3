package app.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.EventListener;
import app.mailbox.NotificationItem;
import com.pelnelio.tatapower.R;

/**
 * Clicks of the inbox toolbar: 0 leaves selection mode (cross icon), 1 checks or unchecks every
 * message (select-all box), 2 asks before deleting the checked messages, 3 opens the category
 * filter with the inbox categories.
 */
public final class MessageToolbarListener implements View.OnClickListener {
    public final MessagesFragment fragment;
    public final int action;

    public MessageToolbarListener(MessagesFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.clearSelection();
                return;
            case 1: {
                // With every message checked the box unchecks them all; otherwise it checks them all.
                boolean allSelected = fragment.selectedNotifications.size() == fragment.notifications.size();
                fragment.selectedNotifications.clear();
                for (NotificationItem item : fragment.notifications) {
                    item.flagged = !allSelected;
                    if (!allSelected) {
                        fragment.selectedNotifications.add(item);
                    }
                }
                RecyclerView rv = (RecyclerView) fragment.findViewCached(R.id.rcvMessages);
                if (rv != null && rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
                fragment.applyHeader();
                fragment.updateToolbarSelection();
                return;
            }
            case 2:
                fragment.showDeleteConfirmation();
                return;
            default: {
                EventListener listener = fragment.getCommListener();
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.pelnelio.scm.FILTER", fragment.inboxCategories);
                    listener.onEvent("MESSAGE_FILTER", bundle);
                }
                return;
            }
        }
    }
}
