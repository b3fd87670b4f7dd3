/*
 * Parses the process-parameters response, used for both GET_OPEL_PROCESS_PARAMS and its RFID
 * variant. A top-level status of 1 gives a Success with data.payload parsed by
 * PaymentSession.parser. Other statuses give an Error with statusDescription and an int
 * statusCode, and exceptions give the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.PaymentSession;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import app.util2.AppUtils;

import org.json.JSONObject;

public final class OpelProcessParamsParser extends FunctionReference implements Function1 {
    public OpelProcessParamsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseOpelProcessParams",
                "parseOpelProcessParams(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        PaymentApi paymentApi = (PaymentApi) this.receiver;
        // Calling getClass on the receiver acts as a null check, throwing NullPointerException
        // before the try so it is not turned into an error result.
        paymentApi.getClass();
        ApiResult apiResult;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (AppUtils.parseIntOrDefault(jSONObject.optString("status"), 0) == 1) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // If data has no payload object, optJSONObject returns null and
                // PaymentSession.parser is given null.
                PaymentSession paymentSession = PaymentSession.parser.parse(optJSONObject.optJSONObject("payload"));
                apiResult = new ApiResult.Success(paymentSession);
            } else {
                String errorMessage = jSONObject.optString("statusDescription");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
                ApiResult.Error error = new ApiResult.Error(errorMessage);
                String statusCode = jSONObject.optString("statusCode");
                Intrinsics.checkNotNullExpressionValue(statusCode, "jsonResponse.optString(\"statusCode\")");
                error.statusCode = app.util2.AppUtils.parseIntOrDefault(statusCode, 0);
                apiResult = error;
            }
        } catch (Exception e) {
            apiResult = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        // Single exit: every branch, the catch included, only assigns apiResult.
        return apiResult;
    }
}
