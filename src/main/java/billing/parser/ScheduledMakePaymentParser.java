/*
 * Binds BillingService.parseMakePaymentResponse to a service for the "ONE_TIME_PAYMENT" action via
 * parseStatusResult; the parsing, the Status check and the TransactionID result all come from that
 * shared method.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledMakePaymentParser extends FunctionReference implements Function1 {
    public ScheduledMakePaymentParser(Object obj) {
        super(1, obj, BillingService.class, "parseMakePaymentResponse", "parseMakePaymentResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        // There is no try here: the cast fails with ClassCastException if the receiver is not a
        // BillingService.
        return BillingService.parseMakePaymentResponse((BillingService) this.receiver, json);
    }
}
