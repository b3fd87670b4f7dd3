package app.wiring;

/**
 * A component registered in the container, which ComponentWrapper wraps.
 */
public interface ComponentSource {
}
