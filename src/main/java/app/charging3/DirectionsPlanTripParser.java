package app.charging3;

import result.ApiResult;

import ct.l_2;

import dt.i_2;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import r4.d_2;

/**
 * Checks the response is a JSON object and returns its re-serialized text.
 */
public final class DirectionsPlanTripParser extends i_2 implements l_2 {
    public DirectionsPlanTripParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseDirectionsDataForPlanATrip", "parseDirectionsDataForPlanATrip(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        d_2.j(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult<String> apiResult;
        try {
            String directions = new JSONObject(response).toString();
            d_2.i(directions, "jsonObject.toString()");
            apiResult = new ApiResult.Success<>(directions);
        } catch (JSONException e) {
            e.printStackTrace();
            apiResult = new ApiResult.Error<>("No route found for selected cities.");
        }
        return apiResult;
    }
}
