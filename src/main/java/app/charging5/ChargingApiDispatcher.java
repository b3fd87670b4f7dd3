/*
 * Routes a raw charging-API response to the parser chosen by its request tag. str is the response
 * body, str2 the tag given with sendRequest, and i is passed through untouched. Each known tag
 * builds a new function reference bound to this dispatcher and hands it to the inherited
 * parseStatusResultStrict. Unknown tags skip parsing and go to buildError.
 */
package app.charging5;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class ChargingApiDispatcher extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String str, String str2, int i) {
        ApiResult<Object> parseStatusResultStrict;
        // Switching on a String throws NullPointerException when str2 is null, so a null tag never
        // reaches the default branch.
        switch (str2) {
            case "GET_ALL_FEEDBACK_OPTION":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new FeedbackOptionsParser(this));
                break;
            case "GET_ESTIMATION":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new EstimatedBillParser(this));
                break;
            case "START_CHARGING":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new StartChargingParser(this));
                break;
            case "GET_PREVIOUS_SESSION":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new PreviousSessionParser(this));
                break;
            // Both status tags share one parser, so the status and post-charging status responses
            // have the same model.
            case "GET_CHARGER_STATUS":
            case "GET_CHARGER_STATUS_POST_CHARGING":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new ChargingStatusParser(this));
                break;
            case "STOP_CHARGING":
            case "SUBMIT_FEEDBACK":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new ApiMessageParser(this));
                break;
            case "CHECK_RATING":
                parseStatusResultStrict = parseStatusResultStrict(str, i, new CheckRatingParser(this));
                break;
            // Returns directly, bypassing parseStatusResultStrict; e.g. tag "UNKNOWN" with i=3
            // yields buildError(3, str).
            default:
                return buildError(i, str);
        }
        return parseStatusResultStrict;
    }
}
