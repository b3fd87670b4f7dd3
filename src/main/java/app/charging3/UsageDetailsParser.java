/*
 * Builds a list of usage records from the StationWiseUsageDetails array of a station-usage
 * response, as a one-argument function bound to a StationResponseParser. UsageRecord.PARSER parses
 * the elements one at a time, in array order.
 */
package app.charging3;

import app.booking3.UsageRecord;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UsageDetailsParser extends FunctionReference implements Function1 {
    public UsageDetailsParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseUsageDetails", "parseUsageDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        ArrayList usageList;
        ApiResult success;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        try {
            JSONArray usageArray = new JSONObject(response).optJSONArray("StationWiseUsageDetails");
            // When the key is missing, the result is a success with an empty list, not an error.
            if (usageArray == null) {
                usageArray = new JSONArray();
            }
            // The capacity is set to the array length, so an array of 3 elements gives room for 3
            // records.
            usageList = new ArrayList(usageArray.length());
            int length = usageArray.length();
            for (int i = 0; i < length; i++) {
                // A failure on any element throws away the records parsed so far and returns an
                // error result.
                usageList.add(UsageRecord.PARSER.parse(usageArray.optJSONObject(i)));
            }
            success = new ApiResult.Success<>(usageList);
        } catch (Exception e) {
            success = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return success;
    }
}
