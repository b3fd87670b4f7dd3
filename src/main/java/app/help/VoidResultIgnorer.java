/*
 * A one-argument Kotlin function that takes a Void result, discards it and returns Unit; callers
 * can share the single INSTANCE.
 */
package app.help;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Accepts a Void argument and ignores it.
public final class VoidResultIgnorer extends Lambda implements Function1 {
    public static final VoidResultIgnorer INSTANCE = new VoidResultIgnorer();

    public VoidResultIgnorer() {
        // Passes arity 1 to Lambda, matching Function1.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Void result = (Void) o;
        return Unit.INSTANCE;
    }
}
