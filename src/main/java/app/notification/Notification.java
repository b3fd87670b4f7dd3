/*
 * Holds one notification's fields as parsed from JSON by the shared static parser, with its string
 * fields starting out empty.
 */
package app.notification;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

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
            // A null object is parsed as an empty one, which gives empty strings for the optString
            // fields and false for readReceipt.
            if (json == null) {
                innerJsonObject = new JSONObject();
            }

            String value = innerJsonObject.optString("createdDate");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"createdDate\")");
            notification.createdDate = value;
            // The dataMap value, like page and userId below, is read and checked but not stored on
            // the notification.
            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("dataMap"), "innerJsonObject.optString(\"dataMap\")");
            notification.imageUrl = innerJsonObject.optString("imageUrl");
            notification.notificationMessage = innerJsonObject.optString("notificationMessage");
            value = innerJsonObject.optString("id");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"id\")");
            notification.id = value;
            value = innerJsonObject.optString("page");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"page\")");
            // pageTitle comes from the "title" key; the page value read just above is replaced
            // here before any use.
            value = innerJsonObject.optString("title");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"title\")");
            notification.pageTitle = value;
            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("userId"), "innerJsonObject.optString(\"userId\")");
            // optBoolean yields false when readReceipt is missing.
            notification.readReceipt = innerJsonObject.optBoolean("readReceipt");
            return notification;
        }
    }
}
