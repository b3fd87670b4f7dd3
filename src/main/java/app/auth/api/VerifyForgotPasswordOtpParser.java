/*
 * Interprets the reply to a forgot-password OTP check, which carries Status and Message fields.
 * Status 1 gives ApiResult.Success with the message text, any other status gives ApiResult.Error
 * with that text, and a parse failure gives ProfileUtils.errorResult.
 */
package app.auth.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class VerifyForgotPasswordOtpParser extends FunctionReferenceImpl implements Function1 {
    public VerifyForgotPasswordOtpParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseVerifyOtp", "parseVerifyOtp(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(str);

            // optInt returns 0 for a missing or non-numeric Status, so such replies take the error
            // branch; a missing Message becomes an empty string.
            if (jsonObject.optInt("Status") == 1) {
                String message = jsonObject.optString("Message");
                return new ApiResult.Success(message);
            } else {
                String strMessage = jsonObject.optString("Message");
                return new ApiResult.Error(strMessage);
            }

            } catch(Exception e){
                return ProfileUtils.errorResult(e, "Some Error Occurred");
            }

        }
    }
