/*
 * Serves the attachment sheet and bottom action buttons on the message detail screen. Id 0 opens
 * the sheet with the fragment's attachments, id 1 delegates to handleBottomAction, and any other
 * id closes the sheet.
 */
package app.message;

import android.view.View;

public final class GuestActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final MessageDetailFragment fragment;

    public GuestActionClickListener(MessageDetailFragment messageDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = messageDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves several buttons, picked by the id given at construction
        switch (this.actionId) {
            case 0: {
                MessageDetailFragment fragment = this.fragment;
                AttachmentSheet sheet = fragment.attachmentSheet;
                // The sheet field may be null, in which case the click does nothing.
                if (sheet != null) {
                    sheet.open(fragment.attachments);
                }
                return;
            }
            case 1:
                this.fragment.handleBottomAction();
                return;
            // Every id other than 0 and 1 closes the sheet, behind the same null guard.
            default: {
                AttachmentSheet sheet = this.fragment.attachmentSheet;
                if (sheet != null) {
                    sheet.close();
                }
                return;
            }
        }
    }
}
