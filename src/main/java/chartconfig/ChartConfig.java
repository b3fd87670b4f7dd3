package chartconfig;

/**
 * Base of the chart builders' configurations; keeps the flags its subclasses pass.
 */
public abstract class ChartConfig {
    /**
     * Set once by the subclass constructor and final, so the flags never change after
     * construction.
     */
    public final int flags;

    protected ChartConfig(int flags) {
        this.flags = flags;
    }
}
