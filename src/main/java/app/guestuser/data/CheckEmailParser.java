/*
 * Reads the Status string from the result object of a JSON response and wraps it in a success
 * result, or returns an error result when the body is not valid JSON; GuestUserParser binds it to
 * the check-email endpoint.
 */
package app.guestuser.data;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import result.ApiResult;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CheckEmailParser extends FunctionReference implements Function1 {
    public CheckEmailParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseCheckEmailID", "parseCheckEmailID(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            JSONObject resultObject = new JSONObject(p0).optJSONObject("result");
            // A missing or non-object result falls back to an empty object, so optString finds no
            // Status and the call still succeeds; with {"result":{"Status":"A"}} the result holds
            // A.
            JSONObject resultJson = resultObject == null ? new JSONObject() : resultObject;
            result = new ApiResult.Success<>(resultJson.optString("Status"));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
