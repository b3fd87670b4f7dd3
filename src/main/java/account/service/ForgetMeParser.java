/*
 * Maps the forget-me response to Success with the server Message when Status is 1, and to Error
 * with Message otherwise. Parse failures go to ProfileUtils.errorResult with a fixed fallback
 * text.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import result.ApiResult;

public final class ForgetMeParser extends FunctionReferenceImpl implements Function1 {
    public ForgetMeParser(Object obj) {
        super(1, obj, AccountService.class, "parseForgetMeData", "parseForgetMeData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            JSONObject jsonData = new JSONObject(p0);
            // Status is compared as text, so both the number 1 and the string "1" match. A missing
            // Status gives an empty string and falls to the Error branch.
            if (Intrinsics.areEqual(jsonData.optString("Status"), "1")) {
                String message = jsonData.optString("Message");
                result = new ApiResult.Success<>(message);
            } else {
                String message = jsonData.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonData.optString(\"Message\")");
                result = new ApiResult.Error(message);
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
