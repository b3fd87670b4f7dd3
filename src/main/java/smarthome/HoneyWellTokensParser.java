/*
 * Kotlin function reference bound to a SmartHomeService that takes the first object of a JSON
 * array response. It runs that object's "RefreshToken" through AppUtils.sanitize and returns it in
 * a StringHolder as ApiResult.Success, and failures become ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import app.util2.AppUtils;

import devices.StringHolder;

import result.ApiResult;

public final class HoneyWellTokensParser extends FunctionReference implements Function1 {
    public HoneyWellTokensParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseHoneyWellTokensData", "parseHoneyWellTokensData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            // Only the first array element is read; an empty array throws here and yields the
            // error result.
            JSONObject jsonObject = new JSONArray(jsonString).getJSONObject(0);
            StringHolder tokens = new StringHolder();
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // A missing "RefreshToken" key does not throw; optString supplies a default that is
            // sanitized and stored.
            tokens.value = AppUtils.sanitize(jsonObject.optString("RefreshToken"));
            // Access and login tokens are read but not kept.
            AppUtils.sanitize(jsonObject.optString("AccessToken"));
            AppUtils.sanitize(jsonObject.optString("LoginToken"));
            result = new ApiResult.Success<>(tokens);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
