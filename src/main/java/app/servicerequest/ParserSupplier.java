/*
 * Zero-argument function object, kept as one shared INSTANCE, that makes a new
 * ServiceResponseParser on each invoke; ParserProvider uses it as its lazy initializer.
 */
package app.servicerequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParserSupplier extends Lambda implements Function0 {

    public static final ParserSupplier INSTANCE;

    @Override
    public final Object invoke() {
        return (new ServiceResponseParser());
    }

    static {
        ParserSupplier instance = new ParserSupplier();
        INSTANCE = instance;
    }

    public ParserSupplier() {
        super(0);
    }
}
