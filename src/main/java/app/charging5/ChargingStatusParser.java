/*
 * Turns a charger status response into a ChargingSession for both status tags. The body must be a
 * single JSON object. ChargingSession.PARSER builds the model and the result is wrapped in
 * ApiResult.Success. Malformed JSON or any parser exception becomes a failure with the fallback
 * message.
 */
package app.charging5;

import app.charging4.ChargingSession;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import result.ApiResult;

public final class ChargingStatusParser extends FunctionReference implements Function1 {
    public ChargingStatusParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseChargingStatus", "parseChargingStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            // A body that is a JSON array or plain text throws here and takes the failure path.
            JSONObject object = new JSONObject(str);
            result = new ApiResult.Success<>(ChargingSession.PARSER.parse(object));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
