/*
 * Bound function that converts a fetch-notifications response body into either a success result
 * holding a list of parsed notifications or an error result when the body cannot be parsed.
 * NotificationRequests hands it to parseStatusResultStrict for the fetch flag.
 */
package notifications2;

import app.profile.ProfileUtils;

import app.notification.Notification;

import result.ApiResult;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class FetchResponseParser extends FunctionReference implements Function1 {
    public FetchResponseParser(Object owner) {
        super(1, owner, NotificationRequests.class, "parseFetchNotificationResponse", "parseFetchNotificationResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((NotificationRequests) this.receiver);
        ArrayList list = new ArrayList<>();
        try {
            // A body that is not a JSON object throws and becomes the error result. A missing
            // "notificationDetails" array is replaced by an empty one, so "{}" yields a success
            // with an empty list.
            JSONArray array = new JSONObject(str).optJSONArray("notificationDetails");
            if (array == null) {
                array = new JSONArray();
            }
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Entries are parsed in index order, so two entries give a two-item list.
                // optJSONObject gives null for an element that is not an object, and that null
                // goes to fromJson as is.
                list.add(Notification.parser.fromJson(array.optJSONObject(i)));
            }
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return new ApiResult.Success<>(list);
    }
}
