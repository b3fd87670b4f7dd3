/*
 * Parses the reply to a create-token request as a one-argument function. The whole response string
 * is read as a JSON object, handed to ContactInfo.CREATOR.parse, and wrapped in ApiResult.Success;
 * any exception along the way becomes the result of ProfileUtils.errorResult.
 */
package app.auth.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

import models.ContactInfo;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class CreateUserTwoFactorAuthenticationTokenParser extends FunctionReferenceImpl implements Function1 {
    public CreateUserTwoFactorAuthenticationTokenParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseCreateUserTwoFactorAuthenticationToken", "parseCreateUserTwoFactorAuthenticationToken(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;

        try {
            // A body that is not a JSON object throws JSONException here and lands in the catch
            // with the fixed fallback message.
            JSONObject dataJsonObj = new JSONObject(str);
            ContactInfo contactInfo = ContactInfo.CREATOR.parse(dataJsonObj);
            return new ApiResult.Success(contactInfo);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }

    }
}
