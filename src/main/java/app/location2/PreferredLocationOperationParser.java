/*
 * Wraps the raw response text unchanged in a success result for the update, delete and add
 * preferred-location operations, which PreferredLocationProvider routes here through
 * parseStatusResultStrict; the catch turns any exception raised while building the result into a
 * generic error result.
 */
package app.location2;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

public final class PreferredLocationOperationParser extends FunctionReference implements Function1 {

    public PreferredLocationOperationParser(Object receiver) {
        super(1, receiver, PreferredLocationProvider.class, "parsePreferredLocationOperationsResponse", "parsePreferredLocationOperationsResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String response = (String) o;
        ApiResult result;
        try {
            result = new ApiResult.Success<>(response);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
