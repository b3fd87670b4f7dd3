/*
 * Reads the order status response. For a top-level status of 1 it returns a Success holding a
 * MessageBody whose title is the status string inside data. Other statuses give an Error with
 * statusDescription and an int statusCode, and exceptions in the try give the
 * ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.MessageBody;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class OpelOrderStatusParser extends FunctionReference implements Function1 {
    public OpelOrderStatusParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseOpelOrderStatus",
                "parseOpelOrderStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                // An absent data object is replaced by an empty one, so the title falls back to
                // the empty string optString returns for a missing key.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // Only title is set on the new MessageBody; its other fields keep whatever the
                // MessageBody constructor gives them.
                MessageBody messageBody = new MessageBody();
                String status = optJSONObject.optString("status");
                Intrinsics.checkNotNullExpressionValue(status, "innerJsonObject.optString(\"status\")");
                messageBody.title = status;
                Intrinsics.checkNotNullExpressionValue(optJSONObject.optString("amount"), "innerJsonObject.optString(\"amount\")");
                Intrinsics.checkNotNullExpressionValue(optJSONObject.optString("orderId"), "innerJsonObject.optString(\"orderId\")");
                apiResult = new ApiResult.Success<>(messageBody);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                // e.g. "statusCode":"401" stores 401 on the Error, while a missing key leaves 0 as
                // the fallback passed to the helper.
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // Exceptions such as malformed JSON become the shared fallback error.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
