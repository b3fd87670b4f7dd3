/*
 * Returns an eligibility-check response unchanged as the success value if it parses as a JSON
 * object; otherwise the exception becomes an error result.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class ValidateEligibilityParser extends FunctionReference implements Function1 {
    public ValidateEligibilityParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseValidateAllMaster", "parseValidateAllMaster(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // Only checks that the response is valid JSON
            new JSONObject(str);
            // The raw text, not the parsed object, is returned, so callers that need fields must
            // parse it again.
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
