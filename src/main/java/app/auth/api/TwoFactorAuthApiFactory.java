package app.auth.api;

import dt.j_2;

public final class TwoFactorAuthApiFactory extends j_2 implements ct.a_2 {
    /**
     * Shared single instance handed to the lazy holder; each b() call builds a new API parser.
     */
    public static final TwoFactorAuthApiFactory instance = new TwoFactorAuthApiFactory();

    public TwoFactorAuthApiFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new TwoFactorAuthApi();
    }
}
