/*
 * Reports whether level-pay averaging is on: it reads the "objEnrollLevelPlan" entry and returns
 * Success with its IsAverageBilling flag when STATUS signals success, otherwise Error with
 * Message. Used for "GET_LEVEL_PAY_STATUS" via parseWrappedResponse.
 */
package billing.parser;

import kotlin.text.StringsKt;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LevelPayStatusParser extends FunctionReference implements Function1 {
    public LevelPayStatusParser(Object obj) {
        super(1, obj, BillingService.class, "parseLevelPayStatus", "parseLevelPayStatus(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        try {
            // The plan is taken as text and parsed again, so it may be a nested object or a string
            // holding JSON; a missing key fails the parse and returns ProfileUtils.errorResult.
            JSONObject levelPlan = new JSONObject(new JSONObject(json).optString("objEnrollLevelPlan"));
            String status = levelPlan.optString("STATUS");
            String message = levelPlan.optString("Message");
            boolean isAverageBilling = levelPlan.optBoolean("IsAverageBilling");
            // The match ignores case, so "1", "true" and "TRUE" succeed; "0" or a missing STATUS
            // returns Error with Message, for example Error("Not enrolled").
            if (StringsKt.equals(status, "1", true) || StringsKt.equals(status, "true", true)) {
                return new ApiResult.Success<>(Boolean.valueOf(isAverageBilling));
            }
            Intrinsics.checkNotNullExpressionValue(message, "message");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
