/*
 * Parses the OTP validation response. A top-level status of 1 gives a Success holding the status
 * string inside data. Any other status gives an Error with statusDescription and an int
 * statusCode, and an exception inside the try gives the ProfileUtils.errorResult fallback.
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

public final class ValidateOtpParser extends FunctionReference implements Function1 {
    public ValidateOtpParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseValidateOTP",
                "parseValidateOTP(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                // This inner status differs from the top-level one checked above; e.g.
                // {"status":1,"data":{}} gives a Success with an empty string.
                String status = optJSONObject.optString("status");
                apiResult = new ApiResult.Success<>(status);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                // The Error is created with the description first, and its statusCode is filled in
                // from the top-level field just below.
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
