/*
 * Parser shared by the UPDATE_RFID_WALLET, BLOCK_UNBLOCK_EZ_CARD and GET_RFID_OTP_VERIFICATION
 * responses; it wraps the raw body string in Success without reading it. The receiver cast and
 * null check run before the try, so a null router throws instead of producing the error result.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class RfidUpdateParser extends FunctionReference implements Function1 {
    public RfidUpdateParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseUpdateRFID", "parseUpdateRFID(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        try {
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
