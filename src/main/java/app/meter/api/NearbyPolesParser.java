/*
 * Maps a JSON array text into OptionEntry objects with Gson, one per element and in order, and
 * returns them as ApiResult.Success for the nearby poles request type. A failure at any element,
 * or a body that is not a JSON array, returns ProfileUtils.errorResult with the generic message
 * instead.
 */
package app.meter.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import result.ApiResult;

import app.forms.OptionEntry;

import org.json.JSONArray;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyPolesParser extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        String p1 = (String) o;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((RequestResponseParser) this.receiver);
        ApiResult result;
        try {
            JSONArray jsonArray = new JSONArray(p1);
            List<OptionEntry> meterList = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // A new Gson is created for each element. For example, a three-element array
                // yields a three-entry list in the same order.
                OptionEntry objcontractListData = new Gson().fromJson(jsonArray.get(i).toString(), OptionEntry.class);
                meterList.add(objcontractListData);

            }
            return new ApiResult.Success<List<OptionEntry>>(meterList);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;

    }

    public NearbyPolesParser(Object receiver) {
        super(1, receiver, RequestResponseParser.class, "parseNearbyPolesData", "parseNearbyPolesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }
}
