/*
 * Kotlin function reference bound to a SmartHomeService that maps a response either to
 * ApiResult.Success holding the raw text or to ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

public final class GetUrlParser extends FunctionReference implements Function1 {
    public GetUrlParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseGetUrlResponseData", "parseGetUrlResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            // Only checks that the response is a JSON object; the raw text is returned.
            new JSONObject(jsonString);
            result = new ApiResult.Success<>(jsonString);
        } catch (Exception e) {
            // Text such as "[1]" is valid JSON but not an object, so the constructor throws and
            // this error result is returned.
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
