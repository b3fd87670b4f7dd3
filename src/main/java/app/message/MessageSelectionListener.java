package app.message;

import app.mailbox.NotificationItem;
import app.payment.ui2.MessageItemAdapterDelegate;

import org.json.JSONArray;

/**
 * The star of an inbox row: saves an unsaved message and unsaves a saved one.
 */
public final class MessageSelectionListener implements MessageItemAdapterDelegate.MessageStarListener {
    public final MessagesFragment fragment;

    public MessageSelectionListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStarClick(NotificationItem message) {
        JSONArray ids = new JSONArray();
        ids.put(message.messageId);
        fragment.pendingAction = message.saved ? "unsave" : "save";
        fragment.showLoader();
        fragment.viewModel.saveMessages(ids, !message.saved);
    }
}
