package app.common;

/**
 * A state value; reading it also makes sure this class is initialised.
 */
public final class InitState {
    /**
     * The field is not final, so it is no compile-time constant and reads of it are not inlined
     * into callers.
     */
    public static int value;
}
