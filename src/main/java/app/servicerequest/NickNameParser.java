/*
 * Answers a nickname update with a success result holding an empty string, whatever the non-null
 * body says; the body is never parsed.
 */
package app.servicerequest;

import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NickNameParser extends FunctionReference  implements Function1 {
    public NickNameParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseNickNameUpdateData", "parseNickNameUpdateData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        // The cast and null check come before the try, so a non-String or null input throws
        // instead of producing the generic error result.
        String p1 = (String) input;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((ServiceResponseParser) this.receiver);
        try {
            ApiResult<Object> modelResult;
            modelResult = new ApiResult.Success("");
            return modelResult;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");

        }
    }
}
