/*
 * Builds the home bill comparison list by passing the whole "objBillingWithUsageEntity" array,
 * together with two rate-type strings from the first "getTentativeData" entry, to
 * BillInfo.factory.parseList. Used for "HOME_BILL_COMPARISION" via parseStatusResult; a body that
 * is not a JSON object, or an exception in parseList, returns ProfileUtils.errorResult.
 */
package billing.parser;

import app.model4.BillInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class HomeBillComparisonParser extends FunctionReference implements Function1 {
    public HomeBillComparisonParser(Object obj) {
        super(1, obj, BillingService.class, "parseHomeBillComparision", "parseHomeBillComparision(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            JSONArray tentativeArray = jsonObject.optJSONArray("getTentativeData");
            // A missing or empty tentative array falls back to an empty object, so both rate
            // strings become "".
            JSONObject tentativeData = (tentativeArray == null ? new JSONArray() : tentativeArray).optJSONObject(0);
            if (tentativeData == null) {
                tentativeData = new JSONObject();
            }
            JSONArray usageArray = jsonObject.optJSONArray("objBillingWithUsageEntity");
            if (usageArray == null) {
                // A missing usage array becomes an empty one, so parseList receives an empty array
                // rather than null.
                usageArray = new JSONArray();
            }
            BillInfo.BillInfoFactory billInfoFactory = BillInfo.factory;
            // The explicit "" default keeps the rate strings non-null; with
            // {"ConsumerRateTypeINR":"Slab","ConsumerRateTypekWh":"Flat"} as the first tentative
            // entry, parseList gets "Slab" and "Flat". The second key uses a lower-case "k".
            String rateInr = tentativeData.optString("ConsumerRateTypeINR", "");
            Intrinsics.checkNotNullExpressionValue(rateInr, "tentativeData.optString(\"ConsumerRateTypeINR\", \"\")");
            String rateKwh = tentativeData.optString("ConsumerRateTypekWh", "");
            Intrinsics.checkNotNullExpressionValue(rateKwh, "tentativeData.optString(\"ConsumerRateTypekWh\", \"\")");
            return new ApiResult.Success<>(billInfoFactory.parseList(usageArray, rateInr, rateKwh));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
