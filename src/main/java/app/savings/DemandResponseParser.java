/*
 * Turns a demand-response event reply into a success holding an EventSavingsReport, or into an
 * error with the server's Message or a localized no-event text. The report is built only when Data
 * holds a non-empty r1 array. Data itself is required: getJSONObject throws when it is missing,
 * and the catch returns a generic error.
 */
package app.savings;

import android.text.TextUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import app.metrics.codec.ResourceUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.EventSavingsReport;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class DemandResponseParser extends FunctionReference implements Function1 {
    public DemandResponseParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseDRData", "parseDRData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONObject data = jsonObject.getJSONObject("Data");
            // has is checked first so getJSONArray isn't called on a missing key; an r1 that
            // exists but isn't an array still throws into the catch. The whole Data object, not
            // r1, goes to the parser.
            if (data.has("r1") && data.getJSONArray("r1").length() > 0) {
                return new ApiResult.Success<>(EventSavingsReport.PARSER.parse(data));
            } else if (TextUtils.isEmpty(jsonObject.optString("Message")) || Intrinsics.areEqual(jsonObject.optString("Message"), "null")) {
                // No usable message from the server, fall back to the local text
                return new ApiResult.Error(ResourceUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_No_Event_On_DR));
            } else {
                // The check above also treats the literal text "null" as absent, so only real
                // message text reaches this branch.
                String message = jsonObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonObject1.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
