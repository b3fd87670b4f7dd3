/*
 * A zero-argument function whose shared INSTANCE returns a new PreferredLocationProvider on each
 * invoke, the parser source for PreferredLocationRequest's lazy field.
 */
package app.location2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreferredLocationRequestFactory extends Lambda implements Function0 {
    public static final PreferredLocationRequestFactory INSTANCE = new PreferredLocationRequestFactory();

    public PreferredLocationRequestFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PreferredLocationProvider();
    }
}
