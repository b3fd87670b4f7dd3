/*
 * Routes a raw HTTP response body to the parser for its request type. Most cases pass the body and
 * status code, with a new function-reference parser bound to this instance, to the base-class
 * helper parseStatusResult. The read meter details and street light complaint types use
 * parseWrappedResponse instead. The attachment upload and CRM submit types decide from the status
 * code alone, and unknown types go to buildError.
 */
package app.meter.api;

import app.profile.ProfileUtils;

import result.ApiResult;

import app.model3.BaseResponseParser;

public final class RequestResponseParser extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String requestType, int statusCode) {
        ApiResult result;
        boolean isOk;
        // Some parsers serve several types: both template types use GarvaVioTemplateParser, the
        // service and connect-me submits both use SubmitConnectMeParser, and the zip code case
        // falls through to the city/state case.
        switch (requestType) {
            case "GET_ABOUT_MY_HOME_TEMPLATE":
                return parseStatusResult(response, statusCode, new GarvaVioTemplateParser(this));
            case "GET_READ_METER_DETAILS":
                return parseWrappedResponse(response, statusCode, new MeterReadingParser(this));
            case "GET_NEARBY_POLES_DELHI":
                return parseStatusResult(response, statusCode, new NearbyPolesParser(this));
            case "GET_CHILD_FORM_TEMPLATE":
                return parseStatusResult(response, statusCode, new GarvaVioTemplateParser(this));
            case "GET_TEMPLATE_RESPONSE":
                return parseStatusResult(response, statusCode, new SavedTemplateParser(this));
            case "GET_METER_LIST_FOR_MUMBAI":
                return parseStatusResult(response, statusCode, new MeterListParser(this));
            case "GET_METER_DETAILS_FOR_MUMBAI":
                return parseStatusResult(response, statusCode, new MeterDetailsParser(this));
            case "SAVE_TEMPLATE_RESPONSE":
                return parseStatusResult(response, statusCode, new SubmitTemplateParser(this));
            case "SEARCH_ZIP_CODE":
            case "SEARCH_CITY_OR_STATE":
                return parseStatusResult(response, statusCode, new CityStateZipParser(this));
            case "UPLOAD_ATTACHMENT":
                try {
                    ApiResult success;
                    // Only 2xx counts as success. For example, 204 returns the body unchanged as
                    // Success, while 404 or 500 give an Error with the generic message; the body
                    // is never parsed.
                    isOk = 200 <= statusCode && statusCode < 300;
                    if (isOk) {
                        success = new ApiResult.Success<String>(response);
                    } else {
                        success = new ApiResult.Error("Some Error Occurred");
                    }

                    return success;
                } catch (Exception e) {
                    result = ProfileUtils.errorResult(e, "Some Error Occurred");
                }
                // Leaving the switch reaches the final return with the result set by the catch
                // block.
                break;
            case "SUBMIT_CRM_REQUEST":
                try {
                    ApiResult success;
                    isOk = 200 <= statusCode && statusCode < 300;
                    if (isOk) {
                        success = new ApiResult.Success<String>(response);
                    } else {
                        success = new ApiResult.Error("Some Error Occurred");
                    }

                    return success;
                } catch (Exception e) {
                    result = ProfileUtils.errorResult(e, "Some Error Occurred");
                }
                break;
            case "SUBMIT_CONNECT_ME_REQUEST":
                return parseStatusResult(response, statusCode, new SubmitConnectMeParser(this));
            case "SAVE_CONNECT_ME_REQUEST":
                return parseStatusResult(response, statusCode, new SaveConnectMeParser(this));
            case "SAVE_SERVICE_REQUEST":
                return parseStatusResult(response, statusCode, new SaveServiceRequestParser(this));
            case "SUBMIT_SERVICE_REQUEST":
                return parseStatusResult(response, statusCode, new SubmitConnectMeParser(this));
            case "SUBMIT_STREET_LIGHT_COMPLAIN_DELHI":
                return parseWrappedResponse(response, statusCode, new SubmitStreetLightParser(this));
            // Any request type not listed above, including one that differs only in letter case,
            // goes to buildError. A null requestType makes the string switch throw a
            // NullPointerException.
            default:
                return buildError(statusCode, response);
        }

        return result;
    }
}
