/*
 * Parses the whole body as a JSON object into one BillHistory through BillHistory.parser.fromJson
 * and wraps it as Success, for the "GET_BILL_HISTORY" action via parseStatusResult. A body that is
 * not a JSON object, or an exception inside fromJson, comes back from ProfileUtils.errorResult.
 * The receiver check runs before the try, so a null receiver throws to the caller instead.
 */
package billing.parser;

import app.billing4.BillHistory;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillHistoryParser extends FunctionReference implements Function1 {
    public BillHistoryParser(Object obj) {
        super(1, obj, BillingService.class, "parseBillHistoryDetails", "parseBillHistoryDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            return new ApiResult.Success<>(BillHistory.parser.fromJson(new JSONObject(json)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
