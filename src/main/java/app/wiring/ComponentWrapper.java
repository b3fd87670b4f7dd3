package app.wiring;

/**
 * Wraps the ComponentSource resolved from the component container.
 */
public final class ComponentWrapper {
    public final ComponentSource source;

    /**
     * The source is stored as given; a null source is not rejected.
     */
    public ComponentWrapper(ComponentSource source) {
        this.source = source;
    }
}
