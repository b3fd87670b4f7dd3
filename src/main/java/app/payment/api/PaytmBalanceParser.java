/*
 * Parses the balance-check response. For a top-level status of 1 it returns a Success holding a
 * Toggle whose enabled flag mirrors data.fundsSufficient. Other statuses give an Error with
 * statusDescription and an int statusCode, and exceptions inside the try give the
 * ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.Toggle;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class PaytmBalanceParser extends FunctionReference implements Function1 {
    public PaytmBalanceParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseCheckPaytmBalance",
                "parseCheckPaytmBalance(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (AppUtils.parseIntOrDefault(jSONObject.optString("status"), 0) == 1) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                // Replacing a missing data object with an empty one lets the flag read below take
                // its default instead of throwing.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                Toggle toggle = new Toggle();
                // optBoolean yields false when fundsSufficient is missing or cannot be read as a
                // boolean, e.g. {"status":1} alone gives a Toggle with enabled false; the strings
                // "true" and "false" are accepted too.
                toggle.enabled = optJSONObject.optBoolean("fundsSufficient");
                Intrinsics.checkNotNullExpressionValue(optJSONObject.optString("addMoneyAllowed"), "innerJsonObject.optString(\"addMoneyAllowed\")");
                Intrinsics.checkNotNullExpressionValue(optJSONObject.optString("deficitAmount"), "innerJsonObject.optString(\"deficitAmount\")");
                apiResult = new ApiResult.Success<>(toggle);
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
            // Malformed JSON ends here as the fallback error.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
