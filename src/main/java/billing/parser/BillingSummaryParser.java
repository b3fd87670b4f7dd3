/*
 * Takes the first element of the "GetMonthlyBillingData" array and parses it into one BillSummary,
 * for "GET_BILL_SUMMARY" via parseStatusResult. Later months in the array are ignored.
 */
package billing.parser;

import app.billing4.BillSummary;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillingSummaryParser extends FunctionReference implements Function1 {
    public BillingSummaryParser(Object obj) {
        super(1, obj, BillingService.class, "getBillingSummary", "getBillingSummary(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONArray monthlyData = new JSONObject(json).optJSONArray("GetMonthlyBillingData");
            // A missing array, an empty one or a non-object first element all fall back to an
            // empty object, so the result is still Success; only a body that is not a JSON object,
            // or an exception inside BillSummary.parser, yields the error result.
            JSONObject firstMonth = monthlyData == null ? null : monthlyData.optJSONObject(0);
            return new ApiResult.Success<>(BillSummary.parser.parse(firstMonth == null ? new JSONObject() : firstMonth));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
