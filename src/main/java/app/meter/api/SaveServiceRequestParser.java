/*
 * Returns the response body unchanged as ApiResult.Success for the save service request type, with
 * no JSON parsing. The argument and receiver checks run before the try, so a null body or a
 * receiver that is not a RequestResponseParser throws instead of becoming an error result.
 */
package app.meter.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import app.profile.ProfileUtils;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class SaveServiceRequestParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            return new ApiResult.Success<String>(p1);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }

    public SaveServiceRequestParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseSaveServiceRequestResponseData", "parseSaveServiceRequestResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
