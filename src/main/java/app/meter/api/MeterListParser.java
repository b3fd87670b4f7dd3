/*
 * Converts a JSON array text into ContractDevice objects, one per element, using Gson, and wraps
 * the list in ApiResult.Success for the meter list request type. A body that is not an array, or
 * an element that fails to map, ends in ProfileUtils.errorResult with the generic message. Callers
 * therefore never receive a partly built list.
 */
package app.meter.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import result.ApiResult;

import app.forms.ContractDevice;

import org.json.JSONArray;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MeterListParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONArray jsonArray = new JSONArray(p1);
            List<ContractDevice> meterList = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Elements pass through their JSON text form because this Gson call reads strings,
                // not org.json values.
                ContractDevice objcontractListData = new Gson().fromJson(jsonArray.get(i).toString(), ContractDevice.class);
                meterList.add(objcontractListData);

            }
            return new ApiResult.Success<List<ContractDevice>>(meterList);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;

    }

    public MeterListParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseMeterListResponse", "parseMeterListResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
