/*
 * Parser used by RfidRequestRouter for VALIDATE_GST responses. Any body that parses as a JSON
 * object yields Success(true). Malformed JSON becomes ProfileUtils.errorResult with a generic
 * message. The router receiver is only null-checked.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GstValidationParser extends FunctionReference implements Function1 {
    public GstValidationParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseValidateGST", "parseValidateGST(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        try {
            new JSONObject(str);
            return new ApiResult.Success<>(Boolean.TRUE);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
