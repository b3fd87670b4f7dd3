/*
 * Parses the one-time payment verification object into a CustomerAccount and rejects it when its
 * status is "0". BillingService's pre-login auth branch calls it with the first element of the
 * verification array, or "{}".
 */
package billing.parser;

import app.billing4.CustomerAccount;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OneTimePaymentParser extends FunctionReference implements Function1 {
    public OneTimePaymentParser(Object obj) {
        super(1, obj, BillingService.class, "parseOneTimePaymentData", "parseOneTimePaymentData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            CustomerAccount account = CustomerAccount.parser.parse(new JSONObject(json));
            // Only an exact "0" fails: areEqual tolerates null, so a missing status, "" or "1" all
            // return Success with the account.
            if (Intrinsics.areEqual(account.status, "0")) {
                return new ApiResult.Error(account.message);
            }
            return new ApiResult.Success<>(account);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
