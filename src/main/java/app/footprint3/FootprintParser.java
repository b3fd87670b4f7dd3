/*
 * Turns a response string into an ApiResult: a Success holding PlaceResults built from two JSON
 * arrays, or the result of ProfileUtils.errorResult if any step throws. The Table array supplies
 * place summaries, each with an id and a name, and Table1 supplies places parsed by
 * MapPlace.CREATOR. FootprintService passes an instance to parseStatusResult for the GET_FOOTPRINT
 * message.
 */
package app.footprint3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import map.place.MapPlace;
import map.place.PlaceResults;
import map.place.PlaceSummary;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class FootprintParser extends FunctionReferenceImpl implements Function1 {
    public FootprintParser(Object receiver) {
        // Registers as a one-argument reference bound to the given receiver, but invoke below
        // never reads the receiver.
        super(1, receiver, FootprintService.class, "parseFootPrint", "parseFootPrint(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String response = (String) o;
        Intrinsics.checkNotNullParameter(response, "p0");
        try {
            JSONObject json = new JSONObject(response);
            JSONArray typeArray = json.optJSONArray("Table");
            // optJSONArray returns null when Table is missing or is not an array, so either case
            // gives an empty summary list instead of an exception.
            if (typeArray == null) {
                typeArray = new JSONArray();
            }
            ArrayList<PlaceSummary> locationTypes = new ArrayList<>(typeArray.length());
            int length = typeArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject typeJson = typeArray.optJSONObject(i);
                // A non-object entry makes optJSONObject return null, so this check throws and the
                // catch turns it into the error result.
                Intrinsics.checkNotNullExpressionValue(typeJson, "footPrintLocationTypeJsonArray.optJSONObject(i)");
                PlaceSummary summary = new PlaceSummary();
                // A missing field falls back to optInt's 0 or optString's empty string.
                summary.itemId = typeJson.optInt("LocationTypeId");
                String locationType = typeJson.optString("Locationtype");
                Intrinsics.checkNotNullExpressionValue(locationType, "jsonObject.optString(\"Locationtype\")");
                summary.itemName = locationType;
                locationTypes.add(summary);
            }
            JSONArray placeArray = json.optJSONArray("Table1");
            if (placeArray == null) {
                placeArray = new JSONArray();
            }
            ArrayList<MapPlace> locations = new ArrayList<>(placeArray.length());
            int placeCount = placeArray.length();
            for (int i = 0; i < placeCount; i++) {
                MapPlace.MapPlaceCreator creator = MapPlace.CREATOR;
                JSONObject placeJson = placeArray.optJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(placeJson, "footPrintLocationJsonArray.optJSONObject(i)");
                locations.add(creator.parseFromJson(placeJson));
            }
            PlaceResults results = new PlaceResults();
            results.items = locationTypes;
            results.places = locations;
            return new ApiResult.Success<>(results);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
