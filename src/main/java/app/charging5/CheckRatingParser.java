/*
 * Turns the CHECK_RATING response into a BookingInfo. The body is parsed as one JSON object and
 * handed to BookingInfo.PARSER. Success wraps the model. Any exception, including a body that is
 * not a JSON object, is mapped by ErrorMapper to a failure with the fallback message.
 */
package app.charging5;

import app.charging4.BookingInfo;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import result.ApiResult;

public final class CheckRatingParser extends FunctionReference implements Function1 {
    public CheckRatingParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseCheckRatingData", "parseCheckRatingData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            JSONObject object = new JSONObject(str);
            result = new ApiResult.Success<>(BookingInfo.PARSER.parse(object));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
