/*
 * Checks the status entry of a budget-billing response and, when it passes, parses the whole
 * response into a MyBudgetResponse, for "GET_BUDGET_MY_BILL_DATA" via parseWrappedResponse.
 */
package billing.parser;

import app.billing4.MyBudgetResponse;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class GetBudgetParser extends FunctionReference implements Function1 {
    public GetBudgetParser(Object obj) {
        super(1, obj, BillingService.class, "parseGetMyBudgetBillData", "parseGetMyBudgetBillData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONObject jsonObject = new JSONObject(json);
            // The status lives in the first element of "_BillingGetMyBudgetBillStatus", not at the
            // top level; a missing or empty array throws here and returns
            // ProfileUtils.errorResult.
            JSONObject jsonData = jsonObject.optJSONArray("_BillingGetMyBudgetBillStatus").getJSONObject(0);
            // Example: a first element {"Status":"0","Message":"Not eligible"} returns Error("Not
            // eligible"); Status "1" goes on to the full parse.
            if (AppUtils.parseIntOrDefault(jsonData.optString("Status"), 0) != 1) {
                String message = jsonData.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonData.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            // The whole response object, not just the status entry, is handed to
            // MyBudgetResponse.PARSER.
            return new ApiResult.Success<>(MyBudgetResponse.PARSER.parse(jsonObject));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
