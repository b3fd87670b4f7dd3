package app.footprint3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory shared through INSTANCE; each invoke builds a new FootprintService.
 */
public final class FootprintServiceFactory extends Lambda implements Function0 {
    public static final FootprintServiceFactory INSTANCE = new FootprintServiceFactory();

    public FootprintServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FootprintService();
    }
}
