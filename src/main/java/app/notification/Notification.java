package app.notification;

import org.json.JSONObject;

import r4.d_2;

/**
 * String fields default to "", so a parsed notification has non-null strings wherever optString
 * supplied them.
 */
public final class Notification {
    public static final NotificationParser parser = new NotificationParser();
    public String createdDate = "";
    public String imageUrl = "";
    public String notificationMessage = "";
    public String id = "";
    public String pageTitle = "";
    public boolean readReceipt;


    public static final class NotificationParser {
        public Notification fromJson(JSONObject json) {
            Notification notification = new Notification();
            JSONObject innerJsonObject = json;
            // A null input is parsed as an empty object, which gives "" for every string and false
            // for readReceipt.
            if (json == null) {
                innerJsonObject = new JSONObject();
            }

            String value = innerJsonObject.optString("createdDate");
            d_2.i(value, "innerJsonObject.optString(\"createdDate\")");
            notification.createdDate = value;
            // "dataMap", "page" and "userId" are read and null-checked but are not stored
            // anywhere.
            d_2.i(innerJsonObject.optString("dataMap"), "innerJsonObject.optString(\"dataMap\")");
            notification.imageUrl = innerJsonObject.optString("imageUrl");
            notification.notificationMessage = innerJsonObject.optString("notificationMessage");
            value = innerJsonObject.optString("id");
            d_2.i(value, "innerJsonObject.optString(\"id\")");
            notification.id = value;
            value = innerJsonObject.optString("page");
            d_2.i(value, "innerJsonObject.optString(\"page\")");
            value = innerJsonObject.optString("title");
            d_2.i(value, "innerJsonObject.optString(\"title\")");
            // pageTitle comes from the "title" key, not from "page".
            notification.pageTitle = value;
            d_2.i(innerJsonObject.optString("userId"), "innerJsonObject.optString(\"userId\")");
            // optBoolean returns false when the key is missing or is not a boolean.
            notification.readReceipt = innerJsonObject.optBoolean("readReceipt");
            return notification;
        }
    }
}
