/*
 * Handles the STOP_CHARGING and SUBMIT_FEEDBACK responses, where no body model is built. The
 * constructor binds the dispatcher as receiver with arity 1. invoke returns the raw response text
 * wrapped in ApiResult.Success unchanged. Any exception becomes a failure carrying the fallback
 * message.
 */
package app.charging5;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

public final class ApiMessageParser extends FunctionReference implements Function1 {
    public ApiMessageParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseAPIResponseMessageData", "parseAPIResponseMessageData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            result = new ApiResult.Success<>(str);
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
