package app.savings;

import dt.j_2;

import ct.a_2;

/**
 * Factory handed to the lazy holder; each call to b builds a fresh SavingsApi.
 */
public final class SavingsApiFactory extends j_2 implements a_2 {
    public static final SavingsApiFactory INSTANCE = new SavingsApiFactory();

    public SavingsApiFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new SavingsApi();
    }
}
