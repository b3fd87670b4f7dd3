/*
 * Declares one method, size(), that returns an int.
 */
package app.model2;

public interface Sized {
    int size();
}
