/*
 * Kotlin function reference bound to a SmartHomeService that parses a JSON object response and
 * returns its "access_token" string as ApiResult.Success. When the text is not a JSON object, it
 * returns ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class HoneyWellRefreshedTokensParser extends FunctionReference implements Function1 {
    public HoneyWellRefreshedTokensParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseHoneyWellRefreshedTokens", "parseHoneyWellRefreshedTokens(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString does not throw on a missing key, so a response lacking "access_token" is
            // still a Success.
            result = new ApiResult.Success<>(jsonObject.optString("access_token"));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
