package app.charging3;

import app.booking3.TariffItem;
import app.profile.ProfileUtils;
import result.ApiResult;

import ct.l_2;

import dt.i_2;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import r4.d_2;

/**
 * Passes the whole tariff array, possibly empty, to the tariff parser in one call rather than per
 * entry.
 */
public final class TariffDetailsFilterParser extends i_2 implements l_2 {
    public TariffDetailsFilterParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseTarrifDetailsFilter", "parseTarrifDetailsFilter(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        d_2.j(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray tariffArray = jsonObject.optJSONArray("TariffDetails");
            if (tariffArray == null) {
                // Missing tariff details become an empty array instead of an error.
                tariffArray = new JSONArray();
            }
            apiResult = new ApiResult.Success(TariffItem.parser.parse(tariffArray));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
