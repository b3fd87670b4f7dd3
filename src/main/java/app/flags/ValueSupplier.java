package app.flags;

/**
 * Supplies a value, read when asked.
 */
public interface ValueSupplier {
    /**
     * Called each time the value is wanted, so each call can give a different value.
     */
    Object supply();
}
