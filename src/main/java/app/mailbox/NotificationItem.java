/*
 * Parses one server notification JSON object into a NotificationItem. It copies text fields and
 * turns integer flags into booleans. It keeps a reference to the source object in json, and it
 * passes the placeholder id and name to CryptoHelper.addCategory as a side effect.
 */
package app.mailbox;

import java.util.ArrayList;

import helper.CryptoHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a single notification item from the server.
 */
public final class NotificationItem {

    public String messageId = "";
    public String subject   = "";
    public String reason    = "";
    public String createdDate = "";
    public String dateDb    = "";
    public String utilityAccountNumber = "";
    public int placeholderId;
    public boolean read;
    public boolean saved;
    public boolean replied;
    public boolean trashed;
    public boolean attached;
    public boolean flagged;

    /**
     * This holds the JSONObject passed to parse, not a copy, so later changes to that object show
     * through this field.
     */
    public JSONObject json;

    public NotificationItem() {
        new ArrayList<>();
    }

    public static final NotificationItemParser PARSER = new NotificationItemParser();

    public static final class NotificationItemParser {

        public NotificationItem parse(JSONObject jsonObject) {
            NotificationItem item = new NotificationItem();
            // Fields absent from the JSON come out as empty strings from optString and as false
            // from the flag checks.
            item.json = jsonObject;

            item.messageId = jsonObject.optString("MessageId");
            jsonObject.optString("MessageDetailId");

            // A flag is true only when the integer equals exactly 1. For example, IsRead 1 gives
            // true, while 0, 2 or a missing key gives false.
            item.read    = jsonObject.optInt("IsRead",  0) == 1;
            item.saved   = jsonObject.optInt("IsSaved", 0) == 1;

            item.subject = jsonObject.optString("Subject");
            item.reason  = jsonObject.optString("Reason");

            item.createdDate = jsonObject.optString("CreatedDate");

            item.dateDb  = jsonObject.optString("CreatedDateDB");
            jsonObject.optString("MessageBody");

            jsonObject.optString("MailFrom");
            jsonObject.optString("MailTo");

            item.utilityAccountNumber = jsonObject.optString("UtilityAccountNumber");
            // The message's category is kept for the inbox filter.
            CryptoHelper.addCategory(jsonObject.optInt("PlaceHolderId", -1), jsonObject.optString("PlaceHolderName"));

            item.trashed  = jsonObject.optInt("IsTrashed", 0) == 1;
            item.replied  = jsonObject.optInt("IsReply",   0) == 1;
            // Unlike the other flags, IsAttached is read as a JSON boolean, not compared with 1.
            item.attached = jsonObject.optBoolean("IsAttached");

            JSONArray attArr = jsonObject.optJSONArray("attachment");
            if (attArr != null) {
                MailAttachment.CREATOR.parseList(attArr);
            }

            return item;
        }
    }
}
