/*
 * A zero-argument Kotlin function whose invoke returns a new ProfileRepository on each call;
 * ProfileViewModel uses INSTANCE as its lazy initializer.
 */
package profileservice;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProfileRepository();
    }
}
