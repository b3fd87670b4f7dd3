/*
 * Returns the response body unchanged as a Success string for "GET_INVOICE_AMOUNT" via
 * parseStatusResult; no JSON is read, so any text succeeds. The null checks run before the try, so
 * a null body or receiver throws to the caller rather than producing an error result.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileUtils;

import java.util.Objects;

public final class InvoiceAmountParser extends FunctionReference implements Function1 {
    public InvoiceAmountParser(Object obj) {
        super(1, obj, BillingService.class, "parseInvoiceAmount", "parseInvoiceAmount(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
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
            return new ApiResult.Success<>(json);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
