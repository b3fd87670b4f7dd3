/*
 * Chooses how to parse a reply according to its request tag. Problem sign-in replies go through
 * parseStatusResult with ProblemSignInParseFunction. Forgot-password and forgot-username replies
 * share ForgotParseFunction through parseWrappedResponse. Any other tag is handed to buildError
 * with the code and raw response.
 */
package auth;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class LoginRequestFactory extends BaseResponseParser {

    @Override // app.model3.BaseResponseParser
    public final ApiResult<Object> parseResponse(String response, String tag, int code) {
        // A switch on a String calls hashCode, so a null tag throws NullPointerException before
        // any case is tried.
        switch (tag) {
            case "PROBLEM_SIGN_IN":
                return parseStatusResult(response, code, new ProblemSignInParseFunction(this));
            case "FORGOT_PASSWORD_TAG":
                return parseWrappedResponse(response, code, new ForgotParseFunction(this));
            case "FORGOT_USERNAME_TAG":
                return parseWrappedResponse(response, code, new ForgotParseFunction(this));
            default:
                return buildError(code, response);
        }
    }
}
