/*
 * Parses the pending-payments response. When the top-level status is 1, the data object is parsed
 * by WalletBalance.parser and returned as a Success. Otherwise an Error carries statusDescription
 * and an int statusCode, and an exception inside the try becomes the ProfileUtils.errorResult
 * fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.WalletBalance;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class PendingPaymentsParser extends FunctionReference implements Function1 {
    public PendingPaymentsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parsePendingPaymentsData",
                "parsePendingPaymentsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                // Without a data object, WalletBalance.parser is handed an empty JSONObject
                // instead of null.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // WalletBalance.parser reads the whole data object, not a nested field.
                WalletBalance walletBalance = WalletBalance.parser.parse(optJSONObject);
                apiResult = new ApiResult.Success<>(walletBalance);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                // A missing statusCode reads as an empty string, and 0 is passed to the helper as
                // the fallback.
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // Malformed JSON or an exception from WalletBalance.parser gives the shared fallback
            // error.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
