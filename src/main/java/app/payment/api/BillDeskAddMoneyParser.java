/*
 * Reads the add-money checkout response. A top-level status of 1 gives a Success holding the
 * addMoneyCheckoutUrl string from data. Any other status gives an Error with statusDescription and
 * a numeric statusCode, and a parse exception gives the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class BillDeskAddMoneyParser extends FunctionReference implements Function1 {
    public BillDeskAddMoneyParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseBillDeskAddMoneyResponse",
                "parseBillDeskAddMoneyResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // optString turns a numeric status into text, so "status":1 and "status":"1" are read
            // the same way; only a value the helper reads as 1 takes this branch, e.g.
            // "status":"2" goes to the error branch.
            if (AppUtils.parseIntOrDefault(jSONObject.optString("status"), 0) == 1) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // The explicit "" default means a missing data object or missing key yields a
                // Success with an empty URL, not an Error.
                apiResult = new ApiResult.Success<>(optJSONObject.optString("addMoneyCheckoutUrl", ""));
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
