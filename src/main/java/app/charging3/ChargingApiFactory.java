/*
 * A zero-argument function whose shared INSTANCE builds a fresh StationResponseParser on each
 * invoke, the parser source for ChargingStationApi's lazy field.
 */
package app.charging3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChargingApiFactory extends Lambda implements Function0 {

    public static final ChargingApiFactory INSTANCE = new ChargingApiFactory();

    public ChargingApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StationResponseParser();
    }

}
