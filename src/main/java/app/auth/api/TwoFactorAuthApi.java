/*
 * Dispatches a raw server response by operation id to the matching parser function, so each
 * two-factor or OTP call gets its own JSON handling. Four operations go through parseStatusResult
 * and the forgot-password OTP check goes through parseWrappedResponse, both inherited from
 * BaseResponseParser, with the status code passed along.
 */
package app.auth.api;

import app.model3.BaseResponseParser;
import result.ApiResult;

public final class TwoFactorAuthApi extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String operationId, int statusCode) {
        switch (operationId) {
            case "VerifyUserTwoFactorAuthenticationTokenAsync":
                return parseStatusResult(response, statusCode, new VerifyUserTwoFactorAuthenticationTokenParser(this));
            case "CreateUserTwoFactorAuthenticationToken":
                return parseStatusResult(response, statusCode, new CreateUserTwoFactorAuthenticationTokenParser(this));
            case "ResentUserTwoFactorAuthenticationToken":
                return parseStatusResult(response, statusCode, new ResentUserTwoFactorAuthenticationTokenParser(this));
            case "GetUserTwoFactorAuthentication":
                return parseStatusResult(response, statusCode, new GetUserTwoFactorAuthenticationParser(this));
            case "VerifyForgotPasswordOtp":
                return parseWrappedResponse(response, statusCode, new VerifyForgotPasswordOtpParser(this));
            default:
                break;
        }

        // Operation ids with no case fall through to buildError with the status code and the raw
        // body.
        return buildError(statusCode, response);
    }

}
