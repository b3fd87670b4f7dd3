package app.charging5;

import app.charging4.ChargeBill;

import errors.ErrorMapper;

import functions.UnaryFunction;

import lambdas.FunctionReferenceBase;

import org.json.JSONObject;

import result.ApiResult;

public final class EstimatedBillParser extends FunctionReferenceBase implements UnaryFunction {
    public EstimatedBillParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseEstimatedBillResponse", "parseEstimatedBillResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            // Throws on malformed JSON, which becomes a failure with a generic message.
            JSONObject object = new JSONObject(str);
            // Field mapping is left to ChargeBill's fromJson.
            result = new ApiResult.Success<>(ChargeBill.Companion.fromJson(object));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
