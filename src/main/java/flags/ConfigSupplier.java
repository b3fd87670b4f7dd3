package flags;

/**
 * Supplies a configuration value, read when asked.
 */
public interface ConfigSupplier {
    /**
     * The caller casts the result; its type depends on the supplier.
     */
    Object getConfig();
}
