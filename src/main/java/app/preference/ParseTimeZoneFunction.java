/*
 * Turns a GET_TIMEZONES payload into an ApiResult holding a list of TimeZoneInfo, as a function
 * bound to a PreferenceApi. It reads the objTimeZoneData array from the JSON object and converts
 * each object element through TimeZoneInfo.CREATOR.fromJson. Any exception during parsing becomes
 * ProfileUtils.errorResult with a generic message.
 */
package app.preference;

import app.account4.TimeZoneInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class ParseTimeZoneFunction extends FunctionReference implements Function1 {
    public ParseTimeZoneFunction(Object boundReceiver) {
        super(1, boundReceiver, PreferenceApi.class, "parseTimeZoneResponse", "parseTimeZoneResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        ApiResult apiResult;
        String response = (String) value;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((PreferenceApi) this.receiver);
        try {
            JSONObject jsonObject = new JSONObject(response);
            TimeZoneInfo.TimeZoneInfoCreator timeZoneInfoCreator = TimeZoneInfo.CREATOR;
            // A missing objTimeZoneData, or one that is not an array, is replaced by an empty
            // array. The result is then Success with an empty list rather than an error.
            JSONArray timeZoneArray = jsonObject.optJSONArray("objTimeZoneData");
            if (timeZoneArray == null) {
                timeZoneArray = new JSONArray();
            }
            Objects.requireNonNull(timeZoneInfoCreator);
            ArrayList timeZones = new ArrayList<>(0);
            int length = timeZoneArray.length();
            for (int i = 0; i < length; i++) {
                // Elements that are not JSON objects, such as numbers, strings or nulls, are
                // skipped. For example, [{...}, 5, {...}] yields two entries.
                if (timeZoneArray.opt(i) instanceof JSONObject) {
                    JSONObject timeZoneJson = timeZoneArray.optJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(timeZoneJson, "jsonArray.optJSONObject(index)");
                    timeZones.add(timeZoneInfoCreator.fromJson(timeZoneJson));
                }
            }
            apiResult = new ApiResult.Success<>(timeZones);
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
