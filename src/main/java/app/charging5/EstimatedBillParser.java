/*
 * Turns an estimation response into a ChargeBill. The body is parsed as one JSON object and passed
 * to ChargeBill.parser, and the model is wrapped in ApiResult.Success. Any exception thrown during
 * either step becomes an ErrorMapper failure carrying the fallback message.
 */
package app.charging5;

import app.charging4.ChargeBill;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import result.ApiResult;

public final class EstimatedBillParser extends FunctionReference implements Function1 {
    public EstimatedBillParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseEstimatedBillResponse", "parseEstimatedBillResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            JSONObject object = new JSONObject(str);
            result = new ApiResult.Success<>(ChargeBill.parser.parse(object));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
