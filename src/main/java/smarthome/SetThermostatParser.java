/*
 * Kotlin function reference bound to a SmartHomeService that reads a JSON object response. It
 * returns the "Message" as ApiResult.Success only when "Status" is "1", otherwise
 * ApiResult.Failure, and malformed JSON becomes ProfileUtils.errorResult.
 */
package smarthome;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import app.profile.ProfileUtils;

import result.ApiResult;

import org.json.JSONObject;

public final class SetThermostatParser extends FunctionReference implements Function1 {
    public SetThermostatParser(Object obj) {
        super(1, obj, SmartHomeService.class, "parseSetThermostatData", "parseSetThermostatData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String jsonString = (String) p0;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // For example, {"Status":"1","Message":"Saved"} gives Success("Saved"), while
            // {"Status":"0"} or a missing Status gives Failure; a numeric 1 also reads as "1".
            result = Objects.equals(jsonObject.optString("Status"), "1")
                    ? new ApiResult.Success<>(jsonObject.optString("Message"))
                    : new ApiResult.Failure("Some Error Occurred");
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
