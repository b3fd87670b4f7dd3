package app.profile;

import ct.a_2;

import dt.j_2;

/**
 * Singleton factory; each b() call returns a new ProfileRequestHandler.
 */
public final class ProfileHandlerFactory extends j_2 implements a_2 {
    public static final ProfileHandlerFactory INSTANCE = new ProfileHandlerFactory();

    public ProfileHandlerFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        return new ProfileRequestHandler();
    }
}
