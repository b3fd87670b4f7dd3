/*
 * Parses a view-efficiency response object with PromotionStatus.parser and wraps the result as a
 * success; invalid JSON or any parser exception becomes an error result through
 * ProfileUtils.errorResult.
 */
package app.savings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.PromotionStatus;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class EfficiencyViewParser extends FunctionReference implements Function1 {
    public EfficiencyViewParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseViewsData", "parseViewsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            // No Status or Message field is read here; the success value is whatever
            // PromotionStatus.parser builds from the full object.
            return new ApiResult.Success<>(PromotionStatus.parser.parse(jsonObject));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
