package app.charging3;

import app.profile.ProfileUtils;
import result.ApiResult;

import ct.l_2;

import dt.i_2;

import java.util.Objects;

import r4.d_2;

/**
 * Wraps the response text unchanged as a success; nothing is parsed, so no input reaches the error
 * branch.
 */
public final class ApiMessageParser extends i_2 implements l_2 {
    public ApiMessageParser(Object stationResponseParser) {
        super(1, stationResponseParser, StationResponseParser.class, "parseAPIResponseMessageData", "parseAPIResponseMessageData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String response = (String) input;
        d_2.j(response, "p0");
        Objects.requireNonNull((StationResponseParser) this.receiver);
        ApiResult errorResult;
        try {
            errorResult = new ApiResult.Success<>(response);
        } catch (Exception e) {
            errorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return errorResult;
    }
}
