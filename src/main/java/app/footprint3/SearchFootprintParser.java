/*
 * Parses a search response into an ApiResult.Success holding a list of MapPlace objects read from
 * the Table1 array nested under the Data object. If anything throws, it returns ProfileUtils'
 * error result instead. FootprintService uses it for SEARCH_FOOTPRINT through
 * parseWrappedResponse.
 */
package app.footprint3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.profile.ProfileUtils;

import map.place.MapPlace;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFootprintParser extends FunctionReferenceImpl implements Function1 {
    public SearchFootprintParser(Object receiver) {
        super(1, receiver, FootprintService.class, "parseSearchFootPrint", "parseSearchFootPrint(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String response = (String) o;
        Intrinsics.checkNotNullParameter(response, "p0");
        try {
            JSONArray placeArray = null;
            // Invalid JSON throws here and is caught below, but a missing Data object is not an
            // error.
            JSONObject data = new JSONObject(response).optJSONObject("Data");
            if (data != null) {
                placeArray = data.optJSONArray("Table1");
            }
            // A missing Data and a missing Table1 both end here, so the result is an empty list.
            if (placeArray == null) {
                placeArray = new JSONArray();
            }
            ArrayList places = new ArrayList<>(placeArray.length());
            int length = placeArray.length();
            for (int i = 0; i < length; i++) {
                MapPlace.MapPlaceCreator creator = MapPlace.CREATOR;
                JSONObject placeJson = placeArray.optJSONObject(i);
                // A non-object entry fails this check, and the whole parse then becomes an error
                // result.
                Intrinsics.checkNotNullExpressionValue(placeJson, "footPrintLocationJsonArray.optJSONObject(i)");
                places.add(creator.parseFromJson(placeJson));
            }
            return new ApiResult.Success<>(places);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
