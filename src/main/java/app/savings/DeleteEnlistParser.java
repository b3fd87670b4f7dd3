/*
 * Wraps the raw AddDeleteSavingTips response string as a success without parsing it.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class DeleteEnlistParser extends FunctionReference implements Function1 {
    public DeleteEnlistParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseDeleteEnlistData", "parseDeleteEnlistData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            // No JSON check happens, so any text succeeds. The null check sits before the try, so
            // a null argument throws out of invoke instead of becoming an error result.
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
