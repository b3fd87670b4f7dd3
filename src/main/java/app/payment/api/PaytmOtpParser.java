/*
 * Parses the OTP request response. A top-level status of 1 yields a Success holding a Note whose
 * text is the trimmed data.state string. Any other status yields an Error with statusDescription
 * and an int statusCode, and an exception inside the try yields the ProfileUtils.errorResult
 * fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.Note;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class PaytmOtpParser extends FunctionReference implements Function1 {
    public PaytmOtpParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parsePaytmOTPResponse",
                "parsePaytmOTPResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        // The null checks on the body and the receiver run ahead of the try, so they throw rather
        // than produce an error result.
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (AppUtils.parseIntOrDefault(jSONObject.optString("status"), 0) == 1) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                Note note = new Note();
                // state is passed through AppUtils.trimToEmpty, and the Kotlin null check on it
                // guards the non-null text property of Note.
                String state = AppUtils.trimToEmpty(optJSONObject.optString("state"));
                Intrinsics.checkNotNullParameter(state, "<set-?>");
                note.text = state;
                apiResult = new ApiResult.Success<>(note);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                // The statusCode text is turned into an int, with 0 as the fallback passed to the
                // helper.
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
