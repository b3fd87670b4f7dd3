/*
 * Checks a Status/Message envelope and, when Status is 1, parses the first row of Data.Table into
 * a ResponseItem; any other Status yields an Error with Message. BillingService routes
 * "BILLING_QUERIES" here through parseWrappedResponse.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONObject;

import app.forms.ResponseItem;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillingQueriesParser extends FunctionReference implements Function1 {
    public BillingQueriesParser(Object obj) {
        super(1, obj, BillingService.class, "parseBillingQueries", "parseBillingQueries(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            if (AppUtils.parseIntOrDefault(jsonResponse.optString("Status"), 0) == 1) {
                // getJSONObject throws when Data is missing or not an object, so such a response
                // ends in the catch as the error result rather than in the empty-object fallback.
                JSONObject data = jsonResponse.getJSONObject("Data");
                if (data == null) {
                    data = new JSONObject();
                }
                JSONArray table = data.optJSONArray("Table");
                // A missing or empty Table still gives Success, because the parser then receives
                // an empty object: {"Status":"1","Data":{}} returns whatever
                // ResponseItem.parser.parse builds from {}.
                if (table == null) {
                    table = new JSONArray();
                }
                ResponseItem.ResponseItemParser responseItemParser = ResponseItem.parser;
                JSONObject firstRow = table.optJSONObject(0);
                if (firstRow == null) {
                    firstRow = new JSONObject();
                }
                return new ApiResult.Success<>(responseItemParser.parse(firstRow));
            }
            String message = jsonResponse.optString("Message");
            Intrinsics.checkNotNullExpressionValue(message, "jsonResponse.optString(\"Message\")");
            return new ApiResult.Error(message);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
