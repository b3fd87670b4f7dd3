/*
 * Maps each row of the "Table1" array in a JSON object to a ChartConfig whose label is the row's
 * BillingDate and whose defaultAmount is its BillAmountThisPeriod, both kept as raw strings.
 * BillingService routes the "GET_LEVEL_PAY_ACT_BILL" action here through parseWrappedResponse. Any
 * exception during parsing ends in ProfileUtils.errorResult, and rows already read are discarded.
 */
package billing.parser;

import app.billing4.ChartConfig;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ActualBillParser extends FunctionReference implements Function1 {
    public ActualBillParser(Object obj) {
        super(1, obj, BillingService.class, "parseActualBillData", "parseActualBillData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        ArrayList billList = new ArrayList();
        try {
            // optJSONArray returns null when Table1 is missing or not an array; the length call
            // then throws and the catch returns the error result, so such a response never yields
            // an empty list.
            JSONArray jsonArray = new JSONObject(json).optJSONArray("Table1");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // A row that is not an object makes optJSONObject return null and this check
                // throw, which also falls into the catch.
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(i)");
                ChartConfig chartConfig = new ChartConfig();
                jsonObject.optInt("AccountNumber");
                String billingDate = jsonObject.optString("BillingDate");
                Intrinsics.checkNotNullExpressionValue(billingDate, "jsonObject.optString(\"BillingDate\")");
                chartConfig.label = billingDate;
                String billAmount = jsonObject.optString("BillAmountThisPeriod");
                Intrinsics.checkNotNullExpressionValue(billAmount, "jsonObject.optString(\"BillAmountThisPeriod\")");
                chartConfig.defaultAmount = billAmount;
                jsonObject.optInt("BillingId");
                billList.add(chartConfig);
            }
            return new ApiResult.Success<>(billList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
