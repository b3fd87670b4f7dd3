/*
 * Parser for FETCH_RFID_ORDER_ID responses whose success value is the OrderId string of the
 * top-level JSON object.
 */
package app.rfid2;

import app.profile.ProfileUtils;
import result.ApiResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RfidOrderStatusParser extends FunctionReference implements Function1 {
    public RfidOrderStatusParser(Object obj) {
        super(1, obj, RfidRequestRouter.class, "parseRFIDOrderStatus", "parseRFIDOrderStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        Objects.requireNonNull((RfidRequestRouter) this.receiver);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString returns an empty string for a missing key, so a response without OrderId
            // still succeeds with an empty id.
            String optString = jSONObject.optString("OrderId");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"OrderId\")");
            // The three status fields feed only these null checks, which optString always passes;
            // their values do not reach the result.
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusCode"), "innerJsonObject.optString(\"statusCode\")");
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusType"), "innerJsonObject.optString(\"statusType\")");
            Intrinsics.checkNotNullExpressionValue(jSONObject.optString("statusDescription"), "innerJsonObject.optString(\"statusDescription\")");
            return new ApiResult.Success<>(optString);
        } catch (Exception e) {
            // Only a body that is not a JSON object reaches here; the receiver check sits before
            // the try, so its failure propagates instead.
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
