/*
 * Kotlin function reference bound to a ProfileRequestHandler that turns a response string into an
 * ApiResult. It wraps the string in Success, and if that throws it returns a Failure with a
 * generic message.
 */
package app.profile;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponseParser extends FunctionReference implements Function1 {
    public ProfileResponseParser(Object receiver) {
        // Arity 1 with the bound receiver; the name and signature strings are reference metadata,
        // and invoke does not call that method.
        super(1, receiver, ProfileRequestHandler.class, "parseUpdateProfileResponse", "parseUpdateProfileResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        String p1 = (String) value;
        // A null body fails here, naming p0, before the try block, so it is not turned into a
        // Failure.
        Intrinsics.checkNotNullParameter(p1, "p0");
        // Throws NullPointerException if this reference was built with a null receiver; the
        // receiver is otherwise unused.
        Objects.requireNonNull((ProfileRequestHandler) this.receiver);
        ApiResult result;
        try {
            result = new ApiResult.Success<>(p1);
        } catch (Exception e) {
            // Only an exception from building Success reaches here; the cause is printed and
            // replaced by the fixed message.
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
