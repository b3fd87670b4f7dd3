/*
 * Reads a Status/Message/Data envelope: any Status other than 1 becomes an Error carrying Message,
 * otherwise the "Data" object is parsed into BillDetails2. BillingService sends
 * "GET_BILLING_POPUP_DETAILS" here through parseWrappedResponse.
 */
package billing.parser;

import app.billing4.BillDetails2;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillingPopupParser extends FunctionReference implements Function1 {
    public BillingPopupParser(Object obj) {
        super(1, obj, BillingService.class, "parseBillingPopupDetails", "parseBillingPopupDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // Status is read with optString before parsing, so a numeric 1 and the string "1" are
            // treated alike; {"Status":"0","Message":"No data"} returns Error("No data").
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) != 1) {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            JSONObject data = jsonResponse.optJSONObject("Data");
            // A successful envelope without a Data object is parsed from an empty object instead
            // of failing.
            if (data == null) {
                data = new JSONObject();
            }
            return new ApiResult.Success<>(BillDetails2.parser.fromJson(data));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
