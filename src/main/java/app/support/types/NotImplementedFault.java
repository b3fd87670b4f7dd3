/*
 * Extends Error, so catch blocks for Exception do not catch it.
 */
package app.support.types;

public final class NotImplementedFault extends Error {
    public NotImplementedFault() {
        super("An operation is not implemented: Not yet implemented");
    }
}
