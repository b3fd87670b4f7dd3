/*
 * Checks that a trip-planning directions response is a JSON object and returns its compact,
 * re-serialised text in a success result, as a function bound to a StationResponseParser.
 */
package app.charging3;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionsPlanTripParser extends FunctionReference implements Function1 {
    public DirectionsPlanTripParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseDirectionsDataForPlanATrip", "parseDirectionsDataForPlanATrip(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult<String> apiResult;
        try {
            // Parsing and then calling toString drops extra whitespace, so { "a" : 1 } becomes
            // {"a":1}; an array or invalid text throws JSONException.
            String directions = new JSONObject(response).toString();
            Intrinsics.checkNotNullExpressionValue(directions, "jsonObject.toString()");
            apiResult = new ApiResult.Success<>(directions);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input reports the same missing-route message that DirectionsParser uses.
            apiResult = new ApiResult.Error<>("No route found for selected cities.");
        }
        return apiResult;
    }
}
