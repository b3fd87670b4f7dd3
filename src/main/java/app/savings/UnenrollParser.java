/*
 * Reduces an unenroll response to success true when Status is 1. Otherwise it returns an error
 * with the server's Message if AppUtils.hasValue accepts it, or a generic text if not. Its
 * branches match AddTipParser one for one.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.util2.AppUtils;

import app.profile.ProfileUtils;

public final class UnenrollParser extends FunctionReference implements Function1 {
    public UnenrollParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseUnenrollData", "parseUnenrollData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A missing or non-numeric Status reads as 0 here, so it lands in the error branches.
            if (jsonObject.optInt("Status") == 1) {
                return new ApiResult.Success<>(true);
            }
            if (AppUtils.hasValue(jsonObject.optString("Message"))) {
                String message = jsonObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            // Reached when Status isn't 1 and hasValue rejects the Message.
            return new ApiResult.Error("Some Error Occurred");
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
