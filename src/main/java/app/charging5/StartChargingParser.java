/*
 * Turns the START_CHARGING response into a StringPairParcel that holds the booking id and its OTP.
 * The body must be a single JSON object; only the BookingId and Otp keys are read. Malformed JSON
 * or any other exception becomes a failure with the fallback message.
 */
package app.charging5;

import app.charging4.StringPairParcel;

import errors.ErrorMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import result.ApiResult;

public final class StartChargingParser extends FunctionReference implements Function1 {
    public StartChargingParser(Object obj) {
        super(1, obj, ChargingApiDispatcher.class, "parseStartChargingData", "parseStartChargingData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ApiResult<?> result;
        try {
            JSONObject object = new JSONObject(str);
            StringPairParcel data = new StringPairParcel();
            // optString fills in an empty string when a key is absent, so a reply like
            // {"BookingId":"B1"} gives first "B1" and second "".
            data.first = object.optString("BookingId");
            data.second = object.optString("Otp");
            result = new ApiResult.Success<>(data);
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
