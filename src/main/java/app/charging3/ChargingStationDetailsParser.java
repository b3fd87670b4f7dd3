/*
 * Turns a response for a single charging station into a ChargingStation result for the four
 * station-details request tags, as a function bound to a StationResponseParser.
 */
package app.charging3;

import app.booking3.ChargingStation;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingStationDetailsParser extends FunctionReference implements Function1 {
    public ChargingStationDetailsParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseChargingStationDetails", "parseChargingStationDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        // A null input throws before the try and is not converted to an error result.
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The whole top-level object goes to ChargingStation.PARSER; any exception from the
            // JSON constructor or the parser becomes an error result with the fallback message.
            apiResult = new ApiResult.Success(ChargingStation.PARSER.parse(jsonObject));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
