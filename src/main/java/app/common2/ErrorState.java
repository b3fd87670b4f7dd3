/*
 * A single check that takes a message string and reports whether it passes.
 */
package app.common2;

public interface ErrorState {
    boolean validate(String message);
}
