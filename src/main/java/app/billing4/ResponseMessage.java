/*
 * Carries a single response message string, empty by default.
 */
package app.billing4;

public final class ResponseMessage {
    public String message = "";
}
