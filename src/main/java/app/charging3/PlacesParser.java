package app.charging3;

import app.booking3.PlaceResult;
import app.profile.ProfileUtils;
import result.ApiResult;

import ct.l_2;

import dt.i_2;

import java.util.Objects;

import org.json.JSONArray;

import r4.d_2;

/**
 * The places response is a top-level JSON array; any failure becomes a generic error result.
 */
public final class PlacesParser extends i_2 implements l_2 {
    public PlacesParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parsePlacesData", "parsePlacesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        d_2.j(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            apiResult = new ApiResult.Success(PlaceResult.PARSER.parse(new JSONArray(response)));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
