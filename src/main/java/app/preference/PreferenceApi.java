/*
 * Parses preference API responses according to the request tag. GET_PREFERENCE and
 * UPDATE_PREFERENCE go through parseContentResponse, GET_TIMEZONES goes through the inherited
 * parseStatusResult, and each gets a parser bound to this instance. Any other tag goes to
 * buildError. parseContentResponse checks the HTTP status first, then the StatusCode inside the
 * body, and only then passes the Content string to the parser.
 */
package app.preference;

import app.model3.BaseResponseParser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import result.ApiResult;

public final class PreferenceApi extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int statusCode) {
        // The hashCode comparison only narrows down the tag, and equals confirms it, because
        // different strings can share a hash.
        int hashCode = tag.hashCode();
        if (hashCode != -633787887) {
            if (hashCode != 1699072433) {
                if (hashCode == 2061692292 && tag.equals("GET_PREFERENCE")) {
                    return parseContentResponse(response, statusCode, new ParsePreferenceFunction(this));
                }
            } else if (tag.equals("GET_TIMEZONES")) {
                return parseStatusResult(response, statusCode, new ParseTimeZoneFunction(this));
            }
        } else if (tag.equals("UPDATE_PREFERENCE")) {
            return parseContentResponse(response, statusCode, new ParseUpdatePreferenceFunction(this));
        }
        return buildError(statusCode, response);
    }

    public final <T> ApiResult<T> parseContentResponse(String response, int statusCode, Function1<? super String, ? extends ApiResult<? extends T>> parser) {
        String message;
        ApiResult<T> apiResult;
        boolean success = true;
        // An HTTP status outside 200..299 is a failure. The message comes from Error.Message when
        // an Error object exists, otherwise from the top-level Message. For example, status 500
        // with {"Message":"Down"} gives Failure("Down"). An Error object without Message gives an
        // empty message, because optString returns "" and not null. A body that is not JSON gives
        // the generic failure.
        if (200 > statusCode || statusCode >= 300) {
            success = false;
        }
        if (!success) {
            try {
                JSONObject responseJson = new JSONObject(response);
                JSONObject error = responseJson.optJSONObject("Error");
                if (error == null || (message = error.optString("Message")) == null) {
                    message = responseJson.optString("Message");
                }
                Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"Messag…JSON.optString(\"Message\")");
                apiResult = new ApiResult.Failure(message);
            } catch (Exception e) {
                apiResult = new ApiResult.Failure("Some Error Occurred");
            }
            return apiResult;
        }
        try {
            JSONObject responseJson2 = new JSONObject(response);
            // A 2xx HTTP reply still fails if the body's StatusCode is outside 200..299. A missing
            // StatusCode reads as 0, so it counts as a failure.
            if (responseJson2.optInt("StatusCode") < 200 || responseJson2.optInt("StatusCode") >= 300) {
                success = false;
            }
            if (success) {
                String content = "{}";
                // Without a Content key the parser receives "{}". When Content is present it is
                // read as a string, so a nested object reaches the parser as its JSON text.
                if (responseJson2.has("Content")) {
                    content = new JSONObject(response).optString("Content");
                }
                Intrinsics.checkNotNullExpressionValue(content, "if (responseJSON.has(\"Co…ring(\"Content\") else \"{}\"");
                apiResult = (ApiResult) parser.invoke(content);
            } else {
                JSONObject error2 = responseJson2.optJSONObject("Error");
                String errorMessage = error2 == null ? null : error2.optString("Message");
                if (errorMessage == null) {
                    errorMessage = responseJson2.optString("Message");
                }
                Intrinsics.checkNotNullExpressionValue(errorMessage, "error?.optString(\"Messag…JSON.optString(\"Message\")");
                apiResult = new ApiResult.Failure(errorMessage);
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by the parser itself, so they turn into the
            // generic failure too.
            apiResult = new ApiResult.Failure("Some Error Occurred");
        }
        return apiResult;
    }
}
