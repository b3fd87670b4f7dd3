/*
 * Kotlin function reference bound to a SmartHomeService that wraps the raw response text in
 * ApiResult.Success, or in ProfileUtils.errorResult if building the result throws.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class EcobeePinParser extends FunctionReference implements Function1 {
    public EcobeePinParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseEcobeePinResponseData", "parseEcobeePinResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            // No JSON check is made, so malformed text still counts as a success.
            result = new ApiResult.Success<>(jsonString);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
