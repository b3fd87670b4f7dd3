/*
 * Zero-argument Kotlin lambda with one shared instance; each invoke builds a new
 * AddressDetailItemAdapterDelegate.AddressDetailModule, so construction can be deferred.
 */
package address.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactory extends Lambda implements Function0 {
    public static final DefaultFactory instance = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AddressDetailItemAdapterDelegate.AddressDetailModule();
    }
}
