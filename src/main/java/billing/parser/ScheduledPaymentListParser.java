/*
 * Parses a top-level JSON array into a list of FuturePayment through
 * FuturePayment.CREATOR.fromJson, one per element, for "GET_SCHEDULED_PAYMENT_LIST" via
 * parseStatusResult. A body that is not a JSON array returns ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.FuturePayment;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class ScheduledPaymentListParser extends FunctionReference implements Function1 {
    public ScheduledPaymentListParser(Object obj) {
        super(1, obj, BillingService.class, "parseScheduledPaymentList", "parseScheduledPaymentList(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        BillingService service = (BillingService) this.receiver;
        Objects.requireNonNull(service);
        // Allocated before the try and returned only on success, so a failure midway discards the
        // payments already read.
        ArrayList paymentList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                FuturePayment.FuturePaymentCreator creator = FuturePayment.CREATOR;
                JSONObject item = jsonArray.optJSONObject(i);
                // A non-object element throws here, so one bad entry turns the whole response into
                // the error result; "[]" returns Success with an empty list.
                Intrinsics.checkNotNullExpressionValue(item, "jsonData.optJSONObject(i)");
                paymentList.add(creator.fromJson(item));
            }
            return new ApiResult.Success<>(paymentList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
