/*
 * Routes each raw response to a parser chosen by its request identifier. parseResponse creates a
 * new function reference bound to this service. It passes that reference, the text and the
 * response code to BaseResponseParser helpers, whose ApiResult it returns.
 */
package smarthome;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class SmartHomeService extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String jsonString, String jsonIdentifier, int responseCode) {
        // A null jsonIdentifier makes this String switch throw NullPointerException, and
        // identifiers must match case-sensitively.
        switch (jsonIdentifier) {
            case "GET_ECOBEE_PIN":
                return parseStatusResult(jsonString, responseCode, new EcobeePinParser(this));
            case "GET_DEVICES":
                return parseStatusResult(jsonString, responseCode, new HomeDevicesParser(this));
            case "GET_HONEYWELL_TOKEN_NET":
                return parseStatusResult(jsonString, responseCode, new GetTokenHoneyParser(this));
            case "GET_THERMOSTATE_IN_DB":
                return parseStatusResult(jsonString, responseCode, new CheckStateParser(this));
            case "GET_HONEYWELL_REFRESH_TOKEN":
                return parseStatusResult(jsonString, responseCode, new HoneyWellRefreshedTokensParser(this));
            case "HONEYWELL_SAVE_REFRESH_TOKEN":
                return parseStatusResult(jsonString, responseCode, new SaveRefreshTokenParser(this));
            case "GET_SAVED_REFRESH_HONEY_TOKEN":
                return parseStatusResult(jsonString, responseCode, new HoneyWellTokensParser(this));
            case "SET_HONEYWELL_THERMOSTAT":
                // Only the thermostat update goes through parseWrappedResponse instead of
                // parseStatusResult.
                return parseWrappedResponse(jsonString, responseCode, new SetThermostatParser(this));
            case "GET_THERMOSTAT_URL":
                return parseStatusResult(jsonString, responseCode, new GetUrlParser(this));
            case "GET_ALL_LOCATION_HONEYWELL":
                return parseStatusResult(jsonString, responseCode, new HoneyWellAllLocationsParser(this));
            default:
                // Unknown identifiers go to buildError, which takes the response code first and
                // the text second.
                return buildError(responseCode, jsonString);
        }
    }
}
