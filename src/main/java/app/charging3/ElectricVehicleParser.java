/*
 * Converts the VehicleList array of a vehicle response into a list of parsed vehicles, as a
 * one-argument function bound to a StationResponseParser. Each element goes through Vehicle.PARSER
 * in array order, and any exception yields an error result through ProfileUtils.errorResult.
 */
package app.charging3;

import app.booking3.Vehicle;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ElectricVehicleParser extends FunctionReference implements Function1 {
    public ElectricVehicleParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseElectricVehicleData", "parseElectricVehicleData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        ArrayList vehicles;
        ApiResult success;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        try {
            JSONArray vehicleArray = new JSONObject(response).optJSONArray("VehicleList");
            // A missing key is read as an empty array, so the result is a success with an empty
            // list rather than an error.
            if (vehicleArray == null) {
                vehicleArray = new JSONArray();
            }
            vehicles = new ArrayList(vehicleArray.length());
            int length = vehicleArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject gives null for an element that is not an object, and
                // Vehicle.PARSER receives that null.
                vehicles.add(Vehicle.PARSER.parse(vehicleArray.optJSONObject(i)));
            }
            success = new ApiResult.Success<>(vehicles);
        } catch (Exception e) {
            success = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return success;
    }
}
