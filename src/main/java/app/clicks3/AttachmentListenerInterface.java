/*
 * Receives remove and view requests for a single MailAttachment.
 */
package app.clicks3;

import app.mailbox.MailAttachment;

public interface AttachmentListenerInterface {
 void onRemove(MailAttachment mailAttachment);

 void onView(MailAttachment mailAttachment);
}
