/*
 * Creates a new SettingsService on each invoke and serves as the no-argument factory behind
 * AddressProfileRepository's lazy parser holder.
 */
package app.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory extends Lambda implements Function0 {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SettingsService();
    }

}
