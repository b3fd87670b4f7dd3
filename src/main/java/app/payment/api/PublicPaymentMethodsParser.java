/*
 * Parses the public payment methods response by handing the whole top-level JSON object to
 * PaymentMethodList.parser, with no status check, and wraps the result in a Success. Malformed
 * JSON or a parser exception gives the ProfileUtils.errorResult fallback.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.payment2.PaymentMethodList;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import java.util.Objects;

import org.json.JSONObject;

public final class PublicPaymentMethodsParser extends FunctionReference implements Function1 {
    public PublicPaymentMethodsParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parsePublicPaymentResponse",
                "parsePublicPaymentResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        Intrinsics.checkNotNullParameter((String) obj, "p0");
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            // No data envelope is unwrapped here, so PaymentMethodList.parser sees the body
            // exactly as sent.
            apiResult = new ApiResult.Success<>(PaymentMethodList.parser.parse(jSONObject));
        } catch (Exception exception) {
            apiResult = ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
        return apiResult;
    }
}
