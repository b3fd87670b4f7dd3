/*
 * Builds a TextTriple from the "Data" object: title from dueDate, subtitle from billnumber and
 * description from billDate, each through AppUtils.trimToEmpty. BillingService uses it for
 * "GET_BILLING_HISTORY_PREPAID" via parseWrappedResponse. Two try blocks split failures:
 * exceptions while reading Data become ProfileUtils.errorResult, while anything thrown earlier,
 * including the null checks, leaves the method through sneakyThrow.
 */
package billing.parser;

import app.billing4.TextTriple;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BillingPrepaidParser extends FunctionReference implements Function1 {
    public BillingPrepaidParser(Object obj) {
        super(1, obj, BillingService.class, "parseBillingPrepaidData", "parseBillingPrepaidData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "p0");
            BillingService service = (BillingService) this.receiver;
            Objects.requireNonNull(service);
            // a malformed body is rethrown to the caller, not turned into an error result
            JSONObject jsonResponse = new JSONObject(json);
            ApiResult<?> result;
            try {
                JSONObject data = jsonResponse.optJSONObject("Data");
                // A response without Data still succeeds, with all three strings taken from an
                // empty object.
                if (data == null) {
                    data = new JSONObject();
                }
                TextTriple textTriple = new TextTriple();
                String dueDate = AppUtils.trimToEmpty(data.optString("dueDate"));
                Intrinsics.checkNotNullParameter(dueDate, "<set-?>");
                textTriple.title = dueDate;
                // Key lookup is case-sensitive, so the lower-case "billnumber" must match the
                // response exactly or the subtitle is built from optString's empty string.
                String billNumber = AppUtils.trimToEmpty(data.optString("billnumber"));
                Intrinsics.checkNotNullParameter(billNumber, "<set-?>");
                textTriple.subtitle = billNumber;
                String billDate = AppUtils.trimToEmpty(data.optString("billDate"));
                Intrinsics.checkNotNullParameter(billDate, "<set-?>");
                textTriple.description = billDate;
                result = new ApiResult.Success<>(textTriple);
            } catch (Exception e) {
                result = ProfileUtils.errorResult(e, "Some Error Occurred");
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow is typed to return RuntimeException only so this can be written as a
            // throw statement; it never returns, because it always throws its argument.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable through the compiler; generics are erased at
        // run time, so the same object is thrown unchanged.
        throw (T) thrown;
    }
}
