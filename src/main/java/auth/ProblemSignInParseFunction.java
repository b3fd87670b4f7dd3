/*
 * Parses a problem-sign-in reply that is expected to be a JSON array. If the array's first object
 * has a Message, the result is a Success with that text; otherwise it is an Error with a fixed
 * text. Text that is not a JSON array is rethrown as JSONException.
 */
package auth;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import result.ApiResult;

public final class ProblemSignInParseFunction extends FunctionReference implements Function1 {
    public ProblemSignInParseFunction(Object obj) {
        super(1, obj, LoginRequestFactory.class, "parseForProblemSignIn", "parseForProblemSignIn(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object p1) {
        String response = (String) p1;
        try {
            Objects.requireNonNull((LoginRequestFactory) this.receiver);
            // optJSONObject(0) returns null for an empty array or a first element that is not an
            // object. Response text that is not an array throws JSONException.
            JSONObject first = new JSONArray(response).optJSONObject(0);
            if (first == null) {
                // An empty object routes the reply to the Error branch below instead of
                // dereferencing null.
                first = new JSONObject();
            }
            if (first.has("Message")) {
                return new ApiResult.Success<>(first.optString("Message"));
            }
            return new ApiResult.Error("Some Error Occurred");
        } catch (JSONException e) {
            // The call always throws; the return type only lets it be used after throw.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
