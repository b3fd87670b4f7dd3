/*
 * Turns a get-two-factor reply into ApiResult.Success holding the ContactInfo parsed from the
 * first row of the Table array, or into the result of ProfileUtils.errorResult when any step
 * throws.
 */
package app.auth.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import models.ContactInfo;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class GetUserTwoFactorAuthenticationParser extends FunctionReferenceImpl implements Function1 {
    public GetUserTwoFactorAuthenticationParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseGetUserTwoFactorAuthentication", "parseGetUserTwoFactorAuthentication(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;

        try {
            JSONObject dataJsonObj = new JSONObject(str);
            JSONArray jsonArray = dataJsonObj.optJSONArray("Table");
            // optJSONArray returns null for a missing or non-array Table, so it is replaced by an
            // empty array; optJSONObject(0) then yields null instead of throwing, and that null
            // goes to ContactInfo.CREATOR.parse.
            if (jsonArray == null) jsonArray = new JSONArray();

            ContactInfo contactInfo = ContactInfo.CREATOR.parse(jsonArray.optJSONObject(0));
            return new ApiResult.Success(contactInfo);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }

    }
}
