/*
 * Builds a result from the tag alone: TAG_BASE64_DATA gives a success wrapping the raw string, and
 * any other tag, null included, gives a fixed error.
 */
package app.data2;

import app.model3.BaseResponseParser;

import result.ApiResult;

import java.util.Objects;

public final class DataResponseFactory extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String data, String tag, int code) {
        return Objects.equals(tag, "TAG_BASE64_DATA") ? new ApiResult.Success<>(data) : new ApiResult.Error("Some Error Occurred");
    }
}
