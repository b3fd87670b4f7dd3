/*
 * Reads the "objEnrollLevelPlan" entry of an un-enrol response: a STATUS of "1" or "true" in any
 * case returns Success with a LabelValue holding the plan's Message, otherwise Error with that
 * Message. Used for "LEVEL_PAY_UN_ENROLL" via parseWrappedResponse; parse failures return
 * ProfileUtils.errorResult.
 */
package billing.parser;

import kotlin.text.StringsKt;
import app.billing4.LabelValue;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class UnEnrollLevelPayParser extends FunctionReference implements Function1 {
    public UnEnrollLevelPayParser(Object obj) {
        super(1, obj, BillingService.class, "parseUnEnrollLevelPay", "parseUnEnrollLevelPay(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        ApiResult<?> result;
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        new JSONObject();
        try {
            // The plan is read as text and parsed again, so a missing key gives "" and the parse
            // fails into the catch.
            JSONObject levelPlan = new JSONObject(new JSONObject(json).optString("objEnrollLevelPlan"));
            String status = levelPlan.optString("STATUS");
            String message = levelPlan.optString("Message");
            // Example: STATUS "TRUE" passes, while "0" returns Error with the plan's Message, such
            // as Error("Not enrolled").
            if (!StringsKt.equals(status, "1", true) && !StringsKt.equals(status, "true", true)) {
                Intrinsics.checkNotNullExpressionValue(message, "message");
                result = new ApiResult.Error(message);
            } else {
                JSONObject jsonResponse = new JSONObject(json);
                LabelValue labelValue = new LabelValue();
                // The success path reads the plan again from a fresh parse of the body, this time
                // with optJSONObject, and only its Message reaches the LabelValue.
                JSONObject planObject = jsonResponse.optJSONObject("objEnrollLevelPlan");
                labelValue.text = AppUtils.trimToEmpty(planObject.optString("Message"));
                AppUtils.trimToEmpty(planObject.optString("IsAverageBilling"));
                result = new ApiResult.Success<>(labelValue);
            }
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
