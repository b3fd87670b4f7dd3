/*
 * Function object for SET_PASSWORD_TAG that forwards the response to the bound AccountService's
 * parsePasswordResponse. Status handling therefore matches the change-password case, and malformed
 * JSON propagates as an exception.
 */
package account.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PasswordResponseParser extends FunctionReferenceImpl implements Function1 {
    public PasswordResponseParser(Object obj) {
        super(1, obj, AccountService.class, "parsePasswordResponse", "parsePasswordResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        return ((AccountService) this.receiver).parsePasswordResponse(p0);
    }
}
