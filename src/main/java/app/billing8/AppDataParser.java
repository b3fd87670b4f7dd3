/*
 * Routes a response body to the parser for its request tag and returns the resulting ApiResult.
 * Most tags pass the body, the status code and a new parser bound to this instance to
 * parseStatusResult. The mobile validation tag instead unwraps its own envelope before calling
 * ValidationDataParser. Any tag not listed yields buildError.
 */
package app.billing8;

import kotlin.text.StringsKt;
import app.model3.BaseResponseParser;
import app.util2.AppUtils;


import result.ApiResult;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AppDataParser extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String str, String str2, int i) {
        switch (str2) {
            case "GET_MAINTENANCE_TAG":
                return parseStatusResult(str, i, new MaintenanceDataParser(this));
            case "GET_UTILITY_CONFIG":
                return parseStatusResult(str, i, new UtilityConfigParser(this));
            case "MOBILE_VALIDATION_TAG": {
                // The validation payload may be wrapped in "result" and "Data" and is unwrapped here
                ValidationDataParser validationDataParser = new ValidationDataParser(this);
                ApiResult result;
                // Only codes 200 to 299 are parsed; any other code goes to buildError with the raw
                // body.
                if (200 <= i && i < 300) {
                    try {
                        JSONObject responseJson = new JSONObject(str);
                        JSONObject resultJson = responseJson.optJSONObject("result");
                        if (resultJson == null) {
                            // A missing or non-object result becomes an empty object, whose
                            // optInt("Status") is 0, so the response then falls to the error
                            // branch below.
                            resultJson = new JSONObject();
                        }
                        // Two different keys are used: success is read from result.Status, while
                        // the error code comes from the top-level Status object.
                        JSONObject statusJson = responseJson.optJSONObject("Status");
                        // Example: for {"result":{"Status":1,"Data":{"ControlList":[]}}} the Data
                        // branch runs; optString turns the nested object back into text, which
                        // ValidationDataParser then parses again.
                        if (resultJson.optInt("Status") == 1) {
                            if (resultJson.has("Data")) {
                                String data = resultJson.optString("Data");
                                Intrinsics.checkNotNullExpressionValue(data, "resultJson.optString(\"Data\")");
                                result = (ApiResult) validationDataParser.invoke(data);
                            } else if (responseJson.has("result")) {
                                // Without Data, the top-level responsestatus decides: "1" in any
                                // letter case means the result object itself is the payload.
                                String responseStatus = responseJson.optString("responsestatus");
                                Intrinsics.checkNotNullExpressionValue(responseStatus, "responseJSON.optString(\"responsestatus\")");
                                if (StringsKt.equals(responseStatus, "1", true)) {
                                    String resultString = new JSONObject(str).optString("result");
                                    Intrinsics.checkNotNullExpressionValue(resultString, "JSONObject(responseString).optString(\"result\")");
                                    result = (ApiResult) validationDataParser.invoke(resultString);
                                } else {
                                    JSONObject errorJson = responseJson.optJSONObject("result");
                                    String message;
                                    if (errorJson != null) {
                                        message = errorJson.optString("Message");
                                    } else {
                                        message = null;
                                    }
                                    // The server Message is used as the error text; when it is
                                    // absent or empty the default message is used.
                                    result = new ApiResult.Error(AppUtils.hasValue(message) ? message : getDefaultErrorMessage());
                                }
                            } else {
                                result = (ApiResult) validationDataParser.invoke("{}");
                            }
                        } else {
                            // A result.Status other than 1 reports the top-level Status.code, or 0
                            // when that object is absent, together with the body.
                            result = buildError(statusJson != null ? statusJson.optInt("code") : 0, str);
                        }
                    } catch (Exception e) {
                        // Malformed JSON at any point reports the original status code instead.
                        result = buildError(i, str);
                    }
                } else {
                    result = buildError(i, str);
                }
                return result;
            }
            case "USERLOGIN_GETID":
                return parseStatusResult(str, i, new TokenDataParser(this));
            case "GET_ALL_URL_TAG":
                return parseStatusResult(str, i, new AllUrlDataParser(this));
            case "GET_MULTILINGUAL_TAG":
                return parseStatusResult(str, i, new MultilingualDataParser(this));
            case "GET_HIDE_SHOW_TAG":
                return parseStatusResult(str, i, new HideShowDataParser(this));
            case "GET_MASTER_URL_TAG":
                return parseStatusResult(str, i, new MasterDataParser(this));
            default:
                break;
        }
        return buildError(i, str);
    }
}
