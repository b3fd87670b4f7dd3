/*
 * Bound function reference for the saved-form existence check. Unlike its sibling parsers, invoke
 * has no null check or try block and hands the string straight to the provider's parseWholeData,
 * returning its result.
 */
package app.data;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function1;

public final class ResponseStatusParser extends FunctionReference implements Function1 {
    public ResponseStatusParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseResponseWithSuccessFailed",
                "parseResponseWithSuccessFailed(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return ((ServiceDataProvider) this.receiver).parseWholeData(str);
    }
}
