/*
 * Pulls the chargingStationData array out of a route-search response and returns it as JSON text
 * inside a success result, as a function bound to a StationResponseParser. Malformed JSON or any
 * other exception becomes an error result through ProfileUtils.errorResult.
 */
package app.charging3;

import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingStationAlongRouteParser extends FunctionReference implements Function1 {
    public ChargingStationAlongRouteParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseChargingStationDataAlongRoute", "parseChargingStationDataAlongRoute(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        // The station array is passed on as raw JSON text; a missing array gives an empty string.
        Object stations = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray stationArray = jsonObject.optJSONArray("chargingStationData");
            if (stationArray != null) {
                stations = stationArray;
            }
            // toString on the JSONArray gives its compact JSON text, for example [{"id":1}]; when
            // no array was found the value is the empty string.
            return new ApiResult.Success(stations.toString());
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
