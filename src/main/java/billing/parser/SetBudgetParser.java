/*
 * Reduces a Status/Message response to a string result for "SET_BUDGET_MY_BILL_DATA" via
 * parseWrappedResponse: Status 1 gives Success with Message, anything else Error with Message.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;

import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SetBudgetParser extends FunctionReference implements Function1 {
    public SetBudgetParser(Object obj) {
        super(1, obj, BillingService.class, "parseSetBudgetMyBillData", "parseSetBudgetMyBillData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONObject jsonResponse = new JSONObject(json);
            // Example: {"Status":"1","Message":"Budget saved"} gives Success("Budget saved");
            // {"Status":"0","Message":"Amount too low"} gives Error("Amount too low"); a body that
            // is not a JSON object returns ProfileUtils.errorResult.
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                return new ApiResult.Success<>(jsonResponse.optString("Message"));
            }
            String message = jsonResponse.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
