/*
 * Converts a JSON response's Data array into a success result holding one GuestUser per element,
 * or into an error result if anything throws. A missing Data key gives a success with an empty
 * list. GuestUserParser binds it to the guest-users-tag endpoint.
 */
package app.guestuser.data;

import app.guest.GuestUser;
import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class GuestUsersTagParser extends FunctionReference implements Function1 {

    public GuestUsersTagParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseGuestUsersData", "parseGuestUsersData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "p0");
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            // optJSONArray returns null when Data is absent or is not an array, and that null
            // selects the empty-list branch below.
            JSONArray usersJson = new JSONObject(it).optJSONArray("Data");
            if (usersJson != null) {
                String usersText = usersJson.toString();
                Intrinsics.checkNotNullExpressionValue(usersText, "usersJSON.toString()");
                ArrayList list = new ArrayList<>();
                // The array is serialised and parsed again into a new JSONArray, so jsonArray
                // holds the same elements as usersJson.
                JSONArray jsonArray = new JSONArray(usersText);
                if (jsonArray.length() > 0) {
                    int length = jsonArray.length();
                    for (int index = 0; index < length; index++) {
                        // getJSONObject throws when an element is not an object, so one such
                        // element turns the whole response into an error result instead of being
                        // skipped; a Data array like [{...}, 5] yields an error.
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.getJSONObject(index)");
                        list.add(new GuestUser(jsonObject));
                    }
                }
                result = new ApiResult.Success<>(list);
            } else {
                ArrayList list = new ArrayList<>();
                result = new ApiResult.Success<>(list);
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
