/*
 * Takes the first entry of the Image array in a station-image response and returns it as a string
 * in a success result, as a function bound to a StationResponseParser.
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

public final class StationImageParser extends FunctionReference implements Function1 {
    public StationImageParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseStationImage", "parseStationImage(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            JSONArray imageArray = new JSONObject(response).optJSONArray("Image");
            // A missing Image key counts as an empty array, so the result is a success with an
            // empty string.
            if (imageArray == null) {
                imageArray = new JSONArray();
            }
            // Only the first image is used; none gives an empty string.
            String image = imageArray.length() >= 1 ? imageArray.optString(0) : "";
            // optString turns a first element that is not a string into its text, so the number 5
            // becomes "5".
            apiResult = new ApiResult.Success(image);
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
