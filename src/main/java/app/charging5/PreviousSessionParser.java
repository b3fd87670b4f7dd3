/*
 * Turns the GET_PREVIOUS_SESSION response into a ChargerConnectors model. The body is parsed as a
 * single JSON object and handed to ChargerConnectors.parser, and the result is wrapped in
 * ApiResult.Success. Malformed JSON or any exception from the parser becomes an ErrorMapper
 * failure carrying the fallback message.
 */
package app.charging5;

import app.charging4.ChargerConnectors;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import result.ApiResult;

public final class PreviousSessionParser extends FunctionReference implements Function1 {
    public PreviousSessionParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parsePreviousSessionResponse", "parsePreviousSessionResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            JSONObject object = new JSONObject(str);
            result = new ApiResult.Success<>(ChargerConnectors.parser.parse(object));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
