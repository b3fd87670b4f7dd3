/*
 * Builds a DirectionRoute from the first element of a JSON array of routes, as a function bound to
 * a StationResponseParser. An empty array and malformed JSON both give the same fixed error
 * message.
 */
package app.charging3;

import app.booking3.DirectionRoute;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionsParser extends FunctionReference implements Function1 {
    public DirectionsParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseDirectionsData", "parseDirectionsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        try {
            JSONArray routeArray = new JSONArray(response);
            // Only the first route is used.
            return routeArray.length() == 0 ? new ApiResult.Error("No route found for selected cities.") : new ApiResult.Success(new DirectionRoute(new JSONObject(routeArray.get(0).toString())));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ApiResult.Error("No route found for selected cities.");
        }
    }
}
