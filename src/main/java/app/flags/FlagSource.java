package app.flags;

/**
 * Holds the current flag set.
 */
public final class FlagSource {
    /**
     * Created once when the class loads and never replaced, so every reader shares it.
     */
    public static final FlagSet current = new FlagSet();
}
