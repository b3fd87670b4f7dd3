/*
 * Singleton zero-argument Kotlin lambda; each invoke builds a new SmartHomeService, and
 * SmartHomeClient hands it to Preconditions.lazy.
 */
package smarthome;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SmartHomeService();
    }
}
