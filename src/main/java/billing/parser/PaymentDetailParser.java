/*
 * Parses the body as one JSON object into a DuplicatePaymentResponse. BillingService's
 * "GET_PAYMENT_DETAIL" branch calls the typed invoke directly after cutting the "content" object
 * out of the response, or passing "{}" when there is none. A body that is not a JSON object, or an
 * exception in the parser, returns ProfileUtils.errorResult.
 */
package billing.parser;

import app.billing4.DuplicatePaymentResponse;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentDetailParser extends FunctionReference implements Function1 {
    public PaymentDetailParser(Object obj) {
        super(1, obj, BillingService.class, "getPaymentDetail", "getPaymentDetail(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            return new ApiResult.Success<>(DuplicatePaymentResponse.PARSER.parse(new JSONObject(json)));
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
