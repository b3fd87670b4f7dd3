/*
 * Bound function object that turns a raw response body for update and clear notification requests
 * into a success result holding that body unchanged. NotificationRequests creates it with itself
 * as receiver and passes it to parseStatusResultStrict.
 */
package notifications2;

import app.profile.ProfileUtils;

import result.ApiResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseParser extends FunctionReference implements Function1 {
    public ApiResponseParser(Object owner) {
        super(1, owner, NotificationRequests.class, "parseAPIResponseMessageData", "parseAPIResponseMessageData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "p0");
        // A null receiver fails here, before any result is built.
        Objects.requireNonNull((NotificationRequests) this.receiver);
        ApiResult result;
        try {
            result = new ApiResult.Success<>(str);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
