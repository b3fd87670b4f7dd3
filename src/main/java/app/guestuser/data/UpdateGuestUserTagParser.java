/*
 * Function reference bound to a GuestUserParser for the guest-user tag update endpoint; invoke
 * forwards the body to the receiver's parseWholeData, the same path the invite endpoint uses.
 */
package app.guestuser.data;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class UpdateGuestUserTagParser extends FunctionReference implements Function1 {
    public UpdateGuestUserTagParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseResponseWithSuccessFailed", "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        return ((GuestUserParser) this.receiver).parseWholeData(p0);
    }
}
