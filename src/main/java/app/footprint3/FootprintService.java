package app.footprint3;

import kotlin.jvm.internal.Intrinsics;

import app.model3.BaseResponseParser;

import result.ApiResult;

/**
 * Selects a response parser by the request's display message and runs it against the raw response
 * and status code.
 */
public final class FootprintService extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String response, String displayMessage, int statusCode) {
        if (Intrinsics.areEqual(displayMessage, "GET_FOOTPRINT")) {
            return parseStatusResult(response, statusCode, new FootprintParser(this));
        } else if (Intrinsics.areEqual(displayMessage, "SEARCH_FOOTPRINT")) {
            return parseWrappedResponse(response, statusCode, new SearchFootprintParser(this));
        }
        // Any other display message yields an error result with an empty message.
        return new ApiResult.Error("");
    }
}
