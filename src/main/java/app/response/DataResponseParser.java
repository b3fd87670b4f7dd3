/*
 * Routes a raw response body to the parser for its request tag and returns an ApiResult.
 * parseResponse switches on the tag passed in mockFile. The IP lookup is handled inline and
 * records the address on GlobalAccess. Each other known tag builds a one-argument parser bound to
 * this instance. That parser goes, with the body and status, to a helper inherited from
 * BaseResponseParser: parseStatusResult for most tags, parseStatusResultStrict for the two user
 * tags, and parseWrappedResponse for login.
 */
package app.response;

import result.ApiResult;
import app.model3.BaseResponseParser;

import com.pelnelio.scm.application.GlobalAccess;

import org.json.JSONObject;

public final class DataResponseParser extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String rawResponse, String mockFile, int statusCode) {
        // mockFile carries the request tag; a null tag makes this string switch throw
        // NullPointerException.
        switch (mockFile) {
            case "IPIFY_TAG":
                // Only 2xx statuses count as success here; for example 204 passes and 304 does
                // not.
                boolean isSuccess = statusCode >= 200 && statusCode < 300;
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(rawResponse);
                        // optString returns an empty string when "ip" is absent, so such a body
                        // still succeeds.
                        String ipAddress = jsonObject.optString("ip");
                        // The address is stored only when the application instance exists; the
                        // result is returned either way.
                        GlobalAccess global = GlobalAccess.instance;
                        if (global != null) {
                            global.ipAddress = ipAddress;
                        }
                        return new ApiResult.Success<Object>(ipAddress);
                    } catch (Exception e) {
                        // A 2xx body that can't be parsed also yields success with an empty
                        // address, so this tag never produces an error result.
                        return new ApiResult.Success<Object>("");
                    }
                } else {
                    // A failed IP lookup still succeeds, with an empty address
                    return new ApiResult.Success<Object>("");
                }
            case "GET_MAINTAINANCE_TAG":
                return parseStatusResult(rawResponse, statusCode, new MaintenanceParser(this));
            case "SUPPORTED_LANGUAGES":
                return parseStatusResult(rawResponse, statusCode, new SupportedLanguagesParser(this));
            case "SUPPORTED_LANGUAGES_FOR_SPLASH":
                return parseStatusResult(rawResponse, statusCode, new SplashLanguagesParser(this));
            case "GET_ACCOUNT_ADDRESS_TAG":
                return parseStatusResult(rawResponse, statusCode, new AccountAddressParser(this));
            case "REFRESHTOKEN_TAG":
                return parseStatusResult(rawResponse, statusCode, new RefreshTokenParser(this));
            case "LOGIN_AUTH_TAG":
                // Login is the only tag routed through parseWrappedResponse.
                return parseWrappedResponse(rawResponse, statusCode, new LoginResponseParser(this));
            case "LOGIN_OTP_TAG":
                return parseStatusResult(rawResponse, statusCode, new LoginOtpParser(this));
            case "FLUENT_TOKEN_TAG":
                return parseStatusResult(rawResponse, statusCode, new FluentTokenParser(this));
            case "GET_QUICK_LINKS_DATA":
                return parseStatusResult(rawResponse, statusCode, new QuickLinksParser(this));
            // These three tags share one parser, so last-carousel, carousel and popup responses
            // all come back as lists of image items.
            case "GET_LAST_CAROUSAL_DATA":
            case "GET_CAROUSAL_DATA":
            case "GET_POPUP_DATA":
                return parseStatusResult(rawResponse, statusCode, new PopupDataParser(this));
            case "GET_USER_PROFILE":
                // The two user tags use the strict variant of the status helper instead of
                // parseStatusResult.
                return parseStatusResultStrict(rawResponse, statusCode, new UserProfileParser(this));
            case "GET_USER_DETAILS":
                return parseStatusResultStrict(rawResponse, statusCode, new EvUserDetailsParser(this));
            case "USERLOGIN_GETID":
                return parseStatusResult(rawResponse, statusCode, new TokenParser(this));
            case "MOBILE_LOGIN_AUTH_TAG":
                return parseStatusResult(rawResponse, statusCode, new MobileLoginParser(this));
            default:
                // Any tag not listed above, including a misspelling of a listed one, becomes an
                // error built from the status and the body.
                return buildError(statusCode, rawResponse);
        }
    }
}
