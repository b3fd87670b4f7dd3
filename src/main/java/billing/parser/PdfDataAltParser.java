/*
 * Binds BillingService.parsePdfData to a service as a one-argument function; it serves the seven
 * PDF and receipt actions, whose bodies it returns unchanged as Success via parseWrappedResponse.
 */
package billing.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class PdfDataAltParser extends FunctionReference implements Function1 {
    public PdfDataAltParser(Object obj) {
        super(1, obj, BillingService.class, "parsePdfData", "parsePdfData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // ct.Function1
    public final Object invoke(Object p0) {
        return invoke((String) p0);
    }

    public final ApiResult<?> invoke(String json) {
        Intrinsics.checkNotNullParameter(json, "p0");
        return BillingService.parsePdfData((BillingService) this.receiver, json);
    }
}
