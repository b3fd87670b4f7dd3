/*
 * Returns the refresh-token response body itself as the success value, without any JSON parsing.
 * Only an empty or null body gives a Failure with a fixed message.
 */
package app.response;

import kotlin.text.StringsKt;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;


public final class RefreshTokenParser extends FunctionReference implements Function1 {
    public RefreshTokenParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseRefreshToken", "parseRefreshToken(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        // A null body makes the first test return false, so the explicit null check is what sends
        // it to the Failure branch.
        if (!StringsKt.equals(response, "", true) && response != null) {
            try {
                result = new ApiResult.Success<>(response);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        } else {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
