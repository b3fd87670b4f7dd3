/*
 * Turns the JSON body of the add-money call into an ApiResult, acting as a one-argument Kotlin
 * function bound to a PaymentApi instance, which hands it to parseScmResponse. A top-level status
 * of 1 gives a Success holding a StringTriple built from the data object. Any other status gives
 * an Error with statusDescription and a numeric statusCode, and an exception inside the try gives
 * the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.StringTriple;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class AddMoneyToPaytmParser extends FunctionReference implements Function1 {
    public AddMoneyToPaytmParser(Object receiver) {
        // Arity 1 with a bound receiver; the name and signature strings are metadata for Kotlin
        // reflection and reference equality, since invoke below does the parsing itself.
        super(1, receiver, PaymentApi.class, "parseAddMoneyToPaytm",
                "parseAddMoneyToPaytm(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        // These checks sit outside the try, so a null body or receiver throws rather than becoming
        // an error result.
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (AppUtils.parseIntOrDefault(jSONObject.optString("status"), 0) == 1) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // Positional mapping: first is html, second is orderId, third is callBackUrl, each
                // passed through AppUtils.trimToEmpty.
                StringTriple stringTriple = new StringTriple();
                String html = AppUtils.trimToEmpty(optJSONObject.optString("html"));
                Intrinsics.checkNotNullParameter(html, "<set-?>");
                stringTriple.first = html;
                String orderId = AppUtils.trimToEmpty(optJSONObject.optString("orderId"));
                Intrinsics.checkNotNullParameter(orderId, "<set-?>");
                stringTriple.second = orderId;
                String callBackUrl = AppUtils.trimToEmpty(optJSONObject.optString("callBackUrl"));
                Intrinsics.checkNotNullParameter(callBackUrl, "<set-?>");
                stringTriple.third = callBackUrl;
                apiResult = new ApiResult.Success<>(stringTriple);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
