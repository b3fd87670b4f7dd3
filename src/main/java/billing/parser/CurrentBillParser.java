/*
 * Delegates all parsing of the body to BillDataUtils.parser.parseBillingResponse and wraps its
 * return value as Success, for the "GET_CURRENT_BILL" action via parseWrappedResponse. Exceptions
 * from that call become ProfileUtils.errorResult; the receiver null check runs before the try, so
 * it throws to the caller.
 */
package billing.parser;

import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CurrentBillParser extends FunctionReference implements Function1 {
    public CurrentBillParser(Object obj) {
        super(1, obj, BillingService.class, "parseCurrentBillDetails", "parseCurrentBillDetails(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            return new ApiResult.Success<>(BillDataUtils.parser.parseBillingResponse(json));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
