/*
 * Supplies a Kotlin no-argument function whose invoke builds a new AppDataParser on every call; it
 * holds no state, so the single shared INSTANCE serves every caller.
 */
package app.billing8;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the response parser used by {@link LazyPresenterHolder}.
 */
public final class PresenterFactory extends Lambda implements Function0 {

    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppDataParser();
    }
}
