/*
 * Single-method interface that reports a yes-or-no enabled state to its caller.
 */
package app.callbacks2;

public interface EnabledChecker {
     boolean isEnabled();
}
