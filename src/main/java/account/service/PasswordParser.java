/*
 * Function object bound to an AccountService that forwards the response to parsePasswordResponse
 * for CHANGE_PASSWORD_TAG. It does no null check of its own, and JSON errors from that method
 * propagate to the caller.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PasswordParser extends FunctionReferenceImpl implements Function1 {
    public PasswordParser(Object obj) {
        super(1, obj, AccountService.class, "parsePasswordResponse", "parsePasswordResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        return ((AccountService) this.receiver).parsePasswordResponse(p0);
    }
}
