/*
 * Supplies GuestUserParser instances as a no-argument Kotlin function; INSTANCE is the shared
 * factory, and each invoke call builds a new parser.
 */
package app.guestuser.data;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GuestUserParserFactory extends Lambda implements Function0 {
    public static final GuestUserParserFactory INSTANCE = new GuestUserParserFactory();

    public GuestUserParserFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Object invoke() {
        return new GuestUserParser();
    }
}
