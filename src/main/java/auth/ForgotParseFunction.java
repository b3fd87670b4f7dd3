/*
 * Turns the JSON text of a forgot-password or forgot-username reply into an ApiResult. A Status of
 * 1 gives a Success carrying the Message text. Otherwise any Message becomes an Error, and a reply
 * without one gets a fixed error text. Malformed JSON is rethrown as the original JSONException
 * without being wrapped.
 */
package auth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotParseFunction extends FunctionReference implements Function1 {
    public ForgotParseFunction(Object obj) {
        // Passes arity 1 and the receiver; the other arguments only describe the referenced method
        // and do not change what invoke does.
        super(1, obj, LoginRequestFactory.class, "parseResponseforForgot", "parseResponseforForgot(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object p1) {
        String response = (String) p1;
        try {
            // The receiver is only checked for null here and is not otherwise used.
            Objects.requireNonNull((LoginRequestFactory) this.receiver);
            JSONObject wholedata = new JSONObject(response);
            ApiResult<? extends Object> result;
            // optInt returns 0 when Status is missing or not numeric, so such replies fall through
            // to the error branches. For example, {"Message":"x"} yields Error("x").
            if (wholedata.optInt("Status") == 1) {
                String message = wholedata.optString("Message");
                result = new ApiResult.Success<>(message);
            } else if (wholedata.has("UserInfo") && wholedata.has("Message")) {
                String message = wholedata.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "wholedata.optString(\"Message\")");
                result = new ApiResult.Error(message);
            } else if (wholedata.has("Message")) {
                String message = wholedata.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "wholedata.optString(\"Message\")");
                result = new ApiResult.Error(message);
            } else {
                result = new ApiResult.Error("Some Error Occurred");
            }
            return result;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the exception passes through
        // unchanged.
        throw (T) thrown;
    }
}
