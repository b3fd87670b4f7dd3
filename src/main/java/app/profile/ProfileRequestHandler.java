/*
 * Routes a raw response by request key: UPDATE_PROFILE and GET_VERIFIED go through the strict
 * status parser with ProfileResponseParser converting the body.
 */
package app.profile;

import result.ApiResult;

import app.model3.BaseResponseParser;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRequestHandler extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String path, String key, int responseCode) {
        if (Intrinsics.areEqual(key, "UPDATE_PROFILE") || Intrinsics.areEqual(key, "GET_VERIFIED")) {
            return (ApiResult<Object>) parseStatusResultStrict(path, responseCode, new ProfileResponseParser(this));
        }
        // Any other key, including null, becomes an error built from the response code and path.
        return buildError(responseCode, path);
    }

}
