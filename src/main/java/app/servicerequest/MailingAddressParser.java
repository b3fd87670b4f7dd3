/*
 * Handles the mailing-address update response without reading it: any non-null String body yields
 * a success result whose value is an empty string.
 */
package app.servicerequest;

import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MailingAddressParser extends FunctionReference  implements Function1 {
    public MailingAddressParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseMailingAddressUpdateData", "parseMailingAddressUpdateData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        // The cast and null check sit outside the try, so a wrong-typed or null body throws to the
        // caller rather than reaching the error-result branch.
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
