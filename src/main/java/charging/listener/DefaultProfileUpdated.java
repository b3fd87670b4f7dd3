package charging.listener;

/** A screen that resets its bottom sheet when the default profile changes. */
public interface DefaultProfileUpdated {
    /**
     * Takes no arguments, so the implementation must read the new default profile itself.
     */
    void resetBottomSheet();
}
