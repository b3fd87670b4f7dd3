/*
 * Turns a raw server response into an ApiResult, choosing how to parse it from the operation name
 * the request was sent with. Each known operation hands the response and status code to the
 * inherited parseStatusResultStrict, together with a Function1 callback that converts the payload
 * string. Names that match no case go to buildError. The city and state lookup extracts the first
 * entry of an Address array, while the other two operations pass the payload string through
 * unchanged. The operation strings here must match, character for character, the ones the
 * requesting classes send.
 */
package app.api;

import address.Address2;

import app.model3.BaseResponseParser;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRouter extends BaseResponseParser {

    @Override
    public ApiResult<Object> parseResponse(String response, String operation, int responseCode) {

        // A non-null name that matches no case, including one spelled slightly differently, yields
        // buildError rather than an exception.
        switch (operation) {
            case "GET_CITY_STATE_DETAIL": {
                return parseStatusResultStrict(response, responseCode,
                        new Function1<String, ApiResult<Object>>() {
                            @Override
                            public ApiResult<Object> invoke(String it) {
                                try {
                                    JSONObject object = new JSONObject(it);
                                    // A missing or non-array Address key gives null from
                                    // optJSONArray, which is swapped for an empty array so it
                                    // lands in the No Address Found branch.
                                    JSONArray jsonArray = object.optJSONArray("Address");
                                    if (jsonArray == null) jsonArray = new JSONArray();
                                    if (jsonArray.length() > 0) {
                                        // Only the first address is parsed; any further entries
                                        // are ignored.
                                        return new ApiResult.Success<>(Address2.PARSER.parse(jsonArray.getJSONObject(0)));
                                    } else {
                                        return new ApiResult.Error("No Address Found");
                                    }
                                } catch (Exception e) {
                                    return ProfileUtils.errorResult(e, "Some Error Occurred");
                                }
                            }
                        });
            }
            case "SEND_REGISTRATION_OTP": {
                return parseStatusResultStrict(response, responseCode,
                        new Function1<String, ApiResult<Object>>() {
                            @Override
                            public ApiResult<Object> invoke(String it) {
                                try {
                                    return new ApiResult.Success<>(it);
                                } catch (Exception e) {
                                    return ProfileUtils.errorResult(e, "Some Error Occurred");
                                }
                            }
                        });
            }
            case "CREATE_CUSTOMER_SUBSCRITPION": {
                return parseStatusResultStrict(response, responseCode,
                        new Function1<String, ApiResult<Object>>() {
                            @Override
                            public ApiResult<Object> invoke(String it) {
                                try {
                                    return new ApiResult.Success<>(it);
                                } catch (Exception e) {
                                    return ProfileUtils.errorResult(e, "Some Error Occurred");
                                }
                            }
                        });
            }
            default: {
                return buildError(responseCode, operation);
            }
        }
    }
}
