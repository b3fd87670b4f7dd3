/*
 * Handles the responses of both pending-balance API names. A top-level status of 1 yields a
 * Success with a fixed localized message. Any other status yields an Error with statusDescription
 * and an int statusCode, and an exception inside the try yields the ProfileUtils.errorResult
 * fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import com.pelnelio.tatapower.R;

import java.util.Objects;

import org.json.JSONObject;

public final class PendingPaymentParser extends FunctionReference implements Function1 {
    public PendingPaymentParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parsePendingPaymentResponse",
                "parsePendingPaymentResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
                // The message comes from the app string resource ML_Payment_Success through
                // app.model2.AppUtils, a different helper class from the app.util2.AppUtils used
                // for parsing.
                String string = app.model2.AppUtils.getString(R.string.ML_Payment_Success);
                apiResult = new ApiResult.Success<>(string);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                apiResult = new ApiResult.Error<>(errorMessage);
                // statusCode is read from the top level, next to statusDescription, and stored on
                // the Error as an int.
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                ((ApiResult.Error) apiResult).statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
            }
            return apiResult;
        } catch (Exception exception) {
            // A body that is not valid JSON makes the constructor above throw and ends here.
            return ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
    }
}
