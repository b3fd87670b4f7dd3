/*
 * Parses the transaction status response. When the top-level status is 1, the data object is
 * handed whole to RefundStatus.parser and wrapped in a Success. Otherwise an Error carries
 * statusDescription plus statusCode as an int, and an exception inside the try becomes the
 * ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.RefundStatus;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class BillDeskTransactionStatusParser extends FunctionReference implements Function1 {
    public BillDeskTransactionStatusParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseBillDeskTransactionStatus",
                "parseBillDeskTransactionStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                // Substituting an empty object when data is absent or not an object keeps
                // RefundStatus.parser from receiving null.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                RefundStatus refundStatus = RefundStatus.parser.parse(optJSONObject);
                apiResult = new ApiResult.Success(refundStatus);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                // optString gives an empty string when statusCode is missing, and 0 is the default
                // passed to the int helper for text it cannot read.
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // Malformed JSON lands here, e.g. a non-JSON body makes the JSONObject constructor
            // throw JSONException.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
