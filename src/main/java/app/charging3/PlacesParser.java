/*
 * Turns a places-search response, whose top level is a JSON array, into the list that
 * PlaceResult.PARSER.parseList builds, as a one-argument function bound to a
 * StationResponseParser.
 */
package app.charging3;

import app.booking3.PlaceResult;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesParser extends FunctionReference implements Function1 {
    public PlacesParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parsePlacesData", "parsePlacesData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            // Text that is not a JSON array, or any failure inside parseList, ends in an error
            // result that carries the fallback message.
            apiResult = new ApiResult.Success(PlaceResult.PARSER.parseList(new JSONArray(response)));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
