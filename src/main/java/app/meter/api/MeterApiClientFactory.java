/*
 * Shared INSTANCE that MeterApiClient's apiHolder wraps; each invoke creates a new
 * RequestResponseParser and returns it as a plain Object.
 */
package app.meter.api;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class MeterApiClientFactory extends Lambda implements Function0 {
    public static final MeterApiClientFactory INSTANCE = new MeterApiClientFactory();

    public MeterApiClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RequestResponseParser();
    }
}
