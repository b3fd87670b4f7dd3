/*
 * Handles replies to update and delete requests by passing the whole response to
 * ProfileRepository.parseWholeData.
 */
package profileservice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class ResponseParser extends FunctionReference implements Function1 {
    public ResponseParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseResponseWithSuccessFailed", "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        // The receiver is cast to ProfileRepository, so building this with any other receiver
        // fails with ClassCastException at invoke.
        return ((ProfileRepository) this.receiver).parseWholeData(response);
    }
}
