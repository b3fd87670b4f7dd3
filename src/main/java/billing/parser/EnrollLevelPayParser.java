/*
 * Reads the "objEnrollLevelPlan" entry into a ValidationResult whose valid flag is
 * IsAverageBilling and whose message is Message, for "LEVEL_PAY_ENROLL" via parseWrappedResponse.
 * STATUS plays no part in the outcome: whenever the plan parses, the result is Success.
 */
package billing.parser;

import app.billing4.ValidationResult;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EnrollLevelPayParser extends FunctionReference implements Function1 {
    public EnrollLevelPayParser(Object obj) {
        super(1, obj, BillingService.class, "parseEnrollLevelPay", "parseEnrollLevelPay(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        new JSONObject();
        try {
            // optString returns a nested object as its JSON text, which is parsed again, so the
            // plan may arrive as an object or as a string holding JSON; a missing key gives "",
            // which fails to parse and returns ProfileUtils.errorResult.
            JSONObject levelPlan = new JSONObject(new JSONObject(json).optString("objEnrollLevelPlan"));
            levelPlan.optString("STATUS");
            levelPlan.optString("Message");
            ValidationResult validationResult = new ValidationResult();
            // optBoolean accepts true or the string "true" in any case and gives false when the
            // key is missing.
            validationResult.valid = levelPlan.optBoolean("IsAverageBilling");
            String message = levelPlan.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonObject.optString(\"Message\")");
            validationResult.message = message;
            Intrinsics.checkNotNullExpressionValue(levelPlan.optString("STATUS"), "jsonObject.optString(\"STATUS\")");
            return new ApiResult.Success<>(validationResult);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
