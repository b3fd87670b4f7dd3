package app.savings;

import ct.l_2;

import dt.i_2;

import org.json.JSONObject;

import r4.d_2;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Returns the raw response string on success, leaving interpretation to the caller.
 */
public final class ValidateEligibilityParser extends i_2 implements l_2 {
    public ValidateEligibilityParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseValidateAllMaster", "parseValidateAllMaster(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            // Only checks that the response is valid JSON
            new JSONObject(str);
            // The original text is returned, not the parsed object.
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
