/*
 * Maps every row of the "Table1" array to a HeaderInfo through HeaderInfo.parser.fromJson and
 * returns the list, for the "GET_BILL_SUMMERY" action via parseStatusResult.
 */
package billing.parser;

import app.billing4.HeaderInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class BillingSummerParser extends FunctionReference implements Function1 {
    public BillingSummerParser(Object obj) {
        super(1, obj, BillingService.class, "getBillingSummer", "getBillingSummer(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            ArrayList summaryList = new ArrayList();
            JSONArray table1 = new JSONObject(json).optJSONArray("Table1");
            // Unlike BillingSummaryParser there is no fallback: a missing Table1 makes
            // optJSONArray return null and this call throw, so the response comes back as
            // ProfileUtils.errorResult.
            int length = table1.length();
            for (int i = 0; i < length; i++) {
                HeaderInfo.Factory factory = HeaderInfo.parser;
                JSONObject row = table1.optJSONObject(i);
                // A non-object row throws at this check, which also discards every row parsed so
                // far.
                Intrinsics.checkNotNullExpressionValue(row, "table1Obj.optJSONObject(i)");
                summaryList.add(factory.fromJson(row));
            }
            return new ApiResult.Success<>(summaryList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
