package app.auth.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TwoFactorAuthApiFactory extends Lambda implements Function0 {
    /**
     * Shared single instance handed to the lazy holder; each invoke() call builds a new API parser.
     */
    public static final TwoFactorAuthApiFactory instance = new TwoFactorAuthApiFactory();

    public TwoFactorAuthApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TwoFactorAuthApi();
    }
}
