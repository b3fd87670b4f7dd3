/*
 * Callbacks for a mail attachment being selected or being removed.
 */
package events;

import app.mailbox.MailAttachment;

public interface ItemEventListener {
    void onItemSelected(MailAttachment file);
    void onItemRemoved(MailAttachment file);
}
