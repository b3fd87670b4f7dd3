/*
 * Parses the transaction status check response. When the top-level status is 1, the whole data
 * object goes to RefundQueryResult.parser and the result is wrapped in a Success. Otherwise an
 * Error carries statusDescription and an int statusCode, and an exception inside the try becomes
 * the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.RefundQueryResult;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class PaytmTransactionStatusParser extends FunctionReference implements Function1 {
    public PaytmTransactionStatusParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "checkPaytmTransactionStatus",
                "checkPaytmTransactionStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                if (optJSONObject == null) {
                    // An empty object stands in for a missing data entry, so
                    // RefundQueryResult.parser always receives a non-null object.
                    optJSONObject = new JSONObject();
                }
                RefundQueryResult refundQueryResult = RefundQueryResult.parser.parse(optJSONObject);
                apiResult = new ApiResult.Success(refundQueryResult);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                // e.g. {"status":0,"statusDescription":"Pending"} gives an Error with message
                // "Pending", and its statusCode is then set from the top-level statusCode field.
                apiResult = new ApiResult.Error<>(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // Exceptions from JSON parsing or from RefundQueryResult.parser both end up as the
            // fallback error.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
