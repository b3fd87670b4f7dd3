package app.charging5;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the response dispatcher used by {@link ChargingStatusClient}.
 */
public final class ChargingApiFactory extends Lambda implements Function0 {
    /**
     * Shared stateless instance; each invoke call returns a new dispatcher.
     */
    public static final ChargingApiFactory FACTORY = new ChargingApiFactory();

    public ChargingApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChargingApiDispatcher();
    }
}
