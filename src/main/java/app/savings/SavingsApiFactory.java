/*
 * Supplies new SavingsApi instances for the lazy holder in RegistrationFragment.
 */
package app.savings;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SavingsApiFactory extends Lambda implements Function0 {
    public static final SavingsApiFactory INSTANCE = new SavingsApiFactory();

    public SavingsApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new parser; the shared INSTANCE holds no fields.
        return new SavingsApi();
    }
}
