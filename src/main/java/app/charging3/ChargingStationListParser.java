/*
 * Maps the ChargingStations array of a station-list response into a list of
 * EMChargingStationUpdated objects using Gson, as a function bound to a StationResponseParser.
 * Each array element is turned back into JSON text and deserialised on its own.
 */
package app.charging3;

import app.profile.ProfileUtils;
import result.ApiResult;

import com.google.gson.Gson;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingStationListParser extends FunctionReference implements Function1 {
    public ChargingStationListParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseChargingStationData", "parseChargingStationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ArrayList stations = new ArrayList();
        try {
            // When the key is absent, optJSONArray yields null and the length call below then
            // throws, so the catch returns an error result rather than an empty list.
            JSONArray stationArray = new JSONObject(response).optJSONArray("ChargingStations");
            int length = stationArray.length();
            for (int i = 0; i < length; i++) {
                // For a non-object element optJSONObject gives null, String.valueOf turns that
                // into the text null, and Gson then adds a null entry.
                stations.add((EMChargingStationUpdated) new Gson().fromJson(String.valueOf(stationArray.optJSONObject(i)), EMChargingStationUpdated.class));
            }
            return new ApiResult.Success(stations);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
