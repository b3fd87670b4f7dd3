/*
 * Pairs a validity flag, false by default, with a message, empty by default.
 */
package app.billing4;

public final class ValidationResult {
    public boolean valid;
    public String message = "";
}
