package auth;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// creates the parser used by AuthProvider on first access
public final class AuthProviderInit extends Lambda implements Function0 {
    public static final AuthProviderInit INSTANCE = new AuthProviderInit();

    public AuthProviderInit() {
        super(0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Builds a new parser on every call; the lazy wrapper in AuthProvider runs this at most
        // once for its own use.
        return new LoginRequestFactory();
    }
}
