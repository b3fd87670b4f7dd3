/*
 * Routes each schedule API response to the parser for its request name, passing that parser to
 * parseStatusResultStrict.
 */
package schedule;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class ScheduleRequestHandler extends BaseResponseParser {

    @Override
    public ApiResult<Object> parseResponse(String response, String requestName, int requestId) {
        switch (requestName) {
            case "VIEW_SCHEDULE":
                return parseStatusResultStrict(response, requestId, new ViewScheduleParser(this));
            case "ADD_SCHEDULE":
                return parseStatusResultStrict(response, requestId, new AddScheduleParser(this));
            case "UPDATE_SCHEDULE":
            // Update and delete share one parser, which returns the raw body.
            case "DELETE_SCHEDULE":
                return parseStatusResultStrict(response, requestId, new UpdateScheduleParser(this));
        }
        // Unrecognised request names fall through to buildError; a null name throws
        // NullPointerException in the switch.
        return buildError(requestId, response);
    }
}
