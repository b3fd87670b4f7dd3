/*
 * Zero-argument Kotlin function object; its shared INSTANCE is given to the lazy holder in
 * ProfileHandlerHolder.
 */
package app.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Singleton factory; each invoke() call returns a new ProfileRequestHandler.
 */
public final class ProfileHandlerFactory extends Lambda implements Function0 {
    public static final ProfileHandlerFactory INSTANCE = new ProfileHandlerFactory();

    public ProfileHandlerFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProfileRequestHandler();
    }
}
