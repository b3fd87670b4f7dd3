/*
 * Pulls the AvgBilling string out of the first element of the "objGetAvgBill" array, for the
 * "LEVEL_PAY" action. Unlike most parsers here it never returns an error: a failure only prints
 * its stack trace.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import result.ApiResult;

public final class AvgBillParser extends FunctionReference implements Function1 {
    public AvgBillParser(Object obj) {
        super(1, obj, BillingService.class, "parseGetAvgBill", "parseGetAvgBill(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        // This empty object stays in place if anything below throws, so optString("AvgBilling")
        // returns "" and the result is Success(""); a missing array, an empty array and malformed
        // JSON all end this way.
        JSONObject avgBill = new JSONObject();
        try {
            JSONObject firstEntry = new JSONObject(json).optJSONArray("objGetAvgBill").getJSONObject(0);
            Intrinsics.checkNotNullExpressionValue(firstEntry, "jsonArray.getJSONObject(0)");
            avgBill = firstEntry;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ApiResult.Success<>(avgBill.optString("AvgBilling"));
    }
}
