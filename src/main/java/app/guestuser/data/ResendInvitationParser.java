/*
 * Produces a success result carrying the localized link-instruction string for the
 * resend-invitation endpoint. The body is only checked for null and its content is never parsed,
 * so any non-null body gives the same result.
 */
package app.guestuser.data;

import app.profile.ProfileUtils;

import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import app.model2.AppUtils;

import java.util.Objects;

import result.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResendInvitationParser extends FunctionReference implements Function1 {
    public ResendInvitationParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseResendActivationLinkResponseData", "parseResendActivationLinkResponseData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "p0");
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            // Within the try only the string resource lookup can fail, and that failure becomes an
            // error result.
            result = new ApiResult.Success<>(AppUtils.getString(R.string.ML_LINK_INSTRUCTION));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
