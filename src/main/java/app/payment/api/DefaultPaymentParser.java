/*
 * Wraps the body of the set-default-payment-method call unchanged in a Success String; nothing is
 * parsed, so its content never causes an error here.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import java.util.Objects;

public final class DefaultPaymentParser extends FunctionReference implements Function1 {
    public DefaultPaymentParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseDefaultPaymentResponse",
                "parseDefaultPaymentResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // Runs before the try: a null receiver throws NullPointerException instead of yielding the
        // fallback error result.
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            apiResult = new ApiResult.Success<>(str);
        } catch (Exception exception) {
            apiResult = ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
        return apiResult;
    }
}
