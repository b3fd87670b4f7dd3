/*
 * Function reference bound to a GuestUserParser for the invite endpoint; invoke passes the body to
 * the receiver's parseWholeData and returns that result unchanged, with no null check or error
 * wrapping of its own.
 */
package app.guestuser.data;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class InviteGuestUserParser extends FunctionReference implements Function1 {
    public InviteGuestUserParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseResponseWithSuccessFailed", "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        return ((GuestUserParser) this.receiver).parseWholeData(p0);
    }
}
