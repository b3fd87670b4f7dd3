/*
 * Immutable result carrying a message and an integer status, both fixed at construction.
 */
package app.billing.model;

public final class OperationResult {
    public final String message;
    public final int status;

    public OperationResult(String message, int status) {
        this.message = message;
        this.status = status;
    }
}
