/*
 * Wraps the raw response text of the vehicle add, edit and remove requests in a success result
 * without parsing it, as a one-argument function bound to a StationResponseParser.
 */
package app.charging3;

import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ApiMessageParser extends FunctionReference implements Function1 {
    public ApiMessageParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseAPIResponseMessageData", "parseAPIResponseMessageData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        // Throws a NullPointerException when no receiver was given; this check sits outside the
        // try.
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult errorResult;
        try {
            // The body is passed on unchanged, so any text, even text that is not JSON, yields a
            // success.
            errorResult = new ApiResult.Success<>(response);
        } catch (Exception e) {
            errorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return errorResult;
    }
}
