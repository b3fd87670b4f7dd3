/*
 * Chooses how to parse a notification API response, based on the request flag it was sent with by
 * NotificationViewModel.
 */
package notifications2;

import app.model3.BaseResponseParser;

import result.ApiResult;

/**
 * Parses API responses for notification requests.
 */
public final class NotificationRequests extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String response, String flag, int statusCode) {
        // A null flag throws NullPointerException in this string switch.
        switch (flag) {
            case "FETCH_ALL_NOTIFICATIONS":
                return parseStatusResultStrict(response, statusCode, new FetchResponseParser(this));
            case "UPDATE_NOTIFICATION":
            case "CLEAR_NOTIFICATIONS":
                return parseStatusResultStrict(response, statusCode, new ApiResponseParser(this));
            default:
                // Unknown flags skip body parsing and build an error from the status code and raw
                // response.
                return buildError(statusCode, response);
        }
    }
}
