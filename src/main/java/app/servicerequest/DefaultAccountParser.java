/*
 * Handles the default-service-address update without reading the body's content: after the null
 * check it always answers with a success result holding an empty string.
 */
package app.servicerequest;

import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultAccountParser extends FunctionReference  implements Function1 {
    public DefaultAccountParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseDefaultAccountData", "parseDefaultAccountData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        // A non-String input fails the cast and a null one fails the check, both before the try,
        // so neither becomes an error result.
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
