/*
 * Parser for CAPTURE_RFID_DETAILS_DATA responses. Once the body parses as JSON, the result is the
 * localized card-request-submitted text, not anything taken from the response.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;
import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RfidRegisterParser extends FunctionReference implements Function1 {
    public RfidRegisterParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseRegisterRFIDDetailsData", "parseRegisterRFIDDetailsData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The status fields feed only these checks, which optString always passes, so their
            // contents cannot alter the message.
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusCode"), "innerJsonObject.optString(\"statusCode\")");
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusType"), "innerJsonObject.optString(\"statusType\")");
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusDescription"), "innerJsonObject.optString(\"statusDescription\")");
            return new ApiResult.Success<>(AppUtils.getResourceText(R.string.ML_YourCardRequest_Submitted));
        } catch (Exception e) {
            // Only a body that fails to parse as JSON reaches this generic error result.
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
