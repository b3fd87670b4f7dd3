package app.message;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.EventListener;
import app.mailbox.NotificationItem;
import app.payment.ui2.MessageItemAdapterDelegate;
import com.pelnelio.tatapower.R;

/**
 * Row clicks of the inbox. A click opens the message; a long click (and a click in selection mode,
 * after the row has toggled its check) enters selection mode and keeps the checked list in step
 * with the row's flag. Unchecking the last message leaves selection mode.
 */
public final class MessageActionListener implements MessageItemAdapterDelegate.MessageActionListener {
    public final MessagesFragment fragment;

    public MessageActionListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMessageClick(NotificationItem message, int position) {
        fragment.selectedItem = message;
        EventListener listener = fragment.getCommListener();
        if (listener != null) {
            Bundle bundle = new Bundle();
            // The message travels as its server JSON; the detail screen parses it back.
            bundle.putString("com.pelnelio.scm.MESSAGE", message.json != null ? message.json.toString() : null);
            listener.onEvent("MESSAGE_DETAIL", bundle);
        }
    }

    @Override
    public final void onMessageLongClick(NotificationItem message, int position) {
        onMessageSelected(message, position);
    }

    @Override
    public final void onMessageSelected(NotificationItem message, int position) {
        if (message.flagged) {
            if (!fragment.selectedNotifications.contains(message)) {
                fragment.selectedNotifications.add(message);
            }
        } else {
            fragment.selectedNotifications.remove(message);
        }
        if (fragment.selectedNotifications.isEmpty()) {
            fragment.clearSelection();
            return;
        }
        fragment.getSelectionState().mode = 2;
        RecyclerView rv = (RecyclerView) fragment.findViewCached(R.id.rcvMessages);
        if (rv != null && rv.getAdapter() != null) {
            rv.getAdapter().notifyDataSetChanged();
        }
        fragment.applyHeader();
        fragment.updateActionButtons();
        fragment.updateToolbarSelection();
    }
}
