/*
 * Routes a response body to a parser by request tag. Settings fetches and settings saves each get
 * their own parse function. Any other tag becomes an error built from the response code and body.
 */
package app.settings;

import app.model3.BaseResponseParser;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsService extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int responseCode) {
        if (Intrinsics.areEqual(tag, "GET_SETTINGS_TAG")) {
            return parseStatusResult(response, responseCode, new ParseSettingsFunction(SettingsService.this));
        }
        if (Intrinsics.areEqual(tag, "SAVE_SETTINGS_TAG")) {
            return parseStatusResult(response, responseCode, new ParseSaveSettingsFunction(SettingsService.this));
        }
        return buildError(responseCode, response);
    }
}
