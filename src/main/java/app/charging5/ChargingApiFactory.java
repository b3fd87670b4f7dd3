package app.charging5;

import functions.NoArgFunction;

import lambdas.LambdaBase;

/**
 * Creates the response dispatcher used by {@link ChargingStatusClient}.
 */
public final class ChargingApiFactory extends LambdaBase implements NoArgFunction {
    /**
     * Shared stateless instance; each create call returns a new dispatcher.
     */
    public static final ChargingApiFactory FACTORY = new ChargingApiFactory();

    public ChargingApiFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new ChargingApiDispatcher();
    }
}
