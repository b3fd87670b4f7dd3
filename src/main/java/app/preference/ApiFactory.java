/*
 * Builds a new PreferenceApi on each invoke. It serves as the initializer for
 * PreferenceRepository's lazy api field.
 */
package app.preference;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiFactory extends Lambda implements Function0 {
    public static final ApiFactory FACTORY = new ApiFactory();

    public ApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PreferenceApi();
    }
}
