package app.charging3;

import app.booking3.ChargingStation;
import app.profile.ProfileUtils;
import result.ApiResult;

import ct.l_2;

import dt.i_2;

import java.util.Objects;

import org.json.JSONObject;

import r4.d_2;

/**
 * Parses the detail response for all four station detail tags into one ChargingStation.
 */
public final class ChargingStationDetailsParser extends i_2 implements l_2 {
    public ChargingStationDetailsParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseChargingStationDetails", "parseChargingStationDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        d_2.j(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any parse exception becomes an error result with a generic message.
            apiResult = new ApiResult.Success(ChargingStation.parser.parse(jsonObject));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
