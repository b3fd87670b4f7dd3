/*
 * Shared INSTANCE wrapped by UsageApiClient's apiHolder; each invoke builds a new
 * UsageDataProvider and returns it as a plain Object.
 */
package app.usage4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UsageApiClientFactory extends Lambda implements Function0 {
    public static final UsageApiClientFactory INSTANCE = new UsageApiClientFactory();

    public UsageApiClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UsageDataProvider();
    }
}
