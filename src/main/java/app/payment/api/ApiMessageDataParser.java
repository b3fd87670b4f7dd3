/*
 * Passes the raw response body through as a Success String without reading it as JSON, so any
 * text, even malformed JSON, succeeds; the body and the bound PaymentApi receiver must be
 * non-null.
 */
package app.payment.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import result.ApiResult;

import java.util.Objects;

public final class ApiMessageDataParser extends FunctionReference implements Function1 {
    public ApiMessageDataParser(Object receiver) {
        super(1, receiver, PaymentApi.class, "parseAPIResponseMessageData",
                "parseAPIResponseMessageData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ApiResult apiResult;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        // This throws outside the try, so a null receiver is not turned into an error result.
        Objects.requireNonNull((PaymentApi) this.receiver);
        try {
            apiResult = new ApiResult.Success<>(str);
        } catch (Exception exception) {
            apiResult = ProfileUtils.errorResult(exception, "Some Error Occurred");
        }
        return apiResult;
    }
}
