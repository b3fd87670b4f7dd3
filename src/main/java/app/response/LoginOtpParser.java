/*
 * Builds a LoginOtpData from the LOGIN_OTP_TAG response. invoke rejects an empty or null body
 * without parsing. Otherwise it cleans the text with AppUtils.cleanString, parses it, and copies
 * "EmailId" and "GUID" into the result. Parse errors go through ProfileUtils.errorResult.
 */
package app.response;

import kotlin.text.StringsKt;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

import app.maintenance.LoginOtpData;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;


import app.util2.AppUtils;

import org.json.JSONObject;

public final class LoginOtpParser extends FunctionReference implements Function1 {
    public LoginOtpParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseLoginOtpResponse", "parseLoginOtpResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        // A null body makes the first test return false, so the explicit null check is what sends
        // it to the Failure branch.
        if (!StringsKt.equals(response, "", true) && response != null) {
            try {
                JSONObject jsonObject = new JSONObject(AppUtils.cleanString(response));
                LoginOtpData otpData = new LoginOtpData();
                // optString returns empty strings for missing keys, so a body without either field
                // still succeeds.
                otpData.emailId = jsonObject.optString("EmailId");
                otpData.guid = jsonObject.optString("GUID");
                result = new ApiResult.Success<>(otpData);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        } else {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
