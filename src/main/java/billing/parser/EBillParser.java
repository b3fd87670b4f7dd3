/*
 * Applies the same envelope handling as the direct-debit parser, but each "Data" element fills an
 * AccountDetailsView through AccountDetails.parser.populate. A Status other than 1 returns Error
 * with Message, and parse or populate failures return ProfileUtils.errorResult. Used for the
 * "GET_E_BILL" action via parseWrappedResponse.
 */
package billing.parser;

import app.billing4.AccountDetails;
import app.billing4.AccountDetailsView;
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

public final class EBillParser extends FunctionReference implements Function1 {
    public EBillParser(Object obj) {
        super(1, obj, BillingService.class, "parseEBillDetails", "parseEBillDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // Status goes through optString and integer parsing, so both "1" and 1 pass;
            // {"Status":"0","Message":"Not found"} gives Error("Not found").
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) != 1) {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            JSONArray data = jsonResponse.optJSONArray("Data");
            // Without a Data array the result is Success with an empty list, not an error.
            if (data == null) {
                data = new JSONArray();
            }
            int length = data.length();
            ArrayList detailsList = new ArrayList(length);
            int count = data.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = data.optJSONObject(i);
                // populate fills this view in place; a non-object element gives it null as the
                // source.
                AccountDetailsView accountDetailsView = new AccountDetailsView();
                AccountDetails.parser.populate(item, accountDetailsView);
                detailsList.add(accountDetailsView);
            }
            return new ApiResult.Success<>(detailsList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
