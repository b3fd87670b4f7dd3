/*
 * Hands the TariffDetails array of a tariff-filter response to TariffItem.PARSER.parseDiscounts
 * and wraps what it returns in a success result, as a function bound to a StationResponseParser.
 */
package app.charging3;

import app.booking3.TariffItem;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TariffDetailsFilterParser extends FunctionReference implements Function1 {
    public TariffDetailsFilterParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseTarrifDetailsFilter", "parseTarrifDetailsFilter(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray tariffArray = jsonObject.optJSONArray("TariffDetails");
            // A missing key becomes an empty array, so parseDiscounts is still called when the
            // response lists no tariffs.
            if (tariffArray == null) {
                tariffArray = new JSONArray();
            }
            // Any exception, including one thrown by parseDiscounts, is turned into an error
            // result with the fallback message.
            apiResult = new ApiResult.Success(TariffItem.PARSER.parseDiscounts(tariffArray));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
