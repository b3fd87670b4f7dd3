package app.guestuser.data;

import ct.Function0;

import dt.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a fresh GuestUserParser each time it is invoked; the shared instance holds no state.
 */
public final class GuestUserParserFactory extends Lambda implements Function0 {
    public static final GuestUserParserFactory INSTANCE = new GuestUserParserFactory();

    public GuestUserParserFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Object invoke() {
        return new GuestUserParser();
    }
}
