/*
 * Turns raw JSON response strings from account requests into ApiResult values. parseResponse picks
 * a parser function object from this package by request tag and hands it to one of two inherited
 * helpers, parseWrappedResponse or parseStatusResult. Several of those function objects call back
 * into this instance, through parsePasswordResponse, parseLogoutResponse or the inherited
 * parseWholeData. parsePasswordResponse reads the status fields itself and lets JSON errors
 * escape, while many of the package's other parsers turn exceptions into error results.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.Intrinsics;

import app.model3.BaseResponseParser;

import org.json.JSONObject;

import result.ApiResult;

import app.util2.AppUtils;

public final class AccountService extends BaseResponseParser {
    /**
     * Builds a Success carrying Message when Status is 1. Otherwise it builds an Error carrying
     * Message, or a fixed text when AppUtils.hasValue rejects Message. It then stamps a numeric
     * status on the result. Malformed JSON is rethrown unchanged through sneakyThrow rather than
     * becoming an Error. Example: {"Status":0,"Data":0,"StatusCode":200,"Message":"x"} gives
     * Error("x") with status 110, and {"Status":1,"StatusCode":200} gives Success with an empty
     * message and status 200.
     */
    public final ApiResult<String> parsePasswordResponse(String str) {
        ApiResult apiResult;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // StatusCode falls back to 101 and Data to -1 when missing or not numeric, so a
            // missing Data never triggers the 110 override below.
            int optInt = jSONObject.optInt("StatusCode", 101);
            int optInt2 = jSONObject.optInt("Data", -1);
            if (jSONObject.optInt("Status") == 1) {
                String optString = jSONObject.optString("Message");
                apiResult = new ApiResult.Success<>(optString);
            } else if (AppUtils.hasValue(jSONObject.optString("Message"))) {
                String optString2 = jSONObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(optString2, "wholedata.optString(\"Message\")");
                apiResult = new ApiResult.Error(optString2);
            } else {
                apiResult = new ApiResult.Error("Some Error Occurred");
            }
            // A missing Status also reads as 0, but the 110 override also needs Data to be present
            // and exactly 0. In every other case the server's StatusCode, or 101, is kept.
            if (jSONObject.optInt("Status") == 0 && optInt2 == 0) {
                apiResult.status = 110;
            } else {
                apiResult.status = optInt;
            }
            return apiResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int i) {
        // Each known tag maps to a parser function bound to this instance and to one inherited
        // helper, and the request code i passes straight through. Tags sharing a response shape
        // reuse one parser: SuccessFailedParser serves six update and availability tags.
        switch (tag) {
            case "ADD_NEW_ACCOUNT_URL":
                return parseWrappedResponse(response, i, new AddAccountParser(this));
            case "LOGOUT_TAG":
                return parseStatusResult(response, i, new LogoutTagParser(this));
            case "TAG_FORGET_ME":
                return parseStatusResult(response, i, new ForgetMeParser(this));
            case "REGISTER_ESERVICES_TAG":
                return parseWrappedResponse(response, i, new RegisterEserviceParser(this));
            case "SET_USERNAME_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            // The response body is ignored here, and this tag always yields Success("Success")
            // without parsing.
            case "SET_BEHAVIOUR_TAG":
                return new ApiResult.Success<>("Success");
            case "CHANGE_PASSWORD_TAG":
                return parseWrappedResponse(response, i, new PasswordParser(this));
            case "UPDATE_SECURITY_QUESTION_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            case "GET_USER_DETAIL_BY_ID_TAG":
                return parseStatusResult(response, i, new MyProfileParser(this));
            case "TAG_PERSONAL_INFO":
                return parseStatusResult(response, i, new PersonalInfoParser(this));
            case "GET_ESERVICES_TAG":
                return parseStatusResult(response, i, new EServiceParser(this));
            case "SET_RATING_TAG":
                return parseStatusResult(response, i, new RatingPopupParser(this));
            case "SET_PASSWORD_TAG":
                return parseWrappedResponse(response, i, new PasswordResponseParser(this));
            case "SET_PHONE_EMAIL_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            case "GET_MAIL_COUNT_TAG":
                return parseStatusResult(response, i, new MailCountParser(this));
            // GET_GUID_TAG reuses the logout parser, so its result is the raw response string
            // wrapped in Success.
            case "GET_GUID_TAG":
                return parseStatusResult(response, i, new LogoutParser(this));
            case "UPDATE_PRIMARY_EMAIL_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            case "GET_RATING_TAG":
                return parseStatusResult(response, i, new RatingPopupParser(this));
            case "SET_NAME_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            case "USERNAME_AVAILABLE_TAG":
                return parseStatusResult(response, i, new SuccessFailedParser(this));
            // Unknown tags are not parsed; the request code i and the raw response go to the
            // inherited buildError.
            default:
                return buildError(i, response);
        }
    }

    /**
     * Wraps the raw response string as the Success payload without reading it as JSON. If building
     * the result throws, ProfileUtils.errorResult receives the exception and a fixed fallback
     * text.
     */
    public static final ApiResult parseLogoutResponse(AccountService accountService, String response) {
        try {
            return new ApiResult.Success(response);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type T is unchecked at run time, so the original throwable
        // leaves unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
