package app.core;

/**
 * Anything that can report an element count.
 */
public interface SizedValue {
    int size();
}
