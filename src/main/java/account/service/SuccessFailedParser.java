/*
 * Function object for the profile update and availability tags that forwards the response to
 * parseWholeData, which the bound AccountService inherits from its base class. The result is
 * whatever that method returns, and no null check happens here.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuccessFailedParser extends FunctionReferenceImpl implements Function1 {
    public SuccessFailedParser(Object obj) {
        super(1, obj, AccountService.class, "parseResponseWithSuccessFailed", "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        return ((AccountService) this.receiver).parseWholeData(p0);
    }
}
