/*
 * Function object bound to an AccountService, used for LOGOUT_TAG, that rejects a null response
 * and passes it to AccountService.parseLogoutResponse, so the raw text comes back wrapped in a
 * Success.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutTagParser extends FunctionReferenceImpl implements Function1 {
    public LogoutTagParser(Object obj) {
        super(1, obj, AccountService.class, "parseLogoutData", "parseLogoutData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return AccountService.parseLogoutResponse((AccountService) this.receiver, p0);
    }
}
