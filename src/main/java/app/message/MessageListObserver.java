/*
 * Feeds loaded messages into the detail screen. With id 0 the value is a list whose first message
 * sets the saved and trashed flags and icons; the whole list then replaces the fragment's messages
 * and the adapter redraws. With any other id the value is an error string, shown in a dialog whose
 * button acknowledges the failure through DeleteClickListener id 1.
 */
package app.message;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.mailbox.MailMessage;
import app.util2.ScmAlertDialog;

public final class MessageListObserver implements Observer {
    public final int actionId;
    public final MessageDetailFragment fragment;

    public MessageListObserver(MessageDetailFragment messageDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                MessageDetailFragment fragment = this.fragment;
                List list = (List) obj;
                fragment.hideLoader();
                // On an empty list the flags and icons keep their previous values, yet the message
                // list is still cleared below.
                if (!list.isEmpty()) {
                    fragment.isSaved = ((MailMessage) list.get(0)).saved;
                    fragment.isInTrash = ((MailMessage) list.get(0)).trashed;
                    fragment.updateActionIcons();
                }
                // The list is replaced in place. A full notifyDataSetChanged then redraws every
                // row, since no per-item change is computed.
                fragment.messages.clear();
                fragment.messages.addAll(list);
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                MessageDetailFragment fragment = this.fragment;
                String text = (String) obj;
                fragment.hideLoader();
                ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                FragmentActivity activity = fragment.requireActivity();
                ScmAlertDialog.Companion.showDialog(companion, text, activity, null, null, new DeleteClickListener(fragment, 1),
                        null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
            }
        }
    }
}
