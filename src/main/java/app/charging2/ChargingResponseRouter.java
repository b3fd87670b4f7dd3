/*
 * Turns raw API replies into ApiResult values, choosing a parser by the action tag the request was
 * sent with. Every known tag goes through parseStatusResultStrict with the response and status
 * code. The lambda passed to it converts the body text into that tag's model. Unknown tags go
 * straight to buildError. The charging tags match those sent by ChargingRequests, while the usage
 * tags map JSON arrays to usage report and summary models.
 */
package app.charging2;

import app.charging.ChargeSession;
import app.charging.ChargingHistory;
import app.charging.UsageSummary;
import app.charging.UsageSummary2;
import app.model3.BaseResponseParser;
import app.profile.ProfileUtils;
import app.usage5.UsageReport;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargingResponseRouter extends BaseResponseParser {
    public ChargingResponseRouter() {
    }

    @Override
    public final ApiResult<Object> parseResponse(String response, String action, int code) {
        switch (action) {
            case "GET_CHARGING_HISTORY":
                // The body text t must be a JSON object. Any exception while building or parsing
                // it becomes an error result with a generic message instead of propagating to the
                // caller.
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        JSONObject result;
                        result = new JSONObject(t);
                        return new ApiResult.Success(ChargingHistory.parser.parse(result));
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            case "GET_USAGE_HOME":
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        JSONArray result;
                        // Usage replies are expected as a JSON array, so a body shaped as an
                        // object fails here and takes the error path.
                        result = new JSONArray(t);
                        return new ApiResult.Success(UsageReport.BUILDER.parse(result));
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            case "GET_USAGE_ALL_PROFILES":
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        JSONArray result;
                        result = new JSONArray(t);
                        return new ApiResult.Success(UsageSummary.parser.parse(result));
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            case "GET_USAGE":
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        JSONArray result;
                        result = new JSONArray(t);
                        return new ApiResult.Success(UsageSummary2.factory.parse(result));
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            case "GET_CHARGING_SUMMARY":
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        JSONObject result;
                        result = new JSONObject(t);
                        return new ApiResult.Success(ChargeSession.factory.parse(result));
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            // No parsing is done here: the body text itself is wrapped as the success value.
            case "SEND_WALLET_INVOICE":
                return parseStatusResultStrict(response, code, (t) -> {
                    try {
                        return new ApiResult.Success(t);
                    } catch (Exception e) {
                        return ProfileUtils.errorResult(e, "Some Error Occurred");
                    }
                });

            // Any tag not listed, including a misspelt one from the request side, is reported as
            // an error built from the status code and the response.
            default:
                return buildError(code, response);
        }
    }
}
