package app.profile;

import result.ApiResult;

import app.model3.BaseResponseParser;

import r4.d_2;

public final class ProfileRequestHandler extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String path, String key, int responseCode) {
        if (d_2.d(key, "UPDATE_PROFILE") || d_2.d(key, "GET_VERIFIED")) {
            return (ApiResult<Object>) parseStatusResultStrict(path, responseCode, new ProfileResponseParser(this));
        }
        return buildError(responseCode, path);
    }

}
