/*
 * Function object bound to an AccountService that passes a non-null response to
 * AccountService.parseLogoutResponse, which wraps it unparsed in a Success; parseResponse uses it
 * for GET_GUID_TAG.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutParser extends FunctionReferenceImpl implements Function1 {
    public LogoutParser(Object obj) {
        super(1, obj, AccountService.class, "parseLogoutData", "parseLogoutData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AccountService.parseLogoutResponse((AccountService) this.receiver, p0);
    }
}
