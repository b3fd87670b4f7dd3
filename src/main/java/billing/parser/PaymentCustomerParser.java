/*
 * Reads a Status/Message/Data envelope and parses the first element of the "Data" array into
 * BillDetails, for "GET_PAYMENT_CUSTOMER_DETAILS" via parseWrappedResponse. A Status other than 1
 * returns Error with Message; other failures return ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.BillDetails;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentCustomerParser extends FunctionReference implements Function1 {
    public PaymentCustomerParser(Object obj) {
        super(1, obj, BillingService.class, "parsePaymentCustomerDetails", "parsePaymentCustomerDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // Status is parsed from its string form, so "1" and 1 both pass;
            // {"Status":"0","Message":"Account not found"} gives Error("Account not found").
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) != 1) {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            JSONArray data = jsonResponse.optJSONArray("Data");
            if (data == null) {
                data = new JSONArray();
            }
            // Later elements are ignored. An empty or missing Data still returns Success, built by
            // BillDetails.CREATOR.fromJson(null), and a non-object first element also reaches
            // fromJson as null.
            BillDetails billDetails = data.length() > 0 ? BillDetails.CREATOR.fromJson(data.optJSONObject(0)) : BillDetails.CREATOR.fromJson(null);
            return new ApiResult.Success<>(billDetails);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
