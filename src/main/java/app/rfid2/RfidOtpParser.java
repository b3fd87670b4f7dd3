/*
 * Parser for GET_RFID_OTP responses that returns the OTP field of the JSON body as the success
 * value.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RfidOtpParser extends FunctionReference implements Function1 {
    public RfidOtpParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseOTPResponse", "parseOTPResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        try {
            // A missing OTP key gives Success with an empty string, since optString does not
            // return null; only unparsable JSON yields the error result.
            return new ApiResult.Success<>(new JSONObject(str).optString("OTP"));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
