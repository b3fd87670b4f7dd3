package app.flags;

/**
 * The current set of flags (FlagSource.current).
 */
public final class FlagSet {
}
