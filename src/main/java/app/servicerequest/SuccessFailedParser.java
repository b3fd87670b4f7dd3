/*
 * Passes the body straight to the receiver's parseWholeData with no null check or try, so whatever
 * that method returns or throws reaches the caller unchanged.
 */
package app.servicerequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class SuccessFailedParser extends FunctionReference  implements Function1 {
    public SuccessFailedParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseResponseWithSuccessFailed", "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String p1 = (String) input;
        return ((ServiceResponseParser)this.receiver).parseWholeData(p1);
    }
}
