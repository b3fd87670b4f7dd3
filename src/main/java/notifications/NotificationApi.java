/*
 * Turns raw API replies for the notification feature into ApiResult values, choosing a parser by
 * request tag. parseResponse sends four JSON tags through parseWrappedResponse with a Function1
 * object that calls one of the private parse methods on this instance. The upload tag is judged
 * only by HTTP status, and unknown tags go to buildError. Each JSON parser accepts only a "Status"
 * of 1; otherwise it returns the "Message" text as an error, and any exception becomes a generic
 * error through ProfileUtils.errorResult.
 */
package notifications;

import app.profile.ProfileUtils;
import app.mailbox.MailAttachment;
import app.mailbox.MailMessage;
import app.mailbox.NotificationItem;
import app.mailbox.NotificationsData;
import app.model3.BaseResponseParser;
import result.ApiResult;
import app.util2.AppUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationApi extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String response, String apiTag, int statusCode) {
        // A null apiTag throws NullPointerException here, because Java's switch on a String calls
        // hashCode.
        switch (apiTag) {
            case "GET_NOTIFICATIONS":
                // Each wrapper object is built with this instance as receiver, so its invoke calls
                // back into the private method of this parser.
                return parseWrappedResponse(response, statusCode, new NotificationsListParser(this));
            case "GET_NOTIFICATIONS_DETAIL":
                return parseWrappedResponse(response, statusCode, new NotificationThreadParser(this));
            case "UPLOAD_ATTACHMENT":
                try {
                    // Only 2xx counts as success: 200 or 204 gives Success with the raw body,
                    // while 199 or 300 gives the fixed error text. The body is not parsed as JSON.
                    return statusCode >= 200 && statusCode < 300
                            ? new ApiResult.Success<>(response)
                            : new ApiResult.Error("Some Error Occurred");
                } catch (Exception e) {
                    return ProfileUtils.errorResult(e, "Some Error Occurred");
                }
            case "POST_MESSAGE_REPLY":
                return parseWrappedResponse(response, statusCode, new ReplyParser(this));
            case "UPDATE_NOTIFICATIONS_DETAIL":
                return parseWrappedResponse(response, statusCode, new UpdateNotificationDetailParser(this));
            default:
                // Tags not listed above, including any new request type, fall through to
                // buildError with the status and body.
                return buildError(statusCode, response);
        }
    }

    /**
     * Succeeds only when "Status" parses to 1. The value is the "Message" text, or an empty string
     * when that key is missing; any other status returns the "Message" as an error.
     */
    private ApiResult<Object> parseReplyData(String responseBody) {
        try {
            JSONObject messageObject = new JSONObject(responseBody);
            // Only a status that parses to exactly 1 passes; for example "1" succeeds, while "0"
            // or "2" returns the Message as an error.
            if (AppUtils.parseIntOrDefault(messageObject.optString("Status"), 0) != 1) {
                return new ApiResult.Error(messageObject.optString("Message"));
            }
            return new ApiResult.Success<Object>(messageObject.optString("Message"));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }

    /**
     * Builds a list of MailMessage objects for one thread. A missing "Data" object or array is
     * replaced with an empty one, so a successful reply without those keys still reaches the list
     * parsers instead of failing.
     */
    private ApiResult<Object> parsNotificationThreadResponse(String responseBody) {
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                JSONObject data = jsonResponse.optJSONObject("Data");
                if (data == null) data = new JSONObject();

                JSONArray messageDetailArray = data.optJSONArray("GetMessageDetail");
                if (messageDetailArray == null) messageDetailArray = new JSONArray();

                JSONArray attachmentArray = data.optJSONArray("GetMessageAttachmentDetail");
                if (attachmentArray == null) attachmentArray = new JSONArray();

                // Attachments are parsed first because MailMessage.PARSER takes the attachment
                // list to match attachments to messages.
                ArrayList<MailAttachment> attachments =
                        MailAttachment.CREATOR.parseList(attachmentArray);
                ArrayList<MailMessage> messages =
                        MailMessage.PARSER.parseList(messageDetailArray, attachments);
                return new ApiResult.Success<Object>(messages);
            } else {
                return new ApiResult.Error(jsonResponse.optString("Message"));
            }
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }

    /**
     * Builds NotificationsData from the "objMessageList" entries plus a total count, with missing
     * containers replaced by empty ones as in the thread parser.
     */
    private ApiResult<Object> parsNotificationsResponse(String responseBody) {
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                JSONObject data = jsonResponse.optJSONObject("Data");
                if (data == null) data = new JSONObject();

                JSONArray jsonArray = data.optJSONArray("objMessageList");
                if (jsonArray == null) jsonArray = new JSONArray();

                NotificationItem.NotificationItemParser parser = NotificationItem.PARSER;
                ArrayList<NotificationItem> items = new ArrayList<>();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is passed to parser.parse as is.
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    items.add(parser.parse(itemObject));
                }
                // The total comes from "totalrecords" in the first element of the count array and
                // falls back to the number of parsed items. For example, 10 items with
                // totalrecords 57 gives 57, while a missing array, an empty array, a non-object
                // first element or a missing or non-numeric key gives 10.
                JSONArray totalCountArray = data.optJSONArray("objNotificationMessageTotalCount");
                JSONObject totalCountObj = null;
                if (totalCountArray != null) totalCountObj = totalCountArray.optJSONObject(0);
                long totalCount;
                if (totalCountObj != null) {
                    totalCount = totalCountObj.optLong("totalrecords", items.size());
                } else {
                    totalCount = items.size();
                }
                NotificationsData notificationsData = new NotificationsData(items, totalCount);
                return new ApiResult.Success<Object>(notificationsData);
            } else {
                return new ApiResult.Error(jsonResponse.optString("Message"));
            }
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }

    /**
     * A success carries the server's "Message" text as its value; no "Data" is read.
     */
    private ApiResult<Object> parseUpdateNotificationDetail(String responseBody) {
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                String status = jsonResponse.optString("Message");
                return new ApiResult.Success<Object>(status);
            } else {
                return new ApiResult.Error(jsonResponse.optString("Message"));
            }
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }

    /**
     * Wraps parseReplyData as a Kotlin Function1 so parseWrappedResponse can call it. invoke casts
     * the receiver to NotificationApi and the argument to String, so the receiver must be a
     * NotificationApi and the argument a String.
     */
    public static final class ReplyParser extends FunctionReferenceImpl implements Function1 {
        public ReplyParser(Object receiver) {
            super(1, receiver, NotificationApi.class, "parseReplyData",
                    "parseReplyData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        @Override
        public final Object invoke(Object p1) {
            return ((NotificationApi) this.receiver).parseReplyData((String) p1);
        }
    }

    /**
     * Function1 wrapper for parsNotificationThreadResponse, used for the
     * "GET_NOTIFICATIONS_DETAIL" tag, with the same casts as ReplyParser.
     */
    public static final class NotificationThreadParser extends FunctionReferenceImpl implements Function1 {
        public NotificationThreadParser(Object receiver) {
            super(1, receiver, NotificationApi.class, "parsNotificationThreadResponse",
                    "parsNotificationThreadResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                    0);
        }

        @Override
        public final Object invoke(Object p1) {
            return ((NotificationApi) this.receiver)
                    .parsNotificationThreadResponse((String) p1);
        }
    }

    /**
     * Function1 wrapper for parsNotificationsResponse, used for the "GET_NOTIFICATIONS" tag, with
     * the same casts as ReplyParser.
     */
    public static final class NotificationsListParser extends FunctionReferenceImpl implements Function1 {
        public NotificationsListParser(Object receiver) {
            super(1, receiver, NotificationApi.class, "parsNotificationsResponse",
                    "parsNotificationsResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                    0);
        }

        @Override
        public final Object invoke(Object p1) {
            return ((NotificationApi) this.receiver)
                    .parsNotificationsResponse((String) p1);
        }
    }

    /**
     * Function1 wrapper for parseUpdateNotificationDetail, used for the
     * "UPDATE_NOTIFICATIONS_DETAIL" tag, with the same casts as ReplyParser.
     */
    public static final class UpdateNotificationDetailParser extends FunctionReferenceImpl implements Function1 {
        public UpdateNotificationDetailParser(Object receiver) {
            super(1, receiver, NotificationApi.class, "parseUpdateNotificationDetail",
                    "parseUpdateNotificationDetail(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                    0);
        }

        @Override
        public final Object invoke(Object p1) {
            return ((NotificationApi) this.receiver)
                    .parseUpdateNotificationDetail((String) p1);
        }
    }
}
