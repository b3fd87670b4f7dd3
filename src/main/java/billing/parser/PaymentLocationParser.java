/*
 * Reads a Status/Message/Data envelope and turns each "Data" element into a PaymentLocation
 * through PaymentLocation.CREATOR.parse, numbering the locations as it goes. A Status other than 1
 * returns Error with Message. Used for "PAYMENT_LOCATION" via parseWrappedResponse; other failures
 * return ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.PaymentLocation;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class PaymentLocationParser extends FunctionReference implements Function1 {
    public PaymentLocationParser(Object obj) {
        super(1, obj, BillingService.class, "parsePaymentLocationData", "parsePaymentLocationData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // Status is parsed from its string form, so "1" and 1 both succeed.
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) != 1) {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            JSONArray data = jsonResponse.optJSONArray("Data");
            // Without a Data array the result is Success with an empty list.
            if (data == null) {
                data = new JSONArray();
            }
            int length = data.length();
            ArrayList locationList = new ArrayList(length);
            int count = data.length();
            int i = 0;
            while (i < count) {
                PaymentLocation.PaymentLocationParser creator = PaymentLocation.CREATOR;
                JSONObject item = data.optJSONObject(i);
                // A non-object element throws at this check, and the whole call returns the error
                // result, dropping locations already parsed.
                Intrinsics.checkNotNullExpressionValue(item, "jsonData.optJSONObject(i)");
                PaymentLocation location = creator.parse(item);
                // i is advanced before the assignment below, so the element at index 0 gets
                // itemCount 1 and the third gets 3, while the loop still stops after count
                // elements.
                i++;
                // one-based position of the location in the list
                location.itemCount = i;
                locationList.add(location);
            }
            return new ApiResult.Success<>(locationList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
