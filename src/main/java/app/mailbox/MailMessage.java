/*
 * Turns a JSON array of server messages into MailMessage objects. It keeps the id, saved flag,
 * date, body, sender and trashed flag. Each message's attachments come from its own attachment
 * array and are then joined with any attachments from a separate list whose messageId matches.
 */
package app.mailbox;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a single mail message / notification item.
 */
public final class MailMessage {

    public String messageId = "";
    public String date      = "";      // CreatedDate
    public String body      = "";      // MessageBody
    public String from      = "";      // MailFrom
    public boolean saved;
    public boolean trashed;
    public ArrayList<MailAttachment> attachments = new ArrayList<>();

    public MailMessage() {}

    // ---------- Parser ----------

    public static final MailMessageParser PARSER = new MailMessageParser();

    public static final class MailMessageParser {

        /**
         * allAttachments must be non-null because isEmpty is called on it. Pass an empty list when
         * there are no separate attachments.
         */
        public ArrayList<MailMessage> parseList(JSONArray jsonArray, ArrayList<MailAttachment> allAttachments) {
            ArrayList<MailMessage> list = new ArrayList<>();
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject o = jsonArray.optJSONObject(i);
                MailMessage msg = new MailMessage();

                msg.messageId = o.optString("MessageId");
                o.optString("MessageDetailId");

                o.optBoolean("IsRead");

                msg.saved  = o.optBoolean("IsSaved");

                o.optString("Subject");
                o.optString("Reason");

                msg.date     = o.optString("CreatedDate");

                o.optString("CreatedDateDB");
                msg.body     = o.optString("MessageBody");

                msg.from  = o.optString("MailFrom");
                 o.optString("MailTo");
                 o.optString("UtilityAccountNumber");
                 o.optString("PlaceHolderName");
                o.optInt("PlaceHolderId", -1);

                msg.trashed  = o.optBoolean("IsTrashed");
                o.optBoolean("IsReply");
                o.optBoolean("IsAttached");

                // When the message has its own array, that parsed list replaces the default empty
                // list. Matching attachments from allAttachments are then appended to it.
                JSONArray attArr = o.optJSONArray("attachment");
                if (attArr != null) {
                    msg.attachments = MailAttachment.CREATOR.parseList(attArr);
                }

                // Attach matching attachments from the given list (same messageId)
                if (!allAttachments.isEmpty()) {
                    // The same attachment objects are added, not copies, so one attachment can be
                    // shared between the caller's list and the message's list.
                    for (MailAttachment att : allAttachments) {
                        if (Objects.equals(att.messageId, msg.messageId)) {
                            msg.attachments.add(att);
                        }
                    }
                }
                list.add(msg);
            }
            return list;
        }
    }
}
