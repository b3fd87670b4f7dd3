/*
 * Parses a connector-details response, for both the plain and the booking variant of the request,
 * into whatever ChargerInfo.parser builds from the top-level JSON object. It works as a
 * one-argument function bound to a StationResponseParser, and any exception during parsing becomes
 * an error result.
 */
package app.charging3;

import app.booking3.ChargerInfo;
import app.profile.ProfileUtils;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectorDetailsParser extends FunctionReference implements Function1 {
    public ConnectorDetailsParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseConnectorDetails", "parseConnectorDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        Intrinsics.checkNotNullParameter(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult apiResult;
        try {
            // Both the JSON constructor and the parser run inside the try.
            apiResult = new ApiResult.Success(ChargerInfo.parser.parse(new JSONObject(response)));
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return apiResult;
    }
}
