package charging.listener;

/** A screen whose refresh of the stations can be switched on and off. */
public interface RefreshToggleable {
    /**
     * enabled is the state to set, not a request to flip the current one.
     */
    void toggleRefresh(boolean enabled);
}
