/*
 * Deserializes each element of a JSON array text into a MeterReadingData with Gson and returns the
 * list as ApiResult.Success. RequestResponseParser selects it for the meter details request type.
 * Bad JSON, or any element Gson cannot map, discards the partial list and yields
 * ProfileUtils.errorResult.
 */
package app.meter.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import result.ApiResult;

import app.forms.MeterReadingData;

import org.json.JSONArray;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MeterDetailsParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONArray jsonArray = new JSONArray(p1);
            List<MeterReadingData> meterList = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Each element is turned back into its JSON text and read by a fresh Gson
                // instance. An empty array gives an empty list, not an error.
                MeterReadingData objcontractListData = new Gson().fromJson(jsonArray.get(i).toString(), MeterReadingData.class);
                meterList.add(objcontractListData);

            }
            return new ApiResult.Success<List<MeterReadingData>>(meterList);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;

    }

    public MeterDetailsParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseMeterDetailsResponse", "parseMeterDetailsResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
