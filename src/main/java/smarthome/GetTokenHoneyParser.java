/*
 * Kotlin function reference bound to a SmartHomeService that passes the response text through,
 * unparsed, as an ApiResult.Success payload, mapping any exception to ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class GetTokenHoneyParser extends FunctionReference implements Function1 {
    public GetTokenHoneyParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseGetTokenHoneyResponseData", "parseGetTokenHoneyResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            // Nothing is validated here, so callers receive whatever text the server sent.
            result = new ApiResult.Success<>(jsonString);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
