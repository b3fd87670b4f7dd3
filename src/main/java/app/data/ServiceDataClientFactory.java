/*
 * Zero-argument Kotlin lambda with one shared instance; each invoke returns a new
 * ServiceDataProvider, which ServiceDataClient uses to fill its lazy provider.
 */
package app.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceDataClientFactory extends Lambda implements Function0 {
    public static final ServiceDataClientFactory instance = new ServiceDataClientFactory();

    public ServiceDataClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ServiceDataProvider();
    }
}
