/*
 * Reads a Status/Message/Data envelope and turns each element of the "Data" array into an
 * AccountDetails filled by AccountDetails.parser.populate. A Status other than 1 returns Error
 * with Message; a body that is not a JSON object, or an exception from populate, returns
 * ProfileUtils.errorResult. Used for "GET_DIRECT_DEBIT" via parseWrappedResponse.
 */
package billing.parser;

import app.billing4.AccountDetails;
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

public final class DirectDebitParser extends FunctionReference implements Function1 {
    public DirectDebitParser(Object obj) {
        super(1, obj, BillingService.class, "parseDirectDebitDetails", "parseDirectDebitDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            // Status is compared after string parsing, so "1" and 1 both count as success;
            // {"Status":"0","Message":"Not enrolled"} gives Error("Not enrolled").
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) != 1) {
                String message = jsonResponse.optString("Message");
                Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(message);
            }
            JSONArray data = jsonResponse.optJSONArray("Data");
            // A successful envelope with no Data array gives Success with an empty list.
            if (data == null) {
                data = new JSONArray();
            }
            int length = data.length();
            ArrayList detailsList = new ArrayList(length);
            int count = data.length();
            for (int i = 0; i < count; i++) {
                AccountDetails.AccountDetailsParser accountDetailsParser = AccountDetails.parser;
                JSONObject item = data.optJSONObject(i);
                // A fresh object per element is filled in place by populate; for an element that
                // is not an object, populate receives null as its source.
                AccountDetails accountDetails = new AccountDetails();
                accountDetailsParser.populate(item, accountDetails);
                detailsList.add(accountDetails);
            }
            return new ApiResult.Success<>(detailsList);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
