/*
 * Reads a status envelope and, when "Status" is 1, returns the "MeterReading" string from the
 * nested "Data" object as ApiResult.Success. Otherwise it returns an ApiResult.Error carrying the
 * server's "Message". RequestResponseParser routes the read meter details request here through
 * parseWrappedResponse. The raw body and the extracted reading are both written to the Android
 * debug log.
 */
package app.meter.api;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONObject;

import app.profile.ProfileUtils;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class MeterReadingParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            Log.d("Response", p1);
            JSONObject json = new JSONObject(p1);
            // optInt gives 0 for a missing or non-numeric status, so only a numeric 1 succeeds. If
            // "Data" is absent, the call on data throws, and the catch returns the generic error
            // result.
            if (json.optInt("Status") == 1) {
                JSONObject data = json.optJSONObject("Data");
                String strMeterRead = data.optString("MeterReading");
                Intrinsics.checkNotNullExpressionValue(strMeterRead, "data.optString(\"MeterReading\")");
                 Log.d("Response", strMeterRead);

                return new ApiResult.Success<String>(strMeterRead);
            }
            String str = json.optString("Message");
            return new ApiResult.Error(str != null ? str : "");
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;

    }

    public MeterReadingParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseMeterReadingResponse", "parseMeterReadingResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
