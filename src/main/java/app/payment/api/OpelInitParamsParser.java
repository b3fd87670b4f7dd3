/*
 * Parses the initiate-parameters response. A top-level status of 1 gives a Success holding the
 * data.payload object parsed by SignedPayload.parser. Other statuses give an Error with
 * statusDescription and an int statusCode, and an exception inside the try gives the
 * ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.SignedPayload;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class OpelInitParamsParser extends FunctionReference implements Function1 {
    public OpelInitParamsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseOpelInitParams",
                "parseOpelInitParams(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                    optJSONObject = new JSONObject();
                }
                // Only the nested payload object is parsed; if data lacks an object under payload,
                // optJSONObject returns null and that null is what SignedPayload.parser receives.
                SignedPayload signedPayload = SignedPayload.parser.parse(optJSONObject.optJSONObject("payload"));
                apiResult = new ApiResult.Success<>(signedPayload);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                // The Error is built before its statusCode is set; when statusCode cannot be read,
                // 0 is passed to the helper as the fallback.
                apiResult = new ApiResult.Error<>(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // Any exception, including one thrown by SignedPayload.parser, becomes the fallback
            // error.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
