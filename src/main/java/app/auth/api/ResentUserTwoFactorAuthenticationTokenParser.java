/*
 * Parses the reply to a resend-token request the same way as the create reply: the full JSON body
 * goes to ContactInfo.CREATOR.parse and the result is wrapped in ApiResult.Success.
 */
package app.auth.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

import models.ContactInfo;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class ResentUserTwoFactorAuthenticationTokenParser extends FunctionReferenceImpl implements Function1 {
    public ResentUserTwoFactorAuthenticationTokenParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseResentUserTwoFactorAuthenticationToken", "parseResentUserTwoFactorAuthenticationToken(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;

        // Any exception, including a JSONException from a body that is not an object, becomes the
        // result of ProfileUtils.errorResult with a fixed fallback message.
        try {
            JSONObject dataJsonObj = new JSONObject(str);
            ContactInfo contactInfo = ContactInfo.CREATOR.parse(dataJsonObj);
            return new ApiResult.Success(contactInfo);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }

    }
}
